/*
 * Handles the result of a push-triggered request in one of two modes, fixed by the constructor.
 * Kind 1 shows a business-card notification whose title and action id come from config, and on
 * success it first broadcasts "refresh-business-card" locally. Kind 0 hands G9.B_2.w a lambda that
 * runs pushByIdCoroutine on success or pushMessageRetryCoroutine on an ApiError.
 */
package app.sync;

import android.content.Intent;

import app.core.ResultCallback;

import pl.elnobex.mkonferencja.manager.PushMessagingService;

public final class ResponseHandler implements ResultCallback {
    public final int kind;
    public final PushMessagingService pushMessagingService;
    /**
     * date and boardUuid change meaning with kind: kind 1 keeps the date and severity strings,
     * while kind 0 keeps the WallChatSync and the Integer post id.
     */
    public final Object date;
    public final Object boardUuid;
    public final androidx.collection.ArrayMap config;

    public ResponseHandler(PushMessagingService pushMessagingService, androidx.collection.ArrayMap config, String date, String severity) {
        this.kind = 1;
        this.pushMessagingService = pushMessagingService;
        this.config = config;
        this.date = date;
        this.boardUuid = severity;
    }

    public ResponseHandler(PushMessagingService pushMessagingService, WallChatSync tag, Integer postUuid, androidx.collection.ArrayMap config) {
        kind = 0;
        this.pushMessagingService = pushMessagingService;
        this.date = tag;
        this.boardUuid = postUuid;
        this.config = config;
    }

    @Override
    public final void deliverData(Object object) {
        int kind = this.kind;
        Object date = this.date;
        if (kind != 0) {
            PushMessagingService service = this.pushMessagingService;
            // The broadcast is sent before the notification, and only on this success path.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(service.getApplicationContext()).sendBroadcast(new Intent("refresh-business-card"));
            androidx.collection.SimpleArrayMap message = this.config;
            String title = (String) message.get("title");
            String boardUuid2 = (String) date;
            String m2 = (String) this.boardUuid;
            String aid = (String) message.get("action_id");
            // A missing action_id becomes 0, "12" becomes 12, and a non-numeric value throws
            // NumberFormatException.
            service.showBusinessCardNotification(title, boardUuid2, m2, aid != null ? Integer.parseInt(aid) : 0);
            return;
        }
        WallChatSync sync = (WallChatSync) date;
        Integer postUuid = (Integer) this.boardUuid;
        androidx.collection.ArrayMap config = this.config;
        PushMessagingService service = this.pushMessagingService;
        // The lambda captures the sync, post id, service and config; the service is also the first
        // argument to G9.B_2.w.
        G9.B_2.w(service, null, (scope, continuation) -> PushByIdCoroutineKt.pushByIdCoroutine(sync, postUuid, service, config, (kotlin.coroutines.Continuation) continuation), 3);
    }

    @Override
    public final void deliverResult(app.network.ApiError apiError) {
        int kind = this.kind;
        Object configuration = this.date;
        androidx.collection.ArrayMap config = this.config;
        PushMessagingService pushMessagingService = this.pushMessagingService;
        if (kind != 0) {
            String title = (String) config.get("title");
            String text = (String) configuration;
            String extra = (String) this.boardUuid;
            String action = (String) config.get("action_id");
            int id = action != null ? Integer.parseInt(action) : 0;
            // The failure path shows the same notification as the success path, only without the
            // refresh broadcast.
            pushMessagingService.showBusinessCardNotification(title, text, extra, id);
            return;
        }
        G9.B_2.w(pushMessagingService, null, (scope, continuation) -> PushMessageRetryCoroutineKt.pushMessageRetryCoroutine(pushMessagingService, config, (WallChatSync) configuration, (kotlin.coroutines.Continuation) continuation), 3);
    }
}
