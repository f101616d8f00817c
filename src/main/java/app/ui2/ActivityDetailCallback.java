/*
 * Handles the server reply to a request made from the activity detail screen, in one of two modes
 * chosen by which constructor ran. On success, mode 0 marks the item as registered, adds one to
 * usedCounter and appends the screen's currentId to the item's users JSON array. Mode 1 reverses
 * each of those steps. Both modes then reschedule alarms, redraw the item through loadActivity and
 * hide the loading indicator. On failure, both modes map an error code in the response body to a
 * message dialog and then hide loading.
 */
package app.ui2;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.ResultCallback;
import app.model.Activity2;
import app.network.ApiError;
import app.util2.DialogUtils;
import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.activities.ActivityDetailActivity;

public final class ActivityDetailCallback implements ResultCallback {
	/**
	 * Only the two constructors set this, to 0 or 1, and both switches send every value other than
	 * 0 to the default branch.
	 */
	public final int mode;
	public final ActivityDetailActivity activity;
	/**
	 * May be null, in which case both success paths skip the counter, flag and users updates, and
	 * loadActivity is not called.
	 */
	public final Activity2 item;

	/**
	 * Passing the item first selects mode 0. The other constructor takes the same two types in
	 * swapped order and selects mode 1.
	 */
	public ActivityDetailCallback(Activity2 activity, ActivityDetailActivity activityDetailActivity) {
		this.mode = 0;
		this.item = activity;
		this.activity = activityDetailActivity;
	}

	public ActivityDetailCallback(ActivityDetailActivity activityDetailActivity, Activity2 activity) {
		this.mode = 1;
		this.activity = activityDetailActivity;
		this.item = activity;
	}

	@Override
	public final void deliverResult(ApiError error) {
		String message;
		switch (mode) {
			case 0:
				// A null error throws here, before any dialog is shown.
				Intrinsics.checkNotNullParameter(error, "error");
				// The body is cast to JSONObject, so a non-null body of another type throws
				// ClassCastException. A null body takes the else branch below.
				JSONObject jSONObject = (JSONObject) error.body;
				ActivityDetailActivity activity = this.activity;
				if (jSONObject != null) {
					// The codes are tried in order and the first check that passes picks the
					// string resource. A body that passes none of them gets resource 2131951930.
					if (A0.j_2.t(jSONObject, "toString(...)", "1011", false)) {
						message = activity.getString(2131951945);
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					} else if (A0.j_2.t(jSONObject, "toString(...)", "1012", false)) {
						// For "1012" the dialog is shown at once here, and message is left empty
						// for the shared showMessage call after the chain.
						String string = activity.getString(2131951941);
						Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
						DialogUtils.showMessage(activity, string, null, null, 6);
						message = "";
					} else if (A0.j_2.t(jSONObject, "toString(...)", "1028", false)) {
						message = activity.getString(2131951944);
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					} else if (A0.j_2.t(jSONObject, "toString(...)", "1030", false)) {
						message = activity.getString(2131951946);
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					} else if (A0.j_2.t(jSONObject, "toString(...)", "1069", false)) {
						message = activity.getString(2131951947);
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					} else if (A0.j_2.t(jSONObject, "toString(...)", "1031", false)) {
						message = activity.getString(2131951943);
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					} else if (A0.j_2.t(jSONObject, "toString(...)", "1100", false)) {
						message = activity.getString(2131951966);
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					} else if (A0.j_2.t(jSONObject, "toString(...)", "1101", false)) {
						message = activity.getString(2131951965);
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					} else {
						message = activity.getString(2131951930);
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					}
				} else {
					// A missing body gets its own resource, separate from the unknown-code
					// fallback.
					message = activity.getString(2131951968);
					Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
				}
				DialogUtils.showMessage(activity, message, null, null, 6);
				// Every error path in mode 0 reaches this line after the dialog call.
				activity.hideLoading();
				return;
			default:
				Intrinsics.checkNotNullParameter(error, "error");
				JSONObject jSONObject2 = (JSONObject) error.body;
				ActivityDetailActivity activity2 = this.activity;
				if (jSONObject2 != null) {
					if (A0.j_2.t(jSONObject2, "toString(...)", "1011", false)) {
						message = activity2.getString(2131951945);
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					} else if (A0.j_2.t(jSONObject2, "toString(...)", "1012", false)) {
						String string2 = activity2.getString(2131951941);
						Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
						DialogUtils.showMessage(activity2, string2, null, null, 6);
						message = "";
					} else if (A0.j_2.t(jSONObject2, "toString(...)", "1028", false)) {
						message = activity2.getString(2131951944);
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					} else if (A0.j_2.t(jSONObject2, "toString(...)", "1030", false)) {
						message = activity2.getString(2131951946);
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					} else if (A0.j_2.t(jSONObject2, "toString(...)", "1069", false)) {
						message = activity2.getString(2131951947);
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					} else if (A0.j_2.t(jSONObject2, "toString(...)", "1031", false)) {
						message = activity2.getString(2131951943);
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					} else if (A0.j_2.t(jSONObject2, "toString(...)", "1095", false)) {
						message = activity2.getString(2131951942);
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					} else {
						message = activity2.getString(2131951930);
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					}
				} else {
					message = activity2.getString(2131951968);
					Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
				}
				DialogUtils.showMessage(activity2, message, null, null, 6);
				activity2.hideLoading();
		}
	}

