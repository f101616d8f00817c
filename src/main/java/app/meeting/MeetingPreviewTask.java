/*
 * Runs the actions MeetingPreviewActivity hands over as callbacks, with kind choosing which. Kind
 * 0 accepts the meeting: when the meetings_notifications flag is on and the start is at least 15
 * minutes away, it first sets an AlarmManager reminder, then resends the meeting's fields with the
 * accepted status. Kind 1 builds a UserApi, and any other kind cancels an accepted meeting or
 * rejects any other.
 */
package app.meeting;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.sync.AppConfig;
import app.sync.AgendaDatabase;

import app.core.UserApi;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.meeting.MeetingPreviewActivity;
import pl.elnobex.mkonferencja.receiver.AlarmReceiver;

import app.model.Meeting;
import app.meeting.storage.MeetingRepository;
import app.meeting.storage.MeetingStatus2;
import pl.elnobex.mkonferencja.model.CurrentUser;
import app.model.Venue;

public final class MeetingPreviewTask implements t9.a_2 {
    // Selects which action this task performs.
    public final int kind;
    public final MeetingPreviewActivity activity;

    public MeetingPreviewTask(MeetingPreviewActivity meetingPreviewActivity, int i) {
        this.kind = i;
        this.activity = meetingPreviewActivity;
    }

    /**
     * Kind 0 and the default return Unit; kind 1 returns the new UserApi.
     */
    @Override
    public final Object a() {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MeetingPreviewActivity meetingPreviewActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MeetingPreviewActivity.REQUEST_CODE;
                AppConfig settings = meetingPreviewActivity.getSettings();
                if (settings != null && settings.getFlag("meetings_notifications")) {
                    // Meeting times are in seconds, so the clock is divided by 1000 before the
                    // comparison.
                    long currentTimeMillis = System.currentTimeMillis() / 1000;
                    Meeting meeting = meetingPreviewActivity.meeting;
                    // Schedule a reminder 15 minutes before the meeting starts.
                    if (meeting.start - 900 >= currentTimeMillis) {
                        Context applicationContext = meetingPreviewActivity.getApplicationContext();
                        new Handler(Looper.getMainLooper());
                        applicationContext.getApplicationContext();
                        // profile is read below for its id, so this path needs a logged-in user.
                        CurrentUser profile = UserApi.getProfile();
                        AlarmManager alarmManager = (AlarmManager) meetingPreviewActivity.getSystemService("alarm");
                        Intent intent = new Intent(meetingPreviewActivity, (Class<?>) AlarmReceiver.class);
                        Meeting meeting2 = meetingPreviewActivity.meeting;
                        intent.putExtra("meeting", meeting2);
                        Meeting meeting3 = meetingPreviewActivity.meeting;
                        intent.putExtra("meetingId", meeting3.id);
                        MKApp mKApp2 = MKApp.instance;
                        // The extras give AlarmReceiver the meeting, its id, the session slug and
                        // the type meeting.
                        intent.putExtra("slug", (String) mKApp2.getSession().slug);
                        intent.putExtra("type", "meeting");
                        String string = meetingPreviewActivity.getString(2131952257);
                        Meeting meeting4 = meetingPreviewActivity.meeting;
                        Meeting meeting5 = meetingPreviewActivity.meeting;
                        // The venue is looked up by the other side's id: invited when the current
                        // user created the meeting, createdBy otherwise.
                        Venue findVenue = AgendaDatabase.findVenue(meetingPreviewActivity, (meeting4.createdBy == profile.id ? meeting5.invited : meeting5.createdBy));
                        intent.putExtra("title", string + " - " + (findVenue != null ? findVenue.getName() : null));
                        Meeting meeting6 = meetingPreviewActivity.meeting;
                        // The request code is the id plus 400000, so each meeting gets its own
                        // PendingIntent; for id 12 it is 400012.
                        PendingIntent broadcast = PendingIntent.getBroadcast(meetingPreviewActivity, meeting6.id + 400000, intent, 201326592);
                        Meeting meeting7 = meetingPreviewActivity.meeting;
                        // 1000L makes the product long, so a start of 3,000,000 s gives
                        // 3,000,000,000 ms instead of overflowing int; 900000 ms is 15 minutes, so
                        // the alarm fires at 2,999,100,000.
                        long j = (meeting7.start * 1000L) - 900000L;
                        // A null AlarmManager skips the reminder, but the acceptance below is
                        // still sent.
                        if (alarmManager != null) {
                            alarmManager.set(0, j, broadcast);
                        }
                    }
                }
                // The status change runs whether or not a reminder was set.
                meetingPreviewActivity.showMessageRes(2131952523);
                MeetingRepository meetingRepository = (MeetingRepository) meetingPreviewActivity.repository.getValue();
                Meeting meeting8 = meetingPreviewActivity.meeting;
                int i3 = meeting8.id;
                Meeting meeting9 = meetingPreviewActivity.meeting;
                String str = meeting9.description;
                Meeting meeting10 = meetingPreviewActivity.meeting;
                int i4 = meeting10.start;
                Meeting meeting11 = meetingPreviewActivity.meeting;
                int i5 = meeting11.end;
                Meeting meeting12 = meetingPreviewActivity.meeting;
                // Description, start, end and place are resent unchanged with STATUS_ACCEPTED; the
                // kind 0 callback closes the screen on success.
                meetingRepository.changeMeeting(i3, str, i4, i5, meeting12.placeId, MeetingStatus2.STATUS_ACCEPTED, new MeetingPreviewCallback(meetingPreviewActivity, 0));
                return unit;
            case 1:
                int i6 = MeetingPreviewActivity.REQUEST_CODE;
                // Each call builds a fresh UserApi on the application context.
                return new UserApi(meetingPreviewActivity.getApplicationContext());
            default:
                Meeting meeting13 = meetingPreviewActivity.meeting;
                // A null meeting counts as not accepted and is rejected.
                if ((meeting13 != null ? meeting13.meetingStatus : null) == MeetingStatus2.STATUS_ACCEPTED) {
                    meetingPreviewActivity.updateStatus(MeetingStatus2.STATUS_CANCELED);
                } else {
                    meetingPreviewActivity.updateStatus(MeetingStatus2.STATUS_REJECTED);
                }
                return unit;
        }
    }
}
