/*
 * Carries pendingValue across a suspension of D2.S_2.a; on resume it keeps the result, sets
 * label's sign bit and calls a with owner, null and itself.
 */
package app.dispatch2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object pendingValue;
    public Object result;
    public int label;
    public final D2.S_2 owner;

    public ResultContinuation(D2.S_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return D2.S_2.a(this.owner, null, this);
    }
}
