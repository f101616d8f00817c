/*
 * Receives page events through the three overrides a, b and c and routes them by the mode chosen
 * at construction. In mode 0 only c acts, saving the selected page index on the event switcher
 * screen and in its preferences. In mode 1, a and c both call b(false) on the held a3.b_2. In mode
 * 2 each event is passed on to every callback in the held list.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;

public final class PageChangeDispatcher extends b3.i_2 {
    // 0: event switcher page tracking, 1: lifecycle enforcer, 2: fan-out to a callback list.
    public final int mode;
    /**
     * Holds the activity, the a3.b_2 object or an ArrayList of callbacks, depending on mode. The
     * casts below throw ClassCastException if the object does not match the mode.
     */
    public final Object callbacks;

    public PageChangeDispatcher(int i, Object obj) {
        super();
        this.mode = i;
        this.callbacks = obj;
    }

    /**
     * The no-argument form starts mode 2 with an empty list sized for three callbacks.
     */
    public PageChangeDispatcher() {
        super();
        this.mode = 2;
        this.callbacks = new ArrayList(3);
    }

    @Override
    public void a(int i) {
        switch (this.mode) {
            case 1:
                ((a3.b_2) this.callbacks).b(false);
                return;
            case 2:
                try {
                    ArrayList arrayList = (ArrayList) this.callbacks;
                    // The size is read once, so a callback appended during dispatch is not reached
                    // in this pass.
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((b3.i_2) arrayList.get(i2)).a(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void b(int i, float f, int i2) {
        switch (this.mode) {
            case 2:
                try {
                    ArrayList arrayList = (ArrayList) this.callbacks;
                    int size = arrayList.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        ((b3.i_2) arrayList.get(i3)).b(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public final void c(int i) {
        switch (this.mode) {
            case 0:
                EventSwitcherActivity eventSwitcherActivity = (EventSwitcherActivity) this.callbacks;
                eventSwitcherActivity.position = i;
                // The value comes first and the key second, so a selected index such as 2 is
                // stored under activeGroupPosition.
                eventSwitcherActivity.publicConfigPrefs.putInt(i, "activeGroupPosition");
                return;
            case 1:
                ((a3.b_2) this.callbacks).b(false);
                return;
            // Unlike a and b, c treats any mode other than 0 and 1 as the list mode, so callbacks
            // must be an ArrayList for those values.
            default:
                try {
                    ArrayList arrayList = (ArrayList) this.callbacks;
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((b3.i_2) arrayList.get(i2)).c(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }
}
