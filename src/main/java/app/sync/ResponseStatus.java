/*
 * Value holder for a numeric response code, compared and hashed by that code alone.
 */
package app.sync;

import text.StringFormatter;

public final class ResponseStatus {

    public final int code;

    public ResponseStatus(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseStatus)) {
            return false;
        }
        ResponseStatus responseStatus = (ResponseStatus) obj;
        return this.code == responseStatus.code;
    }

    @Override
    public final int hashCode() {
        // Equal codes give equal hashes; for example, code 200 hashes to 6200.
        return Integer.hashCode(this.code) * 31;
    }

    @Override
    public final String toString() {
        return StringFormatter.format(this.code, "ResponseStatus(code=", ", message=)");
    }
}
