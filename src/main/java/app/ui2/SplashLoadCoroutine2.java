/*
 * Binds a SplashActivity and a ChatMessageInfo into a (scope, continuation) function that runs
 * loadConference when started as a coroutine.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;

/** The block SplashActivity.openConference launches: runs loadConference for the conference. */
public final class SplashLoadCoroutine2 implements Function2<Object, Continuation<Object>, Object> {
    private final SplashActivity activity;
    private final ChatMessageInfo info;

    /**
     * Unlike its neighbours, this constructor takes the continuation first. Callers must pass
     * (completion, activity, info) in that order.
     */
    public SplashLoadCoroutine2(Continuation completion, SplashActivity activity, ChatMessageInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return SplashLoadCoroutine2Kt.loadConference(activity, info, continuation);
    }
}
