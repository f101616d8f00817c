// kotlin.coroutines.jvm.internal.SuspendLambda: base of the project's coroutine bodies
package l9;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** create(value, completion), written with the arguments the other way round. */
    public Continuation p(Continuation completion, Object value) {
        return create(completion, value);
    }

    /** The same, under the name create. */
    public Continuation create(Continuation completion, Object value) {
        return super.create(value, completion);
    }

    /** invokeSuspend. */
    public Object r(Object result) {
        throw new IllegalStateException("invokeSuspend has not been overridden");
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return p((Continuation) completion, value);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return r(result);
    }
}
