/*
 * Saved state for D2.S_2.f, keeping flow and label between calls; on resume it stores the result,
 * sets label's sign bit and calls f again with itself.
 */
package app.dispatch2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public G8.c_2 flow;
    public Object result;
    public int label;
    public final D2.S_2 owner;

    public CollectContinuation(D2.S_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.f(this);
    }
}
