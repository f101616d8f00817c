package app.conference;

import pl.elnobex.mkonferencja.activities.ActivityDetailActivity;

/**
 * Posted once the activity detail screen is filled: lays the floating action's margin out again
 * for the final state, collapsed when the activity can't be joined.
 */
public final class ActivityDetailRunnable implements Runnable {
    public final boolean blocked;
    public final ActivityDetailActivity activity;

    public ActivityDetailRunnable(boolean blocked, ActivityDetailActivity activity) {
        this.blocked = blocked;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateBottomMargin(blocked);
    }
}
