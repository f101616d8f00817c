/*
 * Packs the arguments of one of three deferred actions into shared Object fields and performs that
 * action when run. The constructor used fixes kind, and run casts the fields back according to
 * kind. Kind 0 loads a chat room thumbnail into a PushImageTarget, 1 calls changePassword on a
 * UserApi, and 2 posts a wall entry through a WallChatSync.
 */
package app.sync;

import app.ui2.UserApiCallback;
import app.chat.ChatRoom;
import java.io.File;
import app.core.UserApi;
import pl.elnobex.mkonferencja.manager.PushMessagingService;
import app.core.RequestBuilder;
import app.screens.ResponseHandler;

/**
 * Runnable that performs one of several deferred calls; {@code kind} selects which one.
 */
public final class PushTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final String title;
    public final Object message;

    /**
     * For kind 2, payload holds the image, extra the old thumbnail, title the board uuid and
     * message the handler.
     */
    public PushTask(RequestBuilder sync, File imageFile, File oldThumb, String boardUuid, ResponseHandler handler) {
        kind = 2;
        target = sync;
        payload = imageFile;
        extra = oldThumb;
        title = boardUuid;
        message = handler;
    }

    /**
     * Kind 1 stores its values in a different order: extra holds message, message holds type and
     * payload holds the callback.
     */
    public PushTask(RequestBuilder api, String title, String message, String type, UserApiCallback callback) {
        kind = 1;
        this.target = api;
        this.title = title;
        this.extra = message;
        this.message = type;
        this.payload = callback;
    }

    /**
     * For kind 0, payload holds the room, and extra and message hold the second and third strings,
     * later passed on as the notification's message and body.
     */
    public PushTask(PushMessagingService service, ChatRoom chatRoom, String string, String string2, String string3) {
        kind = 0;
        target = service;
        payload = chatRoom;
        title = string;
        extra = string2;
        message = string3;
    }

    @Override
    public final void run() {
        int n = kind;
        String title = this.title;
        Object messageValue = message;
        Object extraValue = extra;
        Object payloadValue = payload;
        Object targetValue = target;
        switch (n) {
            case 0: {
                PushMessagingService service = (PushMessagingService) targetValue;
                ChatRoom room = (ChatRoom) payloadValue;
                String ext = (String) extraValue;
                String type = (String) messageValue;
                // load the chat room thumbnail as a bitmap, then show the notification
                com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(service).asBitmap().load(room.thumb);
                // Passing kind 0 makes PushImageTarget show a chat notification with the room's id
                // once the bitmap loads or fails.
                request.into(new PushImageTarget(service, this.title, ext, type, room, 0));
                return;
            }
            // changePassword receives title, then extra, then message, then the callback, which
            // restores the order the constructor received.
            case 1: {
                RequestBuilder builder = (RequestBuilder) targetValue;
                String ext = (String) extraValue;
                String type = (String) messageValue;
                UserApiCallback callback = (UserApiCallback) payloadValue;
                ((UserApi) builder.api).changePassword(title, ext, type, callback);
                return;
            }
            default: {
                RequestBuilder builder = (RequestBuilder) targetValue;
                File uploaded = (File) payloadValue;
                File oldThumb = (File) extraValue;
                ResponseHandler handler = (ResponseHandler) messageValue;
                ((WallChatSync) builder.api).postWallEntry(uploaded, oldThumb, title, handler);
                return;
            }
        }
    }
}
