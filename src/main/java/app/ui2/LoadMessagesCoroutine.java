/*
 * Packs the activity and guid into a (scope, continuation) function that runs
 * loadMessagesCoroutine when started as a coroutine body.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import pl.elnobex.mkonferencja.activities.SplashActivity;

/** The block SplashActivity.fetchConference launches: runs loadMessagesCoroutine for the guid. */
public final class LoadMessagesCoroutine implements Function2<Object, Continuation<Object>, Object> {
    private final SplashActivity activity;
    private final String guid;

    /**
     * The guid is fixed at construction, so loading for a different guid needs a new instance. The
     * completion argument is not stored.
     */
    public LoadMessagesCoroutine(SplashActivity activity, String guid, Continuation completion) {
        this.activity = activity;
        this.guid = guid;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return LoadMessagesCoroutineKt.loadMessagesCoroutine(activity, guid, continuation);
    }
}
