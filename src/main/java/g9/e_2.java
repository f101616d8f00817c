package g9;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.meeting.TimeSlotsFragment;
import app.model.Meeting;
import pl.elnobex.mkonferencja.view.DateEditText;

/**
 * One-argument callback; kind picks what it does with the value, capture is the object it acts
 * on. Kind 4 (DateEditText's date picker) writes the confirmed selection, in epoch milliseconds,
 * into the DateEditText held in capture. Kind 5 (the time slot grid of a TimeSlotsFragment) opens
 * the meeting of a tapped slot (select).
 */
public final class e_2 implements Function1 {
    public final int kind;
    public final Object capture;

    public e_2(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 5) {
            ((TimeSlotsFragment) this.capture).openMeeting((Meeting) value);
            return Unit.INSTANCE;
        }
        DateEditText.setDateFromMillis((DateEditText) this.capture, (Long) value);
        return Unit.INSTANCE;
    }

    public final void select(Meeting meeting) {
        invoke(meeting);
    }
}
