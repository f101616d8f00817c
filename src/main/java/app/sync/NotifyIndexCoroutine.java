/*
 * Coroutine body that reports one item's progress by passing the stored index and the name held in
 * nameRef to the listener's onItemReady.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyIndexCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MaterialLoader loader;
    public final int index;
    /**
     * A shared reference cell whose element is read when the body runs, not when the coroutine is
     * made, so the listener sees its value at run time.
     */
    public final Ref.ObjectRef nameRef;

    public NotifyIndexCoroutine(MaterialLoader materialLoader, int i, Ref.ObjectRef objectRef, Continuation continuation) {
        super(2, continuation);
        this.loader = materialLoader;
        this.index = i;
        this.nameRef = objectRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyIndexCoroutine(this.loader, this.index, this.nameRef, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Runs a fresh copy made through create and returns the body's result, which is null when
        // there is no listener.
        return ((NotifyIndexCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MaterialLoadListener listener = this.loader.listener;
        if (listener == null) {
            return null;
        }
        // The cast throws ClassCastException if the cell holds a non-String; a null element passes
        // through to the listener.
        listener.onItemReady(this.index, (String) this.nameRef.element);
        return Unit.INSTANCE;
    }
}
