package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import pl.elnobex.mkonferencja.manager.PushMessagingService;

/** Job 41, a push received: it is shown as a notification that opens its item in its event. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends EventTestBase {
    /** Follows the splash screens the given screen starts to the MainActivity they open (the banner closed on the way). */
    static MainActivity openedFrom(Activity screen) {
        Intent next = nextStarted(screen);
        while (!next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            if (next.getComponent().getClassName().equals(SplashActivity.class.getName())) {
                screen = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
            }
            next = nextStarted(screen);
        }
        return showMain(next).get();
    }

    @Test
    public void showsAPushThatOpensItsItemInItsEvent() throws Exception {
        // The group's other event is open to all here; the user has been to both.
        server.data().getJSONArray("conferences").getJSONObject(1).put("securityMode", 0).put("securedByCode", false).put("agreementText", "");
        openEvent();
        MainActivity expo = openedFrom(LoginTest.logIn("anna@example.com", "anna123"));
        // The tags dialog's OK opened the notifications: back returns to the default screen, the agenda.
        pressBack(expo.getWindow().getDecorView());
        waitFor("the agenda", () -> findText(expo.getWindow().getDecorView(), "Opening keynote", false) != null);
        EventSwitcherActivity switcher = Robolectric.buildActivity(EventSwitcherActivity.class).setup().get();
        clickText(switcher, "Members' Summit 2027");
        MainActivity summit = openedFrom(switcher);
        waitFor("the summit's agenda", () -> findText(summit.getWindow().getDecorView(), "Closed strategy session", false) != null);

        // In the summit, a push about an Expo session arrives.
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("action", "agenda.VIEW").addData("action_id", "1")
                .addData("slug", "expo2027").addData("title", "Session moved").addData("message", "Now in hall B.").build());

        NotificationManager manager = service.getSystemService(NotificationManager.class);
        waitFor("the notification", () -> Shadows.shadowOf(manager).getAllNotifications().size() == 1);
        Notification shown = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Session moved", Shadows.shadowOf(shown).getContentTitle().toString());
        Intent open = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // The tap switches to that event through the splash, which hands the push's item on.
        Application app = ApplicationProvider.getApplicationContext();
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // the screens started before the tap are behind the user
        }
        MainActivity opened = openedFrom(showMain(open).get());
        assertEquals("expo2027", MKApp.instance.getSlug());
        assertEquals("agenda.VIEW", opened.getIntent().getStringExtra("action"));
        assertEquals("1", opened.getIntent().getStringExtra("id"));
        Intent next = nextStarted(opened);
        assertEquals(AgendaDetailActivity.class.getName(), next.getComponent().getClassName());
        AgendaDetailActivity detail = Robolectric.buildActivity(AgendaDetailActivity.class, next).setup().get();
        waitFor("the session", () -> findText(detail.getWindow().getDecorView(), "Welcome and the year ahead.", true) != null);
    }
}
