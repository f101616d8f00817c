package app.actions;

import android.util.SparseArray;

import app.meeting.TimeSlotsFragment;
import app.meeting.storage.TimeSlotsMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.elnobex.mkonferencja.meeting.MeetingTimeSlotsActivity;

/**
 * Kind 6: the slots of the day page at position changed (MeetingTimeSlotsActivity). A new meeting
 * lies within one day, so the slots checked on the other days are cleared.
 */
public final class PositionCallback implements Function0<Unit> {
    public final int position;
    public final int kind;
    public final Object target;

    public PositionCallback(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        MeetingTimeSlotsActivity activity = (MeetingTimeSlotsActivity) target;
        if (activity.mode == TimeSlotsMode.NewMeetingMode) {
            SparseArray pages = activity.fragmentCache;
            for (int index = 0; index < pages.size(); index++) {
                if (pages.keyAt(index) != position) {
                    ((TimeSlotsFragment) pages.valueAt(index)).clearSelection();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
