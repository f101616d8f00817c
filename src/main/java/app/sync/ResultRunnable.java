/*
 * Defers delivery of a null data result to a ResultCallback. Both switch branches make the same
 * call, so mode doesn't change the outcome.
 */
package app.sync;

import app.core.ResultCallback;

public final class ResultRunnable implements Runnable {
    public final ResultCallback callback;
    public final int mode;

    public ResultRunnable(int i, ResultCallback resultCallback) {
        this.mode = i;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.callback.deliverData(null);
                return;
            default:
                this.callback.deliverData(null);
                return;
        }
    }
}
