package http.sse;

import http.record.HttpCallRecord;

/**
 * getCause and getMessage return the stored fields rather than anything passed to the superclass;
 * either may be null.
 */
public final class CallFailedException extends IllegalStateException {
    public final HttpCallRecord record;
    public final Throwable cause;
    public final String message;

    public CallFailedException(HttpCallRecord httpCallRecord, Throwable th, String str) {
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
