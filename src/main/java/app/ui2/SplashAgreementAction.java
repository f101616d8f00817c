/*
 * Zero-argument action for the splash screen, chosen by mode. Mode 0 shows a message dialog and
 * sends a user update with an empty JSON body, handing the reply to SplashCheckCallback. Any other
 * mode records the account's slug as accepted in the "agreements" preferences and then continues
 * loading that account.
 */
package app.ui2;

import org.json.JSONObject;

import app.core.UserApi;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import app.sync.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.SplashActivity;

public final class SplashAgreementAction implements Function0 {
	public final int mode;
	public final SplashActivity activity;
	public final ChatMessageInfo account;

	public SplashAgreementAction(SplashActivity splashActivity, ChatMessageInfo chatMessageInfo, int i) {
		this.mode = i;
		this.activity = splashActivity;
		this.account = chatMessageInfo;
	}

	@Override
	public final Object invoke() {
		int mode = this.mode;
		Unit unit = Unit.INSTANCE;
		ChatMessageInfo account = this.account;
		SplashActivity activity = this.activity;
		switch (mode) {
			case 0:
				SplashCompanion companion = SplashActivity.Companion;
				UserApi userApi = new UserApi(activity);
				String string = activity.getString(2131951796);
				Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
				activity.showMessageDialog(string);
				// The callback receives the same activity and account, with mode 0.
				SplashCheckCallback callback = new SplashCheckCallback(activity, account, 0);
				userApi.updateUser(new JSONObject(), callback);
				return unit;
			default:
				SplashCompanion companion2 = SplashActivity.Companion;
				MKApp.Companion.getClass();
				MKApp di = MKApp.di;
				// Throws if the app-wide di object has not been set.
				Intrinsics.checkNotNull(di);
				ApiClient apiClient = di.getConferenceSync();
				String str = account != null ? account.slug : null;
				// apply() writes asynchronously. Because the key is the slug, acceptance is stored
				// per account, and a null account gives a null key.
				apiClient.context.getSharedPreferences("agreements", 0).edit().putBoolean(str, true).apply();
				if (account != null) {
					// With a null account the preference is still written, but nothing is loaded.
					activity.loadDelayed(account);
				}
				return unit;
		}
	}
}
