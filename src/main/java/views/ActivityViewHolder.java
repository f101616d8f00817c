package views;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.database.SessionEndJob;
import app.database.StatisticsManager;
import pl.elnobex.mkonferencja.MKApp;

/**
 * MKApp's watch on the whole process (kind 1): when the app leaves the foreground the statistics
 * session ends, on the statistics handler, so that a user coming back before it runs keeps the
 * session (UpdateSessionUser clears that handler); and the PIN lock is armed again, so that an
 * event that requires it asks for the PIN when the app comes back.
 */
public final class ActivityViewHolder implements DefaultLifecycleObserver {
    public final int kind;
    public final MKApp app;

    public ActivityViewHolder(int kind, MKApp app) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        app.lockScreenEnabled = true;
        StatisticsManager manager = app.getStatisticsManager();
        manager.mainHandler.post(() -> G9.B_2.w(manager, null,
                new SessionEndJob(manager, (int) (System.currentTimeMillis() / 1000), new D6.b_2(5), null), 3));
    }
}
