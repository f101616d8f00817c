package app.sync;

import org.json.JSONArray;

import app.screens.ArrayCallback;
import state.MutableFlag;

/**
 * Passes its stored arguments to syncAgendaItems.
 */
public final class SubmitRegistrationTask implements Runnable {

    public final MutableFlag flag;

    public final int itemId;

    public final boolean enabled;

    public final JSONArray items;

    public final ArrayCallback callback;

    public SubmitRegistrationTask(MutableFlag flag, int itemId, boolean enabled, JSONArray items, ArrayCallback callback) {
        this.flag = flag;
        this.itemId = itemId;
        this.enabled = enabled;
        this.items = items;
        this.callback = callback;
    }

    /**
     * flag.target must be a ConferenceSync, or the cast throws ClassCastException.
     */
    @Override
    public final void run() {
        ((ConferenceSync) this.flag.target).syncAgendaItems(this.itemId, this.enabled, this.items, this.callback);
    }
}
