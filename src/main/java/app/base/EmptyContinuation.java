package app.base;

import app.continuations.Continuation;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.kotlin.ResultKt;
import app.kotlin.Unit;
import app.lambdas.SuspendLambda;

/**
 * No-op coroutine body: it only rethrows a failed resumption, so it finishes as soon as it starts.
 */
public final class EmptyContinuation extends SuspendLambda implements Function2 {

    public EmptyContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmptyContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Always builds with arity 2, whatever arity this instance was given.
        return new EmptyContinuation(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
