/*
 * Reacts to the splash screen's load request for the given value. On success it hides the card and
 * the button, shows the progress bar and launches SplashLoadCoroutine with the same value. On
 * failure it picks a message from the HTTP status and the error body. onResult is empty, so only
 * the two deliver methods do anything.
 */
package app.ui2;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONObject;

import app.network.ApiError;
import app.databinding.SplashBinding;
import pl.elnobex.mkonferencja.model.ConferenceGroup;
import app.sync.ResultListener;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.SplashActivity;

public final class SplashLoadCallback implements ResultListener {
  public final SplashActivity activity;
  public final String value;

  public SplashLoadCallback(String str, SplashActivity splashActivity) {
    this.activity = splashActivity;
    this.value = str;
  }

  @Override
  public final void deliverData(Object obj) {
    JSONObject jSONObject = (JSONObject) obj;
    SplashActivity splashActivity = this.activity;
    splashActivity.dismissDialog();
    SplashBinding splashBinding = splashActivity.binding;
    if (splashBinding != null) {
      ((MaterialCardView) splashBinding.card).setVisibility(8);
      SplashBinding splashBinding2 = splashActivity.binding;
      if (splashBinding2 != null) {
        ((MaterialButton) splashBinding2.button).setVisibility(8);
        SplashBinding splashBinding3 = splashActivity.binding;
        if (splashBinding3 != null) {
          ((LinearProgressIndicator) splashBinding3.progress).setVisibility(0);
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashLoadCoroutine(splashActivity, this.value, null));
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  @Override
  public final void onResult(ConferenceGroup conferenceGroup) {
  }

  @Override
  public final void deliverResult(ApiError apiError) {
    Intrinsics.checkNotNullParameter(apiError, "error");
    int i = apiError.status;
    SplashActivity splashActivity = this.activity;
    splashActivity.dismissDialog();
    JSONObject jSONObject = (JSONObject) apiError.body;
    // Order matters: the 204 and 403 statuses are tested before the body text, so a body
    // containing 901 with either status still gets that status's message.
    if (jSONObject != null) {
      if (i == 204) {
        String string = splashActivity.getString(R.string.err_no_content);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        DialogUtils.showSnack(splashActivity, string, splashActivity.findViewById(android.R.id.content));
      } else if (i == 403) {
        String string2 = splashActivity.getString(R.string.err_group_removed);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        DialogUtils.showAlert(splashActivity, string2, null, null, 6);
      } else if (StringsKt.contains(jSONObject.toString(), "901", false)) {
        // A body whose text contains 901 anywhere opens the link dialog for the same value that
        // was being loaded.
        SplashActivity.showLinkDialog(this.value, splashActivity);
      } else {
        // Any other failure shows err_failed followed by the status and the raw body; for example,
        // status 500 appends " (500 - " plus the body's JSON and a closing parenthesis.
        DialogUtils.showAlert(splashActivity, splashActivity.getString(R.string.err_failed) + " (" + i + " - " + jSONObject + ")", null, null, 6);
      }
    } else {
      // A missing body gets the invalid-sync alert, whatever the status.
      String string3 = splashActivity.getString(R.string.err_invalid_sync);
      Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
      DialogUtils.showAlert(splashActivity, string3, null, null, 6);
    }
  }
}
