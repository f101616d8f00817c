/*
 * Turns the result of a bitmap load into a push notification for a chat room or a wall post. kind
 * picks the target: 0 expects data to be a ChatRoom and shows a chat notification with the room's
 * id, and any other kind expects an Integer post id. b uses the loaded bitmap, e substitutes a
 * fixed drawable resource converted by b5.a_2.o, and i does nothing.
 */
package app.sync;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.chat.ChatRoom;

import java.io.Serializable;

import pl.elnobex.mkonferencja.manager.PushMessagingService;

/**
 * Image target that shows a notification once the bitmap is loaded, or with a fallback image on failure.
 */
public final class PushImageTarget extends u4.b_2 {
    public final int kind;
    public final PushMessagingService service;
    public final String title;
    public final String message;
    public final String body;
    /**
     * Its runtime type must match kind: a ChatRoom under a non-zero kind, or an Integer under kind
     * 0, fails with a ClassCastException.
     */
    public final Serializable data;

    public PushImageTarget(PushMessagingService service, String title, String message, String body, Serializable data, int kind) {
        super();
        this.kind = kind;
        this.service = service;
        this.title = title;
        this.message = message;
        this.body = body;
        this.data = data;
    }

    private void ignoreDrawable(Drawable drawable) {}

    private void ignorePlaceholder(Drawable drawable) {}

    @Override
    public final void b(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        int value = kind;
        Serializable data = this.data;
        switch (value) {
            case 0: {
                Bitmap bitmap = (Bitmap) resource;
                int chatId = ((ChatRoom) data).id;
                service.showChatNotification(title, message, body, chatId, bitmap);
                return;
            }
            default: {
                Bitmap bitmap = (Bitmap) resource;
                Integer postId = (Integer) data;
                // A null post id is passed on as 0.
                int post = postId != null ? postId.intValue() : 0;
                service.showWallCommentNotification(title, message, body, post, bitmap);
                return;
            }
        }
    }

    @Override
    public final void e(Drawable errorDrawable) {
        switch (kind) {
            case 0: {
                PushMessagingService service = this.service;
                // fallback image from resources
                Bitmap bm = b5.a_2.o(com.bumptech.glide.c_2.u(service.getApplicationContext(), 2131231177));
                int chatId = ((ChatRoom) this.data).id;
                service.showChatNotification(title, message, body, chatId, bm);
                return;
            }
            default: {
                PushMessagingService service = this.service;
                Bitmap bm = b5.a_2.o(com.bumptech.glide.c_2.u(service.getApplicationContext(), 2131231177));
                Integer postId = (Integer) this.data;
                int post = postId != null ? postId.intValue() : 0;
                service.showWallCommentNotification(title, message, body, post, bm);
                return;
            }
        }
    }

    /**
     * The drawable is ignored, so this path neither shows nor changes a notification.
     */
    @Override
    public final void i(Drawable drawable) {}
}
