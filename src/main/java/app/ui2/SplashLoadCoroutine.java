package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import pl.elnobex.mkonferencja.activities.SplashActivity;

/** The block SplashLoadCallback starts after a group fetched by its code: makes the group active and goes on (splashLoadCoroutine). */
public final class SplashLoadCoroutine implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    private final SplashActivity activity;
    private final String guid;

    public SplashLoadCoroutine(SplashActivity activity, String guid, Continuation completion) {
        this.activity = activity;
        this.guid = guid;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return SplashLoadCoroutineKt.splashLoadCoroutine(activity, guid, continuation);
    }
}
