/*
 * Receives a call's outcome: deliverResult takes an ApiError, deliverData any result.
 */
package app.core;

import app.network.ApiError;

public interface ResultCallback {
    void deliverResult(ApiError apiError);

    void deliverData(Object obj);
}
