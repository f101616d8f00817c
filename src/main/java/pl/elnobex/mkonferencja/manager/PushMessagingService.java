package pl.elnobex.mkonferencja.manager;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.chat.ChatRoom;
import app.core.UserApi;
import app.model.Venue;
import app.sync.AgendaDatabase;
import app.sync.NotificationIconTask;
import app.sync.ProductCallback;
import app.sync.PushHelper;
import app.sync.PushMessageCoroutineKt;
import app.sync.PushTask;
import app.sync.ResponseHandler;
import app.sync.SurveySyncRepository;
import app.sync.TopicSubscribeJob;
import app.sync.WallChatSync;
import app.ui2.ApiCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.receiver.AlarmReceiver;

/**
 * The app's push service. A message's data ("title", "message" or "body", "slug", "action",
 * "action_id", and "user" for a wall comment's author or "bid" for an auction) first refreshes what
 * it is about, then shows a notification whose tap opens MainActivity with the extras slug, action
 * and id: chat messages once the rooms are loaded (with the room's picture), business cards once
 * the cards are loaded, auctions once the products are loaded, wall comments with the author's
 * picture, and anything else once the user is reloaded. A new token is registered again for every
 * stored event.
 */
public final class PushMessagingService extends FirebaseMessagingService implements CoroutineScope {
    public static final PushHelper Companion = new PushHelper();

    private final CoroutineContext coroutineContext = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO());

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public void onNewToken(String token) {
        G9.B_2.w(this, null, new TopicSubscribeJob(this, token, null), 3);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        ArrayMap message = new ArrayMap();
        message.putAll(remoteMessage.getData());
        G9.B_2.w(this, null, (scope, continuation) -> PushMessageCoroutineKt.pushMessageCoroutine(this, message, null, (Continuation) continuation), 3);
    }

    public static void subscribeTopic(String topic) {
        PushHelper.subscribeTopic(topic);
    }

    /** The message text of a push: "message", else "body", else "". */
    public static String getMessageText(ArrayMap message) {
        String text = (String) message.get("message");
        if (text == null) {
            text = (String) message.get("body");
        }
        return text != null ? text : "";
    }

    /** Removes the app's notifications from the tray; chat ones stay when keepChat is set. */
    public static void updateNotifications(Context context, boolean keepChat) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (!keepChat) {
            manager.cancelAll();
            return;
        }
        for (android.service.notification.StatusBarNotification shown : manager.getActiveNotifications()) {
            if (!"chat".equals(shown.getNotification().getChannelId())) {
                manager.cancel(shown.getId());
            }
        }
    }

    private static int number(Object value) {
        try {
            return value != null ? Integer.parseInt(value.toString().trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The suspending form PushContinuation resumes; the handling itself never suspends. */
    public static Object handlePushData(PushMessagingService service, ArrayMap message, WallChatSync connection, Continuation continuation) {
        if (message != null) {
            handlePushData(service, message, connection);
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles one push. A chat push without a connection first reloads the chat rooms
     * (ResponseHandler then calls this again with the chat connection); with one, the room's
     * notification is shown.
     */
    public static void handlePushData(PushMessagingService service, ArrayMap message, WallChatSync connection) {
        String action = message.get("action") != null ? (String) message.get("action") : "";
        String title = (String) message.get("title");
        String text = getMessageText(message);
        String slug = (String) message.get("slug");
        int actionId = number(message.get("action_id"));
        Handler main = new Handler(Looper.getMainLooper());
        if (action.startsWith("chat.")) {
            if (connection == null) {
                WallChatSync chat = MKApp.instance.getChatSync();
                chat.fetchChatRooms(UserApi.getUserGroups(), new ResponseHandler(service, chat, actionId, message));
                return;
            }
            ChatRoom room = connection.getChatRoom(actionId);
            if (room != null) {
                main.post(new PushTask(service, room, title, text, action));
            } else {
                service.showNotificationWithIntent(title, text, slug, action, (String) message.get("action_id"));
            }
        } else if (action.startsWith("meeting.business_card.")) {
            MKApp.instance.getMeetingRepository().loadBusinessCards(new ResponseHandler(service, message, text, action));
        } else if (action.startsWith("auction.")) {
            SurveySyncRepository products = new SurveySyncRepository(service, MKApp.instance.getSlug());
            double bid = message.get("bid") != null ? Double.parseDouble((String) message.get("bid")) : 0;
            products.fetchProducts(new ProductCallback(products, action.endsWith("FINISHED") ? 1 : 0, service, title, bid, actionId));
        } else if (action.startsWith("wall.")) {
            Venue author = AgendaDatabase.findVenue(service, number(message.get("user")));
            main.post(new NotificationIconTask(author, service, slug, title, text, actionId));
        } else {
            new UserApi(service).fetchUser(new ApiCallback(service, 10, message));
        }
    }

    private PendingIntent openIntent(String slug, String action, String id, int requestCode) {
        Intent launch = new Intent(this, MainActivity.class);
        launch.putExtra("slug", slug != null ? slug : MKApp.instance.getSlug());
        launch.putExtra("action", action);
        launch.putExtra("id", id);
        return PendingIntent.getActivity(this, requestCode, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void show(String channel, int id, String title, String text, Bitmap picture, PendingIntent open) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        builder.setLargeIcon(picture);
        builder.setAutoCancel(true);
        builder.setContentIntent(open);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
    }

    public final void showNotificationWithIntent(String title, String text, String slug, String action, String actionId) {
        int id = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        AlarmReceiver.showNotification(this, id, title, text, openIntent(slug, action, actionId, id));
    }

    public final void showChatNotification(String title, String text, String action, int roomId, Bitmap picture) {
        // Chat ids are offset by 200000 and wall ids by 100000, the ids the chat and wall screens
        // cancel, so the two kinds never share a notification or a tap intent.
        show("chat", roomId + 200000, title, text, picture, openIntent(null, action, String.valueOf(roomId), roomId + 200000));
    }

    public final void showWallCommentNotification(String title, String text, String slug, int wallEntryId, Bitmap picture) {
        show("general", wallEntryId + 100000, title, text, picture, openIntent(slug, "wall.comment.VIEW", String.valueOf(wallEntryId), wallEntryId + 100000));
    }

    public final void showBusinessCardNotification(String title, String text, String action, int cardId) {
        AlarmReceiver.showNotification(this, cardId, title, text, openIntent(null, action, String.valueOf(cardId), cardId));
    }

    public final void notifyAuctionChanged(double bid, int productId, String title) {
        AlarmReceiver.showNotification(this, productId, title, String.valueOf(bid), openIntent(null, "auction.CHANGED", String.valueOf(productId), productId));
    }

    public final void notifyAuctionFinished(double bid, int productId, String title) {
        AlarmReceiver.showNotification(this, productId, title, String.valueOf(bid), openIntent(null, "auction.FINISHED", String.valueOf(productId), productId));
    }
}
