/*
 * Suspend lambda that reacts to a throwable for an SseSession, with kind choosing the policy.
 * invoke builds a fresh instance for each call, stores the second argument as the throwable and
 * runs it at once. Kind 0 traces any non-cancellation error, closes the session and rethrows the
 * error, but lets a cancellation end quietly. Every other kind closes the session only on
 * cancellation and ignores other errors.
 */
package http.sse;

import kotlin.jvm.functions.Function3;
import org.slf4j.Logger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.concurrent.CancellationException;

public final class SseErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable L$0;
    public final int kind;
    public final SseSession session;

    public SseErrorHandler(SseSession sseSession, Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.session = sseSession;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        SseErrorHandler sseErrorHandler = new SseErrorHandler(this.session, (Continuation) obj3, i);
        sseErrorHandler.L$0 = (Throwable) obj2;
        return sseErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Throwable th = this.L$0;
                if (!(th instanceof CancellationException)) {
                    Logger logSink = SseLogs.logger;
                    if (com.bumptech.glide.d_2.A(logSink)) {
                        logSink.trace("Error during SSE session processing: " + th);
                    }
                    // The session is closed before the error propagates, so the code that catches
                    // it finds the session already closed.
                    this.session.close();
                    throw sneakyThrow(th);
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                // Errors other than cancellation are swallowed here, and the session stays open.
                if (this.L$0 instanceof CancellationException) {
                    this.session.close();
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
