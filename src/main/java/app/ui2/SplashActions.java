/*
 * Deferred actions for the splash screen, chosen by kind and run by a(), which returns Unit on
 * every path. Kinds 0 and 2 start the delayed check, kind 1 closes the screen, kind 3 passes a new
 * SplashBackgroundCoroutine to the screen, and any other kind logs the user out through a fresh
 * UserApi.
 */
package app.ui2;

import app.core.UserApi;
import app.state.AppState;
import pl.elnobex.mkonferencja.activities.SplashActivity;

public final class SplashActions implements t9.a_2 {

    public final int kind;
    public final SplashActivity activity;

    /**
     * The string argument is ignored. This form always builds kind 2.
     */
    public SplashActions(String s, SplashActivity activity) {
        this.kind = 2;
        this.activity = activity;
    }

    public SplashActions(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public final Object a() {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SplashActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    SplashCompanion splashCompanion = SplashActivity.Companion;
                    activity.startDelayedCheck();
                    return unit;
                }
            case 1:
                {
                    SplashCompanion splashCompanion = SplashActivity.Companion;
                    activity.finish();
                    return unit;
                }
            case 2:
                {
                    SplashCompanion splashCompanion = SplashActivity.Companion;
                    // Reading AppState's companion before the check is the only difference from
                    // kind 0.
                    AppState.Companion.getClass();
                    activity.startDelayedCheck();
                    return unit;
                }
            case 3:
                {
                    SplashCompanion splashCompanion = SplashActivity.Companion;
                    G9.B_2.w(androidx.lifecycle.S_2.f(activity), null, new SplashBackgroundCoroutine(activity, null), 3);
                    return unit;
                }
            default:
                {
                    SplashCompanion splashCompanion = SplashActivity.Companion;
                    new UserApi(activity).logoutUser(3);
                    return unit;
                }
        }
    }
}
