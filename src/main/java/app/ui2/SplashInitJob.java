/*
 * Coroutine body run from the splash screen that calls select on the application's session with
 * the application context and null.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.SplashActivity;

public final class SplashInitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    public final String data;

    public SplashInitJob(SplashActivity splashActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
        this.data = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope p0 = (CoroutineScope) obj;
        return ((SplashInitJob) create(p0, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create carries the activity and data string into the new instance bound to the given
        // continuation.
        return new SplashInitJob(this.activity, this.data, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        // Throws if the application instance is missing. Otherwise select runs inside this
        // coroutine before Unit is returned.
        Intrinsics.checkNotNull(mKApp);
        mKApp.getSession().select(this.activity.getApplicationContext(), null);
        return Unit.INSTANCE;
    }
}
