/*
 * Coroutine scope that also exposes a response body as a ByteReadChannel.
 */
package http.sse;

import io.ktor.utils.io.ByteReadChannel;

import kotlinx.coroutines.CoroutineScope;

public interface ClientCallDelegate extends CoroutineScope {
    ByteReadChannel getBody();
}
