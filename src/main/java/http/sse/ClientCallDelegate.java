package http.sse;

import http.body.ResponseBody;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope that also exposes the response body.
 */
public interface ClientCallDelegate extends CoroutineScope {
    ResponseBody getBody();
}
