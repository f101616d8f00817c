package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import app.sync.EncryptedPrefs;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.receiver.AlarmReceiver;

/** Job 12: a bookmarked agenda item gets a reminder alarm, which posts a notification. */
@RunWith(RobolectricTestRunner.class)
public class AgendaReminderTest extends EventTestBase {
    @Test
    public void bookmarkingSchedulesAReminderThatNotifies() throws Exception {
        // The keynote starts tomorrow, so its reminder is still ahead whenever the test runs.
        long start = System.currentTimeMillis() / 1000 + 86400;
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("agenda_items").getJSONObject(0)
                .put("start_ts", start).put("end_ts", start + 3600);
        MainActivity main = showMain(openEvent()).get();
        // The tags dialog's OK opened the notifications: back returns to the default screen, the agenda.
        pressBack(main.getWindow().getDecorView());
        // Reminders for bookmarked items, as the settings screen stores the choice.
        new EncryptedPrefs("config_expo2027", false).putString("notify_type", "notify_type_fav");
        waitFor("the agenda", () -> findText(main.getWindow().getDecorView(), "Opening keynote", true) != null);
        View row = findText(main.getWindow().getDecorView(), "Opening keynote", true);
        while (row.findViewById(R.id.icon) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.icon));

        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        waitFor("the reminder alarm", () -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Five minutes (the default lead time) before the keynote's start.
        assertEquals((start - 5 * 60) * 1000, alarm.getTriggerAtMs());

        Intent fired = Shadows.shadowOf(alarm.operation).getSavedIntent();
        new AlarmReceiver().onReceive(main, fired);
        Notification shown = Shadows.shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2_000_001);
        assertEquals("Opening keynote", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertTrue(tap.getComponent().getClassName().endsWith("MainActivity"));
        assertEquals("agenda.VIEW", tap.getStringExtra("action"));

        // The tap opens the event's agenda with the item's details on top.
        MainActivity opened = showMain(tap).get();
        Intent next = nextStarted(opened);
        assertEquals(AgendaDetailActivity.class.getName(), next.getComponent().getClassName());
        AgendaDetailActivity detail = Robolectric.buildActivity(AgendaDetailActivity.class, next).setup().get();
        waitFor("the item's description", () -> findText(detail.getWindow().getDecorView(), "Welcome and the year ahead.", true) != null);
        waitFor("the item's speaker", () -> findText(detail.getWindow().getDecorView(), "Dr Sara Kowalska", true) != null);
    }
}
