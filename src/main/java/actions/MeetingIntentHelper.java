package actions;

import android.content.Intent;

import app.model.Meeting;

/**
 * Reads the meeting a meeting screen is opened with (API 33 and later, where the type is given).
 */
public final class MeetingIntentHelper {
    private MeetingIntentHelper() {
    }

    public static Meeting getMeeting(Intent intent) {
        return intent.getSerializableExtra("meeting", Meeting.class);
    }
}
