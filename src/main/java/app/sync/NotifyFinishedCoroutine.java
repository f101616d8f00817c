/*
 * Coroutine body that tells the loader's listener the load ended without full success by calling
 * onCompleted(false).
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyFinishedCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MaterialLoader loader;

    public NotifyFinishedCoroutine(MaterialLoader materialLoader, Continuation continuation) {
        super(2, continuation);
        this.loader = materialLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyFinishedCoroutine(this.loader, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Unlike invoke in NotifyCountCoroutine, this returns the body's own result, which is null
        // when there is no listener.
        return ((NotifyFinishedCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MaterialLoadListener listener = this.loader.listener;
        if (listener == null) {
            // With no listener the body returns null instead of Unit.
            return null;
        }
        listener.onCompleted(false);
        return Unit.INSTANCE;
    }
}
