/*
 * Runs the confirmed account actions of the user screen. Each step that contacts the server first
 * shows a message, then makes its call through a new UserApi built on the application context.
 * Replies go to callbacks that hold the screen, so results reach it asynchronously.
 */
package app.ui2;

import app.core.MultiTypeHolder;
import app.core.UserApi;
import app.sync.ApiClient;
import app.sync.PushHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.UserActivity;
import pl.elnobex.mkonferencja.manager.PushMessagingService;

/**
 * Actions run after confirmation on the user screen. Step 0 saves, 1 logs this device out, 2 turns
 * off public status, and any other value requests "/delete-account.json".
 */
public final class UserAccountAction implements Function0 {
	/**
	 * Any value above 2 or below 0 takes the default delete-account branch.
	 */
	public final int step;

	public final UserActivity activity;

	public UserAccountAction(UserActivity userActivity, int i) {
		this.step = i;
		this.activity = userActivity;
	}

	@Override
	public final Object invoke() {
		int step = this.step;
		Unit unit = Unit.INSTANCE;
		UserActivity activity = this.activity;
		switch (step) {
			case 0:
				int flag = UserActivity.DEFAULT_FLAG;
				// Saves directly, with no message and no request.
				activity.save();
				return unit;
			case 1:
				int flag2 = UserActivity.DEFAULT_FLAG;
				activity.showMessageRes(2131952149);
				UserApi userApi = new UserApi(activity.getApplicationContext());
				PushMessagingService.Companion.getClass();
				// The push token goes with the logout call, and the callback receives the same
				// UserApi instance.
				userApi.logoutDevice(PushHelper.getToken(), new UserApiCallback(activity, userApi, 2));
				return unit;
			case 2:
				int flag3 = UserActivity.DEFAULT_FLAG;
				activity.showMessageRes(2131952118);
				UserApi userApi2 = new UserApi(activity.getApplicationContext());
				// The callback gets mode 2 here and mode 3 in the delete branch.
				UserActivityCallback callback = new UserActivityCallback(activity, 2);
				userApi2.changePublicStatus(false, callback);
				return unit;
			default:
				int flag4 = UserActivity.DEFAULT_FLAG;
				activity.showMessageRes(2131952118);
				// The UserApi is held as an ApiClient, which builds and queues the raw request
				// itself.
				final ApiClient apiClient = new UserApi(activity.getApplicationContext());
				final UserActivityCallback userActivityCallback =
						new UserActivityCallback(activity, 3);
				MKApp.Companion.getClass();
				// The URL is the base URL, then "/delete-account.json", then the query string from
				// buildLangUuidQuery.
				String str = ((String) A0.j_2.c(MKApp.di).baseUrl + "/delete-account.json") +
							 ApiClient.buildLangUuidQuery();
				// enqueue returns at once, and the reply reaches userActivityCallback through
				// MultiTypeHolder with mode 3.
				apiClient.getRequest(str).enqueue(new MultiTypeHolder(apiClient, 3,
							userActivityCallback));
				return unit;
		}
	}
}
