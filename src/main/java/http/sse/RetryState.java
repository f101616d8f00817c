/*
 * Mutable connection and retry flags, plus the delay before retrying.
 */
package http.sse;

public final class RetryState {
    public boolean connected;
    public boolean retry;
    public long retryDelay;
}
