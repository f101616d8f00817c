package app.actions;

import android.util.SparseArray;

import app.meeting.TimeSlotsFragment;
import app.meeting.storage.TimeSlotsMode;
import kotlin.Unit;
import pl.elnobex.mkonferencja.meeting.MeetingTimeSlotsActivity;

/**
 * Kind 6: a range was marked on the day page at position (MeetingTimeSlotsActivity). A new meeting
 * lies within one day, so the slots marked on the other days are cleared.
 */
public final class PositionCallback implements t9.a_2, Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public PositionCallback(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        MeetingTimeSlotsActivity activity = (MeetingTimeSlotsActivity) target;
        if (activity.mode == TimeSlotsMode.NewMeetingMode) {
            SparseArray<TimeSlotsFragment> pages = activity.fragmentCache;
            for (int index = 0; index < pages.size(); index++) {
                if (pages.keyAt(index) != position) {
                    pages.valueAt(index).clearSelection();
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        a();
    }
}
