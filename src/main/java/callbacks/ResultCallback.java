package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Date;

import app.adapters.ItemBinder;
import app.adapters.ViewHolder;
import app.meetings.MeetingsFragment;
import pl.elnobex.mkonferencja.meeting.MeetingTimeSlotsActivity;

/**
 * Kind 2 labels the day tabs of a MeetingTimeSlotsActivity; any other kind takes the result of the
 * screen a MeetingsFragment opened and reloads the list when it changed something.
 */
public final class ResultCallback implements ItemBinder, ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void bind(ViewHolder holder, int position) {
        MeetingTimeSlotsActivity activity = (MeetingTimeSlotsActivity) this.target;
        // slotTimes holds each day's start in epoch milliseconds.
        long day = ((Number) activity.slotTimes.get(position)).longValue();
        holder.setText(activity.dateFormat != null ? activity.dateFormat.format(new Date(day)) : null);
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            ((MeetingsFragment) this.target).refreshJob();
        }
    }
}
