/*
 * Handles server replies on the payment screen, with kind choosing the branch. Kind 0 is the order
 * request: on success it opens the returned redirect URL and closes the screen. Any other kind is
 * the agenda refresh, which rebuilds the layout whether it succeeds or fails. When an order fails,
 * the text of the error body picks the message. One code also clears the workshop selection,
 * starts an agenda refresh through a new kind 1 handler, and lists the titles of the agenda items
 * named in the error.
 */
package app.ui2;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ApiError;
import app.core.ResultCallback;
import app.core.UserApi;
import app.sync.ConferenceSync;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.model.AgendaItem;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.PaymentActivity;

public final class PaymentResponseHandler implements ResultCallback {
  public final int kind;
  public final PaymentActivity activity;

  public PaymentResponseHandler(PaymentActivity activity, int i) {
    this.kind = i;
    this.activity = activity;
  }

  @Override
  public final void deliverData(Object obj) {
    int i = this.kind;
    PaymentActivity activity = this.activity;
    switch (i) {
      case 0:
        String str = null;
        JSONObject jSONObject = (JSONObject) obj;
        activity.dismissDialog();
        if (jSONObject != null) {
          str = jSONObject.optString("redirectUrl");
        }
        // TextUtils.isEmpty catches both a null body, where str stays null, and a missing key,
        // where optString gives an empty string, so both end in the err_order alert.
        if (TextUtils.isEmpty(str)) {
          String string = activity.getString(R.string.err_order);
          Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
          // trailing int is the default-arguments mask
          DialogUtils.showAlert(activity, string, null, null, 6);
          return;
        } else if (DialogUtils.openUrl(activity, str)) {
          activity.finish();
          return;
        } else {
          String string2 = activity.getString(R.string.err_failed);
          Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
          DialogUtils.showAlert(activity, string2, null, null, 6);
          return;
        }
      default:
        JSONObject jSONObject2 = (JSONObject) obj;
        // The refresh reply is not read here; populateLayout rebuilds from the activity's own
        // fields before the dialog closes.
        PaymentActivity.populateLayout(activity);
        activity.dismissDialog();
        return;
    }
  }

  @Override
  public final void deliverResult(ApiError apiError) {
    int i = this.kind;
    PaymentActivity activity = this.activity;
    switch (i) {
      case 0:
        Intrinsics.checkNotNullParameter(apiError, "error");
        activity.dismissDialog();
        JSONObject jSONObject = (JSONObject) apiError.body;
        Object obj = null;
        // A failure with no body gets the invalid-sync alert, whatever the status.
        if (jSONObject == null) {
            String string = activity.getString(R.string.err_invalid_sync);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            DialogUtils.showAlert(activity, string, null, null, 6);
        } else if (StringsKt.contains(jSONObject.toString(), "1046", false)) {
            String string2 = activity.getString(R.string.err_valid);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            DialogUtils.showAlert(activity, string2, null, null, 6);
        } else if (StringsKt.contains(jSONObject.toString(), "1043", false)) {
            activity.checkedWorkshopIds.clear();
            activity.selectedWorkshops = 0;
            activity.totalPrice = 0;
            activity.showMessageRes(R.string.msg_closed_group);
            // The refresh answers to a kind 1 handler, so the layout is rebuilt once the agenda
            // reply arrives, even if that refresh fails.
            new ConferenceSync(activity).fetchAgendaUpdate(UserApi.getUserGroups(), new PaymentResponseHandler(activity, 1));
            JSONArray jSONArray = jSONObject.optJSONArray("errors");
            if (jSONArray != null) {
                int length = jSONArray.length();
                // If several entries carry code 1043, only the id list of the last one is kept.
                for (int i2 = 0; i2 < length; i2++) {
                    JSONObject jSONObject2 = jSONArray.optJSONObject(i2);
                    if (jSONObject2.optInt("code") == 1043) {
                        String optString = jSONObject2.optString("message");
                        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                        // comma-separated ids of the conflicting agenda items
                        obj = StringsKt.split(optString, new String[]{","}, false, 0).toArray(new String[0]);
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            Object obj2 = obj;
            if (obj != null) {
                // Each id must parse as an int, and agendaItems must not be null; for example, the
                // ids 12,15 add the titles of the items with ids 12 and 15, one per line, and an
                // id with no matching item adds nothing.
                for (String str : (String[]) obj2) {
                    Intrinsics.checkNotNull(activity.agendaItems);
                    int size = activity.agendaItems.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        AgendaItem agendaItem = (AgendaItem) activity.agendaItems.get(i3);
                        if (Integer.parseInt(str) == agendaItem.id) {
                            sb.append(agendaItem.title).append("\n");
                        }
                    }
                }
            } else {
                // When no 1043 entry was found, the dialog lists a single dash.
                sb.append("-");
            }
            Object[] objArr = {sb.toString()};
            DialogUtils.showConfirm(activity, activity.getString(R.string.msg_changed_ws), activity.getString(R.string.msg_conflicting_ws, objArr), null, activity.getString(R.string.label_ok), null, null, 1012);
        } else {
            String string3 = activity.getString(R.string.err_failed);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            DialogUtils.showAlert(activity, string3, null, null, 6);
        }
        return;
      default:
        Intrinsics.checkNotNullParameter(apiError, "error");
        // A failed refresh still rebuilds the layout and closes the dialog, just as success does.
        PaymentActivity.populateLayout(activity);
        activity.dismissDialog();
        return;
    }
  }
}
