/*
 * Coroutine body that reports the end of a material load. It compares the count held in countRef
 * with the number of materials and passes true to onCompleted only when they match. If the loader
 * has no listener, nothing is called.
 */
package app.sync;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyCountCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MaterialLoader loader;
    public final Ref.IntRef countRef;
    public final ArrayList materials;

    public NotifyCountCoroutine(MaterialLoader materialLoader, Ref.IntRef intRef, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.loader = materialLoader;
        this.countRef = intRef;
        this.materials = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyCountCoroutine(this.loader, this.countRef, this.materials, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a fresh copy through create and runs its body at once, returning Unit rather than
        // the body's result.
        NotifyCountCoroutine coroutine = (NotifyCountCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, before any listener call.
        ResultKt.throwOnFailure(obj);
        MaterialLoadListener listener = this.loader.listener;
        if (listener != null) {
            // For example, 3 counted out of 3 materials gives true, and 2 out of 3 gives false.
            listener.onCompleted(this.countRef.element == this.materials.size());
        }
        return Unit.INSTANCE;
    }
}
