/*
 * One click handler shared by the user profile screen's controls, with kind choosing the action.
 * Kinds 0, 1 and the default ask for confirmation before running a UserAccountAction, and kind 11
 * asks only when several conferences are stored. Kind 2 opens the active group's privacy policy in
 * a WebActivity, and kind 6 opens the avatar picker. Kinds 3 to 5 and 7 to 10 read a social
 * profile field, turn a bare handle into a full profile URL and open it.
 */
package app.ui2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callback.ActivityUserBinding;
import app.core.UserApi;
import pl.elnobex.mkonferencja.model.ConferenceGroup;
import pl.elnobex.mkonferencja.model.CurrentUser;
import app.text.StringUtils;
import app.util2.DialogUtils;
import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.UserActivity;
import pl.elnobex.mkonferencja.activities.WebActivity;

public final class UserSocialClickListener implements View.OnClickListener {
	/**
	 * Fixed at construction; any value above 11 or below 0 takes the delete-account branch.
	 */
	public final int kind;

	public final UserActivity activity;


	public UserSocialClickListener(UserActivity userActivity, int i) {
		this.kind = i;
		this.activity = userActivity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int kind = this.kind;
		UserActivity activity = this.activity;
		String conferencesJson = null;
		String string,string2,string3;
		switch (kind) {
			case 0:
				int flag = UserActivity.DEFAULT_FLAG;
					String title = activity.getString(2131951863);

					string2 = activity.getString(2131951786);
					string3 = activity.getString(2131952148);

					// Confirming runs UserAccountAction step 1.
					DialogUtils.showQuestionDialog(activity, null, title, string2, string3, new UserAccountAction(activity, 1), null, 977);

					return;
				case 1:
					int flag2 = UserActivity.DEFAULT_FLAG;
					String title2 = activity.getString(2131951862);
					string2 = activity.getString(2131951786);
					string3 = activity.getString(2131952112);
					// Confirming runs UserAccountAction step 2.
					DialogUtils.showQuestionDialog(activity, null, title2, string2, string3, new UserAccountAction(activity, 2), null, 977);

					return;
				case 2:
					int flag3 = UserActivity.DEFAULT_FLAG;
					Handler handler = new Handler(Looper.getMainLooper());
					activity.getApplicationContext();
					MKApp.Companion.getClass();
					Intrinsics.checkNotNull(MKApp.di);
					CurrentUser user = UserApi.getProfile();
					MKApp.Companion.getClass();
					MKApp di = MKApp.di;
					Intrinsics.checkNotNull(di);
					// Nothing opens when there is no cached active group.
					ConferenceGroup group = di.getGroupRepository().getActiveGroupCached();
					if (group != null) {
						// mmRodoPolicy is used only for a known user whose defaultPage is false. A
						// null user, or one with defaultPage true, gets rodoPolicy.
						if (user != null && !user.defaultPage) {
							string = group.mmRodoPolicy;
						} else {
							string = group.rodoPolicy;
						}
						Intent intent = new Intent(activity, WebActivity.class);
						intent.putExtra("title", activity.getString(2131952604));
						intent.putExtra("detail", string);
						activity.startActivity(intent, null);
						activity.overridePendingTransition(2130772024, 2130771997);
					}
					return;
				case 3:
					ActivityUserBinding activityUserBinding = activity.binding;
					if (activityUserBinding != null) {
						String text = (StringUtils.getText((TextInputEditText) activityUserBinding.facebookInput));
						if (!D9.h.W(text, "http", false) && !D9.h.W(text, "facebook", false) && !D9.h.W(text, "fb.me", false) && !D9.h.W(text, "fb.com", false)) {
							text = "https://www.facebook.com/".concat(text);
						}
						DialogUtils.openUrl(activity, text);
						return;
					}
					// Reached only while binding is unset; it throws rather than opening anything.
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				case 4:
					ActivityUserBinding activityUserBinding2 = activity.binding;
					if (activityUserBinding2 != null) {
						String text2 = (StringUtils.getText((TextInputEditText) activityUserBinding2.twitterInput));
						// Same rule as the Facebook case, with "http" and "twitter" as the two
						// checked prefixes.
						if (!D9.h.W(text2, "http", false) && !D9.h.W(text2, "twitter", false)) {
							text2 = "https://twitter.com/".concat(text2);
						}
						DialogUtils.openUrl(activity, text2);
						return;
					}
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				case 5:
					ActivityUserBinding activityUserBinding3 = activity.binding;
					if (activityUserBinding3 != null) {
						String obj = StringUtils.getText((TextInputEditText) activityUserBinding3.linkedinInput);
						if (!D9.h.W(obj, "http", false) && !D9.h.W(obj, "linkedin", false)) {
							obj = "https://www.linkedin.com/in/".concat(obj);
						}
						DialogUtils.openUrl(activity, obj);
						return;
					}
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				case 6:
					activity.avatarPicker.showSourceDialog();
					return;
				case 7:
					ActivityUserBinding activityUserBinding4 = activity.binding;
					if (activityUserBinding4 != null) {
						String obj2 = StringUtils.getText((TextInputEditText) activityUserBinding4.youtubeInput);
						// Same rule, with "http" and "youtube" as the checked prefixes.
						if (!D9.h.W(obj2, "http", false) && !D9.h.W(obj2, "youtube", false)) {
							obj2 = "https://www.youtube.com/".concat(obj2);
						}
						DialogUtils.openUrl(activity, obj2);
						return;
					}
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				case 8:
					ActivityUserBinding activityUserBinding5 = activity.binding;
					if (activityUserBinding5 != null) {
						String obj3 = StringUtils.getText((TextInputEditText) activityUserBinding5.instagramInput);
						// Same rule, with "http" and "instagram" as the checked prefixes.
						if (!D9.h.W(obj3, "http", false) && !D9.h.W(obj3, "instagram", false)) {
							obj3 = "https://www.instagram.com/".concat(obj3);
						}
						DialogUtils.openUrl(activity, obj3);
						return;
					}
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				case 9:
					ActivityUserBinding activityUserBinding6 = activity.binding;
					if (activityUserBinding6 != null) {
						String obj4 = StringUtils.getText((TextInputEditText) activityUserBinding6.xingInput);
						// Only the "http" check applies here and in the next case, unlike the
						// cases that also check the platform name.
						if (!D9.h.W(obj4, "http", false)) {
							obj4 = "https://www.xing.com/profile/".concat(obj4);
						}
						DialogUtils.openUrl(activity, obj4);
						return;
					}
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				case 10:
					ActivityUserBinding activityUserBinding7 = activity.binding;
					if (activityUserBinding7 != null) {
						String obj5 = StringUtils.getText((TextInputEditText) activityUserBinding7.endomondoInput);
						if (!D9.h.W(obj5, "http", false)) {
							obj5 = "https://www.endomondo.com/profile/".concat(obj5);
						}
						DialogUtils.openUrl(activity, obj5);
						return;
					}
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				case 11:
					int flag5 = UserActivity.DEFAULT_FLAG;
					List<String> conferences;
					try {
						// The list comes from a "conferences" entry in the stored user config
						// JSON. An empty config, a missing or empty entry, or a JSON error in the
						// config leaves conferencesJson null.
						String userConfig = UserApi.getUserConfig();
						if (!TextUtils.isEmpty(userConfig)) {
							try {
								JSONObject json = new JSONObject(userConfig);
								if (json.has("conferences")) {
									String string6 = com.bumptech.glide.d_2.G("conferences", json);
									if (!TextUtils.isEmpty(string6)) {
										conferencesJson = string6;
									}
								}
							} catch (JSONException unused) {
							}
						}
						// Any exception while building the array leaves the list empty.
						JSONArray json2 = new JSONArray(conferencesJson);
						conferences = new ArrayList<>();
						int length = json2.length();
						int i = 0;
						while (i < length) {
							conferences.add((json2.getString(i)));
							i++;
						}
					} catch (Exception unused2) {
						conferences = new ArrayList<>();
					}

					List<String> conferences2 = conferences;
					// With two or more conferences the user must confirm first, and confirming
					// runs UserAccountAction step 0, which saves. With zero or one conference the
					// profile is saved at once.
					if (conferences2.size() > 1) {
						String string5 = activity.getString(2131952120);
						String string6 = activity.getString(2131952603, g9.m_2.c0(conferences2, "\n", null, null, null, 62));
						Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
						DialogUtils.showQuestionDialog(activity, string5, D9.p.R(string6, "\n", "<br>"), activity.getString(2131951786), activity.getString(2131952505), new UserAccountAction(activity, 0), null, 976);
						return;
					}
					activity.save();
					return;
				default:
					int flag4 = UserActivity.DEFAULT_FLAG;
					string = activity.getString(2131952120);
					String title4 = activity.getString(2131951852);
					String title3 = activity.getString(2131952357);
					string2 = activity.getString(2131952628);
					// Confirming runs UserAccountAction with step 3, which takes its default
					// branch.
					DialogUtils.showQuestionDialog(activity, string, title4, title3, string2, new UserAccountAction(activity, 3), null, 976);
					return;
			}
		}
}
