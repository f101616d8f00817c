/*
 * Adapts routeIntent to the (scope, continuation) form, keeping only the SplashActivity whose
 * intent is to be routed.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import pl.elnobex.mkonferencja.activities.SplashActivity;

/** The block SplashRunnable starts: routes the splash screen's intent (routeIntent). */
public final class SplashRoutingCoroutine implements Function2<Object, Continuation<Object>, Object> {
    private final SplashActivity activity;

    public SplashRoutingCoroutine(SplashActivity activity, Continuation completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // Returns the result of routeIntent unchanged, which may be the marker that the call
        // suspended.
        return SplashRoutingCoroutineKt.routeIntent(activity, continuation);
    }
}
