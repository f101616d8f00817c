/*
 * Fills the privacy policy screen with stored HTML once a refresh call returns, with kind choosing
 * the text: kind 0 shows the PrivacyPolicy setting and any other kind the Regulations setting.
 * Success and failure run the same steps, so the screen shows whatever the settings hold either
 * way. The text is read from the activity's AppConfig settings, and every path ends by stopping
 * the pull-to-refresh indicator. A binding that is not set throws
 * UninitializedPropertyAccessException.
 */
package app.ui2;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.bindings.PrivacyPolicyBinding;
import app.network.ApiError;
import app.core.ResultCallback;
import app.sync.AppConfig;
import pl.elnobex.mkonferencja.activities.PrivacyPolicyActivity;

public final class PrivacyPolicyCallback implements ResultCallback {
  public final int kind;
  public final PrivacyPolicyActivity activity;

  public PrivacyPolicyCallback(PrivacyPolicyActivity privacyPolicyActivity, int i) {
    this.kind = i;
    this.activity = privacyPolicyActivity;
  }

  @Override
  public final void deliverData(Object obj) {
    int i = this.kind;
    PrivacyPolicyActivity privacyPolicyActivity = this.activity;
    switch (i) {
      case 0:
        JSONObject jSONObject = (JSONObject) obj;
        // Kind 0 prefers the stored PrivacyPolicy value; if that is null or empty it falls back to
        // the activity's htmlText, and if both are empty nothing is loaded and the current content
        // stays.
        AppConfig settings = privacyPolicyActivity.getSettings();
        String stringPref = settings != null ? settings.getStringPref("PrivacyPolicy") : null;
        if (!TextUtils.isEmpty(stringPref)) {
          if (stringPref != null) {
            privacyPolicyActivity.loadHtmlText(stringPref);
          }
        } else if (!TextUtils.isEmpty(privacyPolicyActivity.htmlText)) {
          String str = privacyPolicyActivity.htmlText;
          if (str != null) {
            privacyPolicyActivity.loadHtmlText(str);
          }
        }
        PrivacyPolicyBinding privacyPolicyBinding = privacyPolicyActivity.binding;
        if (privacyPolicyBinding != null) {
          // The refresh indicator is stopped even when no text was loaded, so the spinner never
          // stays on after a reply.
          privacyPolicyBinding.refreshLayout.setRefreshing(false);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      default:
        JSONObject jSONObject2 = (JSONObject) obj;
        AppConfig settings2 = privacyPolicyActivity.getSettings();
        // Kind 1 has no fallback: a null Regulations value loads nothing, while an empty one is
        // still passed to loadHtmlText.
        String stringPref2 = settings2 != null ? settings2.getStringPref("Regulations") : null;
        if (stringPref2 != null) {
          privacyPolicyActivity.loadHtmlText(stringPref2);
        }
        PrivacyPolicyBinding privacyPolicyBinding2 = privacyPolicyActivity.binding;
        if (privacyPolicyBinding2 != null) {
          privacyPolicyBinding2.refreshLayout.setRefreshing(false);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
    }
  }

  @Override
  public final void deliverResult(ApiError apiError) {
    int i = this.kind;
    PrivacyPolicyActivity privacyPolicyActivity = this.activity;
    switch (i) {
      case 0:
        // The error is not looked at; the screen falls back to the stored text exactly as on
        // success.
        Intrinsics.checkNotNullParameter(apiError, "error");
        AppConfig settings = privacyPolicyActivity.getSettings();
        String stringPref = settings != null ? settings.getStringPref("PrivacyPolicy") : null;
        if (!TextUtils.isEmpty(stringPref)) {
          if (stringPref != null) {
            privacyPolicyActivity.loadHtmlText(stringPref);
          }
        } else if (!TextUtils.isEmpty(privacyPolicyActivity.htmlText)) {
          String str = privacyPolicyActivity.htmlText;
          if (str != null) {
            privacyPolicyActivity.loadHtmlText(str);
          }
        }
        PrivacyPolicyBinding privacyPolicyBinding = privacyPolicyActivity.binding;
        if (privacyPolicyBinding != null) {
          privacyPolicyBinding.refreshLayout.setRefreshing(false);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      default:
        Intrinsics.checkNotNullParameter(apiError, "error");
        AppConfig settings2 = privacyPolicyActivity.getSettings();
        String stringPref2 = settings2 != null ? settings2.getStringPref("Regulations") : null;
        if (stringPref2 != null) {
          privacyPolicyActivity.loadHtmlText(stringPref2);
        }
        PrivacyPolicyBinding privacyPolicyBinding2 = privacyPolicyActivity.binding;
        if (privacyPolicyBinding2 != null) {
          privacyPolicyBinding2.refreshLayout.setRefreshing(false);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
    }
  }
}
