/*
 * Shows a wall comment notification with a large icon chosen at run time. With a venue photo,
 * Glide loads it as a bitmap into a PushImageTarget that carries the title, text, tag and id.
 * Otherwise a bundled drawable becomes the bitmap and showWallCommentNotification is called at
 * once. A null notificationId is passed on as 0.
 */
package app.sync;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.model.Venue;
import theme.ThemeColors;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.manager.PushMessagingService;
import u9.h;

public final class NotificationIconTask implements Runnable {

    public final Venue venue;
    public final PushMessagingService service;
    public final String tag;
    public final String text;
    public final String title;
    public final Integer notificationId;
    public NotificationIconTask(Venue venue, PushMessagingService service, String title, String text, String tag, Integer notificationId) {
        this.venue = venue;
        this.service = service;
        this.title = title;
        this.text = text;
        this.tag = tag;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        PushHelper companion = PushMessagingService.Companion;
        Venue venue = this.venue;
        PushMessagingService service = this.service;
        String title = this.title;
        String text = this.text;
        String tag = this.tag;
        Integer id = this.notificationId;
        if (venue != null && !TextUtils.isEmpty(venue.photo)) {
            // The load is asynchronous, so run returns before the image arrives.
            PushImageTarget target = new PushImageTarget(service, text, tag, title, id, 1);
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(service).asBitmap().load(venue.photo);
            request.into(target);
            return;
        }
        Context appContext = service.getApplicationContext();
        // A fallback icon taken from a drawable resource in the app package, used whenever the
        // venue is null or has no photo.
        Bitmap whitelyBitmapImage = ThemeColors.toBitmap(com.bumptech.glide.c_2.u(appContext, 2131231177));
        MKApp.Companion companion2 = MKApp.Companion;
        companion2.getClass();
        MKApp app = MKApp.instance;
        h.b(app);
        if (!TextUtils.equals((String) app.getSession().slug, title)) {
            service.showWallCommentNotification(text, tag, title, id != null ? id.intValue() : 0, whitelyBitmapImage);
            return;
        }
        service.showWallCommentNotification(text, tag, title, id != null ? id.intValue() : 0, whitelyBitmapImage);
    }
}
