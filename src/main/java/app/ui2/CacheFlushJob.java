/*
 * Coroutine body that checks the application instance is present and then calls
 * UserApi.getProfile. invoke creates a new job through p and immediately runs r with Unit instead
 * of suspending. r first rethrows a failed result passed to it, so the profile request only runs
 * on a successful resume.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import pl.elnobex.mkonferencja.MKApp;

public final class CacheFlushJob extends l9.i_2 implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope is cast but p uses only the continuation.
        CacheFlushJob job = (CacheFlushJob) p((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        job.r(unit);
        return unit;
    }

    @Override
    public final Continuation p(Continuation continuation, Object obj) {
        return new CacheFlushJob(2, continuation);
    }

    @Override
    public final Object r(Object object) {
        ResultKt.throwOnFailure(object);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        Intrinsics.checkNotNull(mKApp);
        app.core.UserApi.getProfile();
        return Unit.INSTANCE;
    }

    public CacheFlushJob(int i, Continuation continuation) {
        super(i, continuation);
    }
}
