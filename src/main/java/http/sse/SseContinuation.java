/*
 * Suspension state for SseSession.process. It keeps that method's locals across suspensions: two
 * string builders, the event, the current field name, two counters and the ByteReadChannel being
 * read. On resume it stores the result, sets the sign bit of label and calls process again on the
 * owning session.
 */
package http.sse;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class SseContinuation extends ContinuationImpl {
    public StringBuilder L$0;
    public StringBuilder builder;
    public Serializable L$2;
    public Serializable event;
    public String field;
    public int i;
    public int count;
    public int label;
    public final SseSession owner;
    public Object result;
    public ByteReadChannel writer;

    public SseContinuation(SseSession sseSession, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sseSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
