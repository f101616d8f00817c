package app.events;

import pl.elnobex.mkonferencja.activities.WallMessageActivity;

/**
 * A task posted on a screen's handler; kind 21 closes the wall entry screen when its entry could
 * not be loaded.
 */
public final class PostAction implements Runnable {
    public final int kind;
    public final Object target;

    public PostAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((WallMessageActivity) target).finish();
    }
}
