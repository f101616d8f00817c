package app.tasks;

import pl.elnobex.mkonferencja.activities.BannerActivity;

/** Kind 17: the banner has been shown for its display time, so its screen closes. */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final BannerActivity activity;

    public ActivityTask(int kind, BannerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
