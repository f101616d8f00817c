/*
 * Pairs an HTTP client call with another ClientCallDelegate; the coroutine context and the body
 * both come from the delegate, while the call is only held. The constructor null-checks both
 * arguments.
 */
package http.sse;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.client.call.HttpClientCall;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingClientCall implements ClientCallDelegate {
    public final ClientCallDelegate delegate;
    public final HttpClientCall call;

    public DelegatingClientCall(HttpClientCall httpClientCall, ClientCallDelegate clientCallDelegate) {
        Intrinsics.checkNotNullParameter(httpClientCall, "call");
        Intrinsics.checkNotNullParameter(clientCallDelegate, "delegate");
        this.delegate = clientCallDelegate;
        this.call = httpClientCall;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.delegate.getCoroutineContext();
    }

    @Override
    public final ByteReadChannel getBody() {
        return this.delegate.getBody();
    }
}
