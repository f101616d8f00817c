/*
 * Runnable that, despite its name, fetches a static page. run passes the item id, enabled flag,
 * items and callback to ConferenceSync.fetchStaticPage on the flag's target, which must be a
 * ConferenceSync.
 */
package app.sync;

import org.json.JSONArray;

import app.screens.ArrayCallback;

public final class SubmitRegistrationTask implements Runnable {

    public final StaticPageCallback flag;

    public final int itemId;

    public final boolean enabled;

    public final JSONArray items;

    public final ArrayCallback callback;

    public SubmitRegistrationTask(StaticPageCallback flag, int itemId, boolean enabled, JSONArray items, ArrayCallback callback) {
        this.flag = flag;
        this.itemId = itemId;
        this.enabled = enabled;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ((ConferenceSync) this.flag.target).fetchStaticPage(this.itemId, this.enabled, this.items, this.callback);
    }
}
