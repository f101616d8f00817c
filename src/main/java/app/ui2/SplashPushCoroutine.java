/*
 * Holds the activity and conference for pushConference and exposes them as a (scope, continuation)
 * function that a coroutine launcher can start.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;

/** The block SplashCheckCallback starts: sets the conference up and refreshes its config (pushConference). */
public final class SplashPushCoroutine implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    private final SplashActivity activity;
    private final ChatMessageInfo conference;

    /**
     * The argument order is continuation, activity, conference. The continuation is dropped here
     * and only the one given to invoke reaches pushConference.
     */
    public SplashPushCoroutine(Continuation completion, SplashActivity activity, ChatMessageInfo conference) {
        this.activity = activity;
        this.conference = conference;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return SplashPushCoroutineKt.pushConference(activity, conference, continuation);
    }
}
