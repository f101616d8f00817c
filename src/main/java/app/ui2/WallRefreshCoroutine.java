/*
 * Adapts WallRefreshCoroutineKt.wallRefreshCoroutine to Kotlin's two-argument block type: invoke
 * ignores the scope, passes the stored activity and the continuation it receives, and returns that
 * call's result, which may be the coroutine suspension marker.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import pl.elnobex.mkonferencja.activities.WallMessageActivity;

/** The block WallMessageActivity.launchJob starts: shows the entry's stored comments again (wallRefreshCoroutine). */
public final class WallRefreshCoroutine implements Function2<Object, Continuation<Object>, Object> {
    private final WallMessageActivity activity;

    public WallRefreshCoroutine(WallMessageActivity activity, Continuation completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return WallRefreshCoroutineKt.wallRefreshCoroutine(activity, continuation);
    }
}
