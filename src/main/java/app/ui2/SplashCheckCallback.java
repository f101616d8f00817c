/*
 * Handles the splash screen's server checks for an incoming request, with kind choosing one of
 * four steps. Kind 0's success dismisses the dialog and starts SplashPushCoroutine. Kind 1's
 * success starts an agenda update whose reply goes to a new kind 2 callback, and kind 2 opens the
 * request through checkUpdateThenOpen whether that update succeeded or failed. Any other kind
 * checks the reply for a user and either opens the conference or asks about a link code. Failures
 * of kind 0, kind 1 and the last kind choose an input, retry or error dialog from the status and
 * the request's securityMode.
 */
package app.ui2;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONObject;

import app.network.ApiError;
import app.core.ResultCallback;
import app.core.UserApi;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import app.collections.CollectionsUtil;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.SplashActivity;

public final class SplashCheckCallback implements ResultCallback {
  public final int kind;
  public final SplashActivity activity;
  public final ChatMessageInfo request;

  public SplashCheckCallback(SplashActivity activity, ChatMessageInfo request, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.request = request;
  }

  @Override
  public final void deliverData(Object obj) {
    int i = this.kind;
    ChatMessageInfo chatMessageInfo = this.request;
    SplashActivity activity = this.activity;
    switch (i) {
      case 0:
        JSONObject jSONObject2 = (JSONObject) obj;
        activity.dismissDialog();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashPushCoroutine(null, activity, chatMessageInfo));
        return;
      case 1:
        JSONObject jSONObject3 = (JSONObject) obj;
        MKApp instance = MKApp.instance;
        Intrinsics.checkNotNull(instance);
        // The same request is passed on, so checkUpdateThenOpen still has it at the end of the
        // chain.
        instance.getConferenceSync().fetchAgendaUpdate(UserApi.getUserGroups(), new SplashCheckCallback(activity, chatMessageInfo, 2));
        return;
      case 2:
        SplashActivity.checkUpdateThenOpen(activity, chatMessageInfo);
        return;
      default:
        JSONObject body = (JSONObject) obj;
        // A body that has a "user" key counts as success. A null body does not.
        if (body != null && body.has("user")) {
          activity.openConference(chatMessageInfo);
        } else {
          // The server's message is shown when it is non-empty; otherwise the msg_group_link_warn
          // text is used.
          String stringValue = CollectionsUtil.getStringValue("message", body);
          if (stringValue.length() == 0) {
            stringValue = activity.getString(R.string.msg_group_link_warn);
            Intrinsics.checkNotNullExpressionValue(stringValue, "getString(...)");
          }
          // trailing int is the default-arguments mask
          DialogUtils.showConfirm(activity, null, stringValue, activity.getString(R.string.label_link_code), activity.getString(R.string.action_yes), new SplashAgreementAction(activity, chatMessageInfo, 0), new SplashActions(activity, 4), 913);
        }
        return;
    }
  }

  @Override
  public final void deliverResult(ApiError apiError) {
    int i = this.kind;
    ChatMessageInfo chatMessageInfo = this.request;
    SplashActivity activity = this.activity;
    switch (i) {
      case 0:
        Intrinsics.checkNotNullParameter(apiError, "error");
        activity.dismissDialog();
        JSONObject jSONObject = (JSONObject) apiError.body;
        // Only a 403 that also has a body leads to the input or retry dialogs; a 403 without a
        // body, or any other status, gets the error dialog. Security modes 4 and 5 ask for input,
        // and every other mode offers a retry.
        if (jSONObject != null && apiError.status == 403) {
            int securityMode = chatMessageInfo.securityMode;
            if (securityMode == 4 || securityMode == 5) {
                SplashActivity.showInputDialog(activity);
            } else {
                SplashActivity.showRetryDialog(activity);
            }
        } else {
            SplashActivity.showErrorDialog(activity);
        }
        return;
      case 1:
        Intrinsics.checkNotNullParameter(apiError, "error");
        JSONObject jSONObject2 = (JSONObject) apiError.body;
        int status;
        // Kind 1 treats 401 like 403, and unlike kind 0 it does not dismiss the dialog first.
        if (jSONObject2 != null && ((status = apiError.status) == 403 || status == 401)) {
            int securityMode = chatMessageInfo.securityMode;
            if (securityMode == 4 || securityMode == 5) {
                SplashActivity.showInputDialog(activity);
            } else {
                SplashActivity.showRetryDialog(activity);
            }
        } else {
            SplashActivity.showErrorDialog(activity);
        }
        return;
      case 2:
        Intrinsics.checkNotNullParameter(apiError, "error");
        // A failed update does not stop the flow: the request is opened just as after a success.
        SplashActivity.checkUpdateThenOpen(activity, chatMessageInfo);
        return;
      default:
        Intrinsics.checkNotNullParameter(apiError, "error");
        JSONObject jSONObject3 = (JSONObject) apiError.body;
        if (jSONObject3 != null && apiError.status == 403) {
            int securityMode = chatMessageInfo.securityMode;
            if (securityMode == 4 || securityMode == 5) {
                SplashActivity.showInputDialog(activity);
            } else {
                SplashActivity.showRetryDialog(activity);
            }
        } else {
            SplashActivity.showErrorDialog(activity);
        }
        return;
    }
  }
}
