/*
 * Suspension state for SseSession.resume: on resume it records the result, sets the sign bit of
 * label and calls resume again with this continuation for the owning session.
 */
package http.sse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SseSession owner;

    public SessionContinuation(SseSession sseSession, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sseSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SseSession.resume(this.owner, null, this);
    }
}
