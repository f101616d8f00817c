/*
 * Defers delivery of an ApiError to a ResultCallback so it can be posted as a Runnable. Every
 * mode, 0 through 4 and any other value, makes the same deliverResult call with the stored error,
 * so mode doesn't change the outcome.
 */
package app.sync;

import app.core.ResultCallback;
import app.network.ApiError;

public final class ErrorRunnable implements Runnable {
    public final ResultCallback callback;
    public final ApiError error;
    public final int mode;

    public ErrorRunnable(ResultCallback resultCallback, ApiError apiError, int i) {
        this.mode = i;
        this.callback = resultCallback;
        this.error = apiError;
    }

    @Override
    public final void run() {
        // Each branch reads the final fields set in the constructor, so the error delivered is
        // always the one captured when the runnable was created.
        switch (this.mode) {
            case 0:
                ResultCallback resultCallback = this.callback;
                ApiError apiError = this.error;
                resultCallback.deliverResult(apiError);
                return;
            case 1:
                ResultCallback resultCallback2 = this.callback;
                ApiError apiError2 = this.error;
                resultCallback2.deliverResult(apiError2);
                return;
            case 2:
                ResultCallback resultCallback3 = this.callback;
                ApiError apiError3 = this.error;
                resultCallback3.deliverResult(apiError3);
                return;
            case 3:
                ResultCallback resultCallback4 = this.callback;
                ApiError apiError4 = this.error;
                resultCallback4.deliverResult(apiError4);
                return;
            case 4:
                ResultCallback resultCallback5 = this.callback;
                ApiError apiError5 = this.error;
                resultCallback5.deliverResult(apiError5);
                return;
            default:
                ResultCallback resultCallback6 = this.callback;
                ApiError apiError6 = this.error;
                resultCallback6.deliverResult(apiError6);
                return;
        }
    }
}
