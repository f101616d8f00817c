/*
 * Holds a boolean and a selector; invoke casts its argument to PlayerListener and passes the
 * boolean to one of two setters chosen by mode, so any other argument type throws
 * ClassCastException.
 */
package app.events;

import app.media.PlayerListener;
import app.util.ListenerCall;

public final class BooleanSetter implements ListenerCall {
    public final int mode; // 0 = setEnabled, otherwise setVisible
    public final boolean value;

    public BooleanSetter(boolean value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void invoke(Object o) {
        switch (this.mode) {
            case 0:
                ((PlayerListener) o).setEnabled(this.value);
                break;
            default:
                ((PlayerListener) o).setVisible(this.value);
                break;
        }
    }
}
