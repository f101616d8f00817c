/*
 * IllegalStateException that carries the failed response. Its cause and message are kept in its
 * own fields and returned by the overridden getters, since neither is passed to the superclass
 * constructor.
 */
package http.sse;

import io.ktor.client.statement.HttpResponse;

public final class CallFailedException extends IllegalStateException {
    public final HttpResponse record;
    public final Throwable cause;
    public final String message;

    public CallFailedException(HttpResponse httpCallRecord, Throwable th, String str) {
        this.record = httpCallRecord;
        this.cause = th;
        this.message = str;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
