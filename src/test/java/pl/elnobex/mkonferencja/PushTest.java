package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.manager.PushMessagingService;

/** Job 41, a push received: it is shown as a notification that opens its item in the event. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends EventTestBase {
    @Test
    public void showsAPushThatOpensItsArticle() {
        openEvent();
        LoginTest.logIn("anna@example.com", "anna123");
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("action", "article.VIEW").addData("action_id", "2")
                .addData("slug", "expo2027").addData("title", "Doors open").addData("message", "Hall A opens at 9.").build());

        NotificationManager manager = service.getSystemService(NotificationManager.class);
        waitFor("the notification", () -> Shadows.shadowOf(manager).getAllNotifications().size() == 1);
        Notification shown = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Doors open", Shadows.shadowOf(shown).getContentTitle().toString());
        Intent open = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("article.VIEW", open.getStringExtra("action"));
        assertEquals("2", open.getStringExtra("id"));
    }
}
