/*
 * Supplies the action passed to the speaker contact dialogs; a() takes no arguments and returns
 * Unit in every case. Mode 0 starts the business card screen. Any other mode shows a sending
 * message and asks the app-wide MeetingRepository to send the user's card to the current speaker,
 * and SpeakerCallback handles the outcome.
 */
package app.ui2;

import android.content.Intent;

import app.model.AgendaItemRoom;
import app.meeting.storage.MeetingRepository;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.BusinessCardActivity;
import pl.elnobex.mkonferencja.activities.SpeakerActivity;

public final class SpeakerCardAction implements t9.a_2 {
    // 0 opens the business card editor, anything else sends the card to the speaker.
    public final int mode;
    public final SpeakerActivity activity;


    @Override
    public final Object a() {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SpeakerActivity speakerActivity = this.activity;
        switch (mode) {
            case 0:
                SpeakerActivityCompanion companion = SpeakerActivity.Companion;
                T8.b_2 intentOptions = new T8.b_2(6);
                // Only this branch allows a null activity, and then it just returns Unit; the
                // other branch calls the activity directly.
                if (speakerActivity != null) {
                    Intent intent = new Intent(speakerActivity, BusinessCardActivity.class);
                    // The intent is handed to intentOptions.b before startActivity, so whatever
                    // that call adds is in place at launch.
                    intentOptions.b(intent);
                    speakerActivity.startActivity(intent, null);
                    speakerActivity.overridePendingTransition(R.anim.no_translation, R.anim.slide_down_fast);
                }
                return unit;
            default:
                SpeakerActivityCompanion companion2 = SpeakerActivity.Companion;
                // The message is shown before the request is made, so it appears even if sending
                // fails later.
                speakerActivity.showMessageRes(R.string.meeting_speaker_send);
                MKApp.Companion.getClass();
                MKApp di = MKApp.di;
                u9.h.b(di);
                MeetingRepository meetingRepository = di.getMeetingRepository();
                AgendaItemRoom agendaItemRoom = speakerActivity.speaker;
                u9.h.b(agendaItemRoom);
                // The card goes to the current speaker's user, with the result handled by a
                // SpeakerCallback in mode 2.
                meetingRepository.sendBusinessCard(agendaItemRoom.userId, new SpeakerCallback(speakerActivity, 2));
                return unit;
        }
    }

    public SpeakerCardAction(SpeakerActivity speakerActivity, int i) {
        this.mode = i;
        this.activity = speakerActivity;
    }

}
