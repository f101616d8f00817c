/*
 * Suspension state for SseClientSupport.execute: on resume it stores the result, sets the sign bit
 * of label and re-enters execute with null arguments and this continuation.
 */
package http.sse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientCallContinuation extends ContinuationImpl {
    public int label;
    public Object L$0;
    public Object result;

    public ClientCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SseClientSupport.execute(null, null, null, null, null, this);
    }
}
