/*
 * Replays a notification send: run takes the PushApi from the NotificationCallback's api field and
 * calls sendNotification again with the stored map, default language key, date, groups, tags and
 * callback.
 */
package app.sync;

import admin.callbacks.AdminPushCallback;

import java.util.HashMap;


import org.json.JSONArray;

public final class NotifyTask implements Runnable {
    public final NotificationCallback api;
    public final HashMap map;
    public final String title;
    public final int date;
    public final JSONArray groups;
    public final JSONArray tags;
    public final AdminPushCallback callback;

    public NotifyTask(NotificationCallback category, HashMap hashMap, String string2, int n, JSONArray jSONArray, JSONArray jSONArray2, AdminPushCallback bigSendNotification) {
        this.api = category;
        this.map = hashMap;
        this.title = string2;
        this.date = n;
        this.groups = jSONArray;
        this.tags = jSONArray2;
        this.callback = bigSendNotification;
    }

    /**
     * The cast holds because PushApi.sendNotification stores itself in the api field of the
     * NotificationCallback it creates.
     */
    @Override
    public final void run() {
        ((PushApi) this.api.api).sendNotification(this.map, this.title, this.date, this.groups, this.tags, this.callback);
    }
}
