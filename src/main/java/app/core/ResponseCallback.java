package app.core;

import app.network.ApiError;

/**
 * A ResultCallback written as onError / onSuccess: the error goes to onError and the data to
 * onSuccess.
 */
public interface ResponseCallback extends ResultCallback {
    void onError(ApiError apiError);

    void onSuccess(Object obj);

    @Override
    default void deliverResult(ApiError apiError) {
        onError(apiError);
    }

    @Override
    default void deliverData(Object obj) {
        onSuccess(obj);
    }
}