	@Override
	public final void deliverData(Object obj) {
		switch (mode) {
			case 0:
				JSONObject jSONObject = (JSONObject) obj;
				ActivityDetailActivity activity = this.activity;
				Activity2 activity2 = this.item;
				if (activity2 != null) {
					// The flag and counter change before the JSON work, so if parsing users throws
					// they stay updated while users keeps its old text.
					activity2.registered = 1;
					activity2.usedCounter = activity2.usedCounter + 1;
					try {
						JSONArray jSONArray;
						String str = activity2.users;
						// A null or empty users string starts a new array; otherwise the stored
						// JSON is parsed and extended. Example: users "[4]" with currentId 9
						// becomes "[4,9]".
						if (str != null && str.length() != 0) {
							jSONArray = new JSONArray(activity2.users);
						} else {
							jSONArray = new JSONArray();
						}
						jSONArray.put(activity.currentId);
						activity2.users = jSONArray.toString();
					} catch (Exception unused) {
					}
				}
				ActivityDetailActivity.Companion.getClass();
				// Alarms are rescheduled even when item is null.
				AlarmScheduler.schedule(activity);
				if (activity2 != null) {
					activity.loadActivity(activity2);
				}
				activity.hideLoading();
				return;
			default:
				JSONObject jSONObject2 = (JSONObject) obj;
				ActivityDetailActivity.Companion.getClass();
				ActivityDetailActivity activity3 = this.activity;
				// In mode 1 alarms are rescheduled before the item changes, the reverse of the
				// order used in mode 0.
				AlarmScheduler.schedule(activity3);
				Activity2 activity4 = this.item;
				if (activity4 != null) {
					activity4.registered = 0;
					activity4.usedCounter = activity4.usedCounter - 1;
					try {
						// Any exception here leaves users unchanged. Only the first entry equal to
						// currentId is removed, so "[4,9,9]" with currentId 9 becomes "[4,9]".
						JSONArray jSONArray2 = new JSONArray(activity4.users);
						int length = jSONArray2.length();
						for (int i = 0; i < length; i++) {
							// Intrinsics.areEqual is a null-safe equals, so an entry matches only
							// if it equals currentId as an object.
							if (Intrinsics.areEqual(jSONArray2.get(i), activity3.currentId)) {
								jSONArray2.remove(i);
								break;
							}
						}
						activity4.users = jSONArray2.toString();
					} catch (Exception unused2) {
					}
					activity3.loadActivity(activity4);
				}
				activity3.hideLoading();
		}
	}
}
