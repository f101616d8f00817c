package tasks;

import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;

/** Kind 15: scrolls the agenda item screen back to its top once its content is laid out. */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final AgendaDetailActivity activity;

    public ScrollRunnable(int kind, AgendaDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.scrollView.scrollTo(0, 0);
    }
}
