/*
 * Coroutine body that, when run, calls AgendaFragmentCompanion.loadItems on the companion it was
 * created for.
 */
package app.screens;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ItemLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AgendaFragmentCompanion owner;

    public ItemLoadContinuation(AgendaFragmentCompanion agendaFragmentCompanion, Continuation continuation) {
        super(2, continuation);
        this.owner = agendaFragmentCompanion;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each invoke works on a fresh instance from create, so this instance's state is not
        // reused, and the scope argument is not kept.
        ItemLoadContinuation task = (ItemLoadContinuation) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ItemLoadContinuation(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any loading, so loadItems runs only on success; the
        // return value is always Unit.
        ResultKt.throwOnFailure(result);
        AgendaFragmentCompanion.loadItems(this.owner);
        return Unit.INSTANCE;
    }
}
