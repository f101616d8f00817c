/*
 * No-argument callback bound to a ComposeHostView. Kind 0 looks at the view's previous motion
 * event and, if it was a hover, schedules that event to be sent again. Any other kind returns
 * ComposeHostView.computeValue for the view.
 */
package app.view;

import android.os.SystemClock;
import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HoverCheckAction extends Lambda implements Function0 {
    public final int kind;

    public final ComposeHostView view;

    public HoverCheckAction(ComposeHostView hostView, int kind) {
        super(0);
        this.kind = kind;
        this.view = hostView;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ComposeHostView hostView = this.view;
                MotionEvent motionEvent = hostView.previousMotionEvent;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // 7 = ACTION_HOVER_MOVE, 9 = ACTION_HOVER_ENTER: re-send the last hover event
                    if (actionMasked == 7 || actionMasked == 9) {
                        // The time is stamped before posting, so relayoutTime is already set when
                        // resendMotionEventRunnable later runs from the view's queue. A null or
                        // non-hover event just returns Unit.
                        hostView.relayoutTime = SystemClock.uptimeMillis();
                        hostView.post(hostView.resendMotionEventRunnable);
                    }
                }
                return Unit.INSTANCE;
            default:
                return ComposeHostView.computeValue(this.view);
        }
    }
}
