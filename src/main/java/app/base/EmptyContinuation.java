/*
 * Coroutine body that does no work: it rethrows a failed resume result and otherwise returns Unit.
 */
package app.base;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import l9.i_2;

public final class EmptyContinuation extends i_2 implements Function2<Object, Object, Object> {

    public EmptyContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Called with (scope, continuation); the pair is swapped into create's order, and the
        // fresh copy runs at once with Unit.
        return ((EmptyContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Ignores the scope argument.
        return new EmptyContinuation(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
