/*
 * Turns splashBackgroundCoroutine into a (scope, continuation) function bound to one
 * SplashActivity, for starting as a coroutine body.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import pl.elnobex.mkonferencja.activities.SplashActivity;

/** The block SplashActivity.onCreate launches: runs splashBackgroundCoroutine for the activity. */
public final class SplashBackgroundCoroutine implements Function2<Object, Continuation<Object>, Object> {
    private final SplashActivity activity;

    public SplashBackgroundCoroutine(SplashActivity activity, Continuation completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // The scope goes unused. The continuation is passed through, so suspension and resumption
        // are those of splashBackgroundCoroutine.
        return SplashBackgroundCoroutineKt.splashBackgroundCoroutine(activity, continuation);
    }
}
