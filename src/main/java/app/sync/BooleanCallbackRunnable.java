/*
 * Defers a Boolean to a Kotlin callback so it can be posted as a Runnable: run passes false when
 * mode is 0 and true for any other mode.
 */
package app.sync;

import kotlin.jvm.functions.Function1;

public final class BooleanCallbackRunnable implements Runnable {
    public final int mode;
    public final Function1 callback;

    public BooleanCallbackRunnable(Function1 function1, int i) {
        this.mode = i;
        this.callback = function1;
    }

    @Override
    public final void run() {
        // Any nonzero mode, negative ones included, gives true; only 0 gives false.
        switch (this.mode) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return;
            default:
                this.callback.invoke(Boolean.TRUE);
                return;
        }
    }
}
