package actions;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import pl.elnobex.mkonferencja.meeting.MeetingActivity;

/**
 * Results of the screens a MeetingActivity opens. Index 1 is the time slot picker: a chosen range
 * (timestampFrom to timestampTo, epoch seconds) becomes the meeting's time. Nothing launches the
 * index 0 launcher, so its results are ignored.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MeetingActivity activity;
    public final int index;

    public ResultCallback(MeetingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // -1 is Activity.RESULT_OK; the picker sets no result when no slot was chosen.
        if (this.index == 1 && result.getResultCode() == -1 && data != null) {
            this.activity.setTimeRange(data.getIntExtra("timestampFrom", 0), data.getIntExtra("timestampTo", 0));
        }
    }
}
