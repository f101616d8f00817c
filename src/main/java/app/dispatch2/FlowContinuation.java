/*
 * Resumes D2.S_2.b for owner2 by storing the result, setting label's sign bit and passing itself
 * back; flow and the writable owner carry further state between suspensions.
 */
package app.dispatch2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public G8.c_2 flow;
    public D2.S_2 owner;
    public Object result;
    public int label;
    public final D2.S_2 owner2;

    public FlowContinuation(D2.S_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return D2.S_2.b(this.owner2, this);
    }
}
