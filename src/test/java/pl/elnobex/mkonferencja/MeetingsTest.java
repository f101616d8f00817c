/*
 * Drives the meetings screens as a logged-in user and then reads back what the server stored,
 * through meeting(id). Data a test needs is put into server.data() before openAs, so the app
 * fetches it with the event. Each screen a tap starts is built from the intent that screen
 * started, with Robolectric.buildActivity. A picked result is handed back by hand with
 * receiveResult, because Robolectric runs neither on its own.
 */
package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.ProfileActivity;
import pl.elnobex.mkonferencja.meeting.MeetingActivity;
import pl.elnobex.mkonferencja.meeting.MeetingPreviewActivity;
import pl.elnobex.mkonferencja.meeting.MeetingTimeSlotsActivity;
import pl.elnobex.mkonferencja.receiver.AlarmReceiver;

/** Job 22: meetings, their answers, the time slots and the reminder. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest extends LoggedInTestBase {
    /**
     * The id is taken as the entry's 1-based place in the meetings array. meeting(3) is therefore
     * null until the server stores a third meeting, and the waits after each sent invitation rely
     * on this.
     */
    private JSONObject meeting(int id) {
        return server.data().optJSONArray("conferences").optJSONObject(0).optJSONObject("data").optJSONArray("meetings").optJSONObject(id - 1);
    }

    /** Tom's list names Anna, who invited him to the Lounge; he accepts from the meeting's screen and is reminded 15 minutes before. */
    @Test
    public void acceptsAnInvitationAndIsRemindedOfIt() throws Exception {
        // The meeting (and the event's meeting day) is tomorrow, so its reminder is still ahead whenever the test runs.
        LocalDate tomorrow = LocalDate.now(ZoneId.of("Europe/Warsaw")).plusDays(1);
        // Epoch seconds of 10:00 tomorrow, Warsaw time. Setting when_until to when + 1800 gives a
        // 30-minute meeting, and place 3 is the Lounge, as the edit test's assert on place shows.
        long when = tomorrow.atTime(10, 0).atZone(ZoneId.of("Europe/Warsaw")).toEpochSecond();
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("config")
                .put("meeting_date_from", tomorrow.toString()).put("meeting_date_to", tomorrow.toString());
        meeting(1).put("when", when).put("when_until", when + 1800).put("place", 3);
        MainActivity main = openAs("tom@example.com", "tom123", 23);
        waitForText(main, "Anna Zielińska");
        tapMenuItem(main, R.id.action_meeting_notifications);
        clickText(main, "Anna Zielińska");
        MeetingPreviewActivity preview = Robolectric.buildActivity(MeetingPreviewActivity.class, nextStarted(main, MeetingPreviewActivity.class)).setup().get();
        // The Lounge has a photo: its name above the card, and the meeting's date, note and status in it.
        waitForText(preview, "Partnership talk");
        assertEquals("Lounge", preview.binding.nameView.getText().toString());
        assertEquals(preview.getString(R.string.meeting_state_awaiting_you), preview.binding.statusView.getText().toString());
        // The end time comes from when_until: 10:00 plus 1800 s gives 10:30. Only the suffix is
        // compared, because the date in front changes with the day the test runs.
        assertEquals(true, preview.binding.dateView.getText().toString().endsWith(", 10:00 AM - 10:30 AM"));
        // Waiting for "Reject" makes sure the answer buttons are shown before "Accept" is clicked.
        waitForText(preview, "Reject");
        clickText(preview, "Accept");
        clickText(LoginTest.messageDialog(preview, "MessageDialog").getWindow().getDecorView(), "Yes");
        waitFor("the meeting accepted", () -> meeting(1).optInt("meeting_status") == 1);

        // Accepting the meeting is what schedules the reminder, so the next alarm is read only
        // after the accept is stored.
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) preview.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The reminder is due 15 minutes (900 s) before the start, and is given in milliseconds.
        // For a meeting at when = T, it fires at (T − 900) × 1000.
        assertEquals((when - 900) * 1000, alarm.getTriggerAtMs());
        // Robolectric does not fire alarms, so the intent saved in the alarm's PendingIntent is
        // handed straight to AlarmReceiver, and the notification it posts is then read.
        new AlarmReceiver().onReceive(preview, Shadows.shadowOf(alarm.operation).getSavedIntent());
        Notification shown = Shadows.shadowOf((NotificationManager) preview.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(400_001);
        assertEquals(preview.getString(R.string.meeting_share_prefix) + " - Anna Zielińska", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** Anna opens the meeting she set up with Tom and changes its note and place through the preview's Edit meeting button. */
    @Test
    public void editsOwnMeetingFromItsPreview() {
        MainActivity main = openAs("anna@example.com", "anna123", 23);
        waitForText(main, "Tom Baker");
        clickText(main, "Tom Baker");
        MeetingPreviewActivity preview = Robolectric.buildActivity(MeetingPreviewActivity.class, nextStarted(main, MeetingPreviewActivity.class)).setup().get();
        waitForText(preview, "Partnership talk");
        // For the meeting's own creator, the preview's main button edits the meeting instead of
        // answering it.
        assertEquals("Edit meeting", preview.binding.primaryButton.getText().toString());
        tap(preview.binding.primaryButton);
        MeetingActivity form = Robolectric.buildActivity(MeetingActivity.class, nextStarted(preview, MeetingActivity.class)).setup().get();
        LoginTest.assertFieldsNamed(form.getWindow().getDecorView());
        type(form.binding.noteInput, "Partnership talk and slides");
        tap(form.binding.placeSpinner);
        // Tapping the place field opens a dialog that lists the places, and the place is picked
        // from that dialog.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Lounge");
        waitFor("the place shown", () -> "Lounge".equals(form.binding.placeSpinner.getText().toString()));
        tap(form.binding.confirmButton);
        waitFor("the note changed on the server", () -> "Partnership talk and slides".equals(meeting(1).optString("why")));
        assertEquals(3, meeting(1).optInt("place"));
    }

    /** Anna invites Sara from her profile to a picked place for a time picked on the slot grid (Sara's booked slots fetched first). */
    @Test
    public void invitesAParticipantForAPickedTime() {
        MainActivity main = openAs("anna@example.com", "anna123", 13);
        tapListRow(main, "Sara Kowalska");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, nextStarted(main, ProfileActivity.class)).setup().get();
        tap(profile.binding.meetButton);
        MeetingActivity form = Robolectric.buildActivity(MeetingActivity.class, nextStarted(profile, MeetingActivity.class)).setup().get();
        // Nothing else on the form is touched until this fetch has filled blockedTimeSlots.
        waitFor("Sara's booked slots", () -> form.blockedTimeSlots != null);
        // The card shows whom the meeting is with, and opens her profile.
        waitFor("Sara on the card", () -> findText(form.binding.cardView, "Sara Kowalska", true) != null);
        tap(form.binding.cardView);
        // Tapping the card must start the profile screen. The check is made here so that the next
        // screen started from the form is the slot grid.
        nextStarted(form, ProfileActivity.class);
        tap(form.binding.dateInput);
        Intent pick = nextStarted(form, MeetingTimeSlotsActivity.class);
        MeetingTimeSlotsActivity slots = Robolectric.buildActivity(MeetingTimeSlotsActivity.class, pick).setup().get();
        // Two tiles, each 15 minutes long, starting at 12:00 and 12:15. Together they make 12:00
        // to 12:30, the 1800 s checked below.
        tapSlot(slots, "12:00");
        tapSlot(slots, "12:15");
        assertEquals("Confirm", slots.binding.secondButton.getText().toString());
        tap(slots.binding.secondButton);
        waitFor("the slots chosen", slots::isFinishing);
        // The slot grid's result code and intent are delivered to the form by hand, as a real
        // return from that screen would deliver them.
        Shadows.shadowOf(form).receiveResult(pick, Shadows.shadowOf(slots).getResultCode(), Shadows.shadowOf(slots).getResultIntent());
        tap(form.binding.placeSpinner);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Lounge");
        waitFor("the place shown", () -> "Lounge".equals(form.binding.placeSpinner.getText().toString()));
        type(form.binding.noteInput, "Booth visit");
        tap(form.binding.confirmButton);

        waitFor("the invitation on the server", () -> meeting(3) != null);
        assertEquals("Booth visit", meeting(3).optString("why"));
        assertEquals(3, meeting(3).optInt("invited"));
        // SimpleDateFormat uses the default time zone, so the stored epoch seconds are read back
        // as the local start time.
        assertEquals("12:00", new SimpleDateFormat("HH:mm").format(meeting(3).optLong("when") * 1000));
        assertEquals(1800, meeting(3).optLong("when_until") - meeting(3).optLong("when"));
    }

    /** Meetings set by their times (type 2): Anna invites Sara for a day and a start and end time picked in their dialogs. */
    @Test
    public void invitesForPickedStartAndEndTimes() throws Exception {
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("config").put("meeting_type", 2);
        MainActivity main = openAs("anna@example.com", "anna123", 13);
        tapListRow(main, "Sara Kowalska");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, nextStarted(main, ProfileActivity.class)).setup().get();
        tap(profile.binding.meetButton);
        MeetingActivity form = Robolectric.buildActivity(MeetingActivity.class, nextStarted(profile, MeetingActivity.class)).setup().get();
        LoginTest.assertFieldsNamed(form.getWindow().getDecorView());
        // The y coordinates in the window, taken from index 1, tell which field is drawn higher: a
        // smaller y lies above.
        int[] start = new int[2], end = new int[2];
        form.binding.startTimeInput.getLocationInWindow(start);
        form.binding.endTimeInput.getLocationInWindow(end);
        assertTrue("the start time's field stands above the end time's", start[1] < end[1]);

        tap(form.binding.dateInput);
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 2 is March and this picks 17 March 2027, which the
        // assert below expects as "2027-03-17".
        day.updateDate(2027, 2, 17);
        tap(day.getButton(DialogInterface.BUTTON_POSITIVE));
        pickTime(form.binding.startTimeInput, 12, 0);
        // A start at 12:00 and an end at 12:30 should be stored 1800 s apart.
        pickTime(form.binding.endTimeInput, 12, 30);
        type(form.binding.noteInput, "Coffee");
        tap(form.binding.confirmButton);
        waitFor("the invitation on the server", () -> meeting(3) != null);
        assertEquals("2027-03-17 12:00", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(meeting(3).optLong("when") * 1000));
        assertEquals(1800, meeting(3).optLong("when_until") - meeting(3).optLong("when"));
    }

    /** Taps the time field and sets the time in the dialog it opens. */
    private static void pickTime(View field, int hour, int minute) {
        tap(field);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Anna marks two slots of her own on the slot grid the meetings screen opens, and the server keeps them. */
    @Test
    public void keepsTheUsersSlots() throws Exception {
        MainActivity main = openAs("anna@example.com", "anna123", 23);
        // The button may appear only after the meetings screen has loaded, so the test waits until
        // it is shown before reading its text.
        waitFor("the slots button", () -> main.findViewById(R.id.button_pick_date) != null && main.findViewById(R.id.button_pick_date).isShown());
        assertEquals("My time slots", ((TextView) main.findViewById(R.id.button_pick_date)).getText().toString());
        tap(main.findViewById(R.id.button_pick_date));
        MeetingTimeSlotsActivity slots = Robolectric.buildActivity(MeetingTimeSlotsActivity.class, nextStarted(main, MeetingTimeSlotsActivity.class)).setup().get();
        tapSlot(slots, "09:00");
        tapSlot(slots, "09:15");
        tap(slots.binding.secondButton);
        waitFor("the screen closed", slots::isFinishing);
        // The server keeps the user's slots under "state" → "meetingSlots", keyed by the string
        // "4".
        JSONArray kept = server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("state").getJSONObject("meetingSlots").getJSONArray("4");
        assertEquals(2, kept.length());
        // Each stored slot is an epoch-seconds start. Entry 1 is the second tile tapped, 09:15.
        assertEquals("09:15", new SimpleDateFormat("HH:mm").format(kept.getLong(1) * 1000));
    }

    /** Taps the grid's slot that starts at the given time, scrolling to it. */
    private static void tapSlot(Activity in, String time) {
        View[] found = new View[1];
        waitFor("the " + time + " slot", () -> {
            found[0] = slot(in.getWindow().getDecorView(), time);
            // The lists scroll further only while the tile is not found, so each poll of waitFor
            // looks further down the grid.
            if (found[0] == null) {
                scrollLists(in.getWindow().getDecorView());
            }
            return found[0] != null;
        });
        View row = found[0];
        // The tile's name is a text view that does not take the tap itself. The loop climbs to the
        // nearest clickable ancestor, the tile's row.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    private static View slot(View view, String time) {
        // getText returns a CharSequence that need not be a String, so contentEquals compares the
        // characters where equals could fail.
        return findView(view, v -> v.getId() == R.id.tile_name && v.isShown() && time.contentEquals(((TextView) v).getText()));
    }
}
