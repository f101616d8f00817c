package app.base;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Immutable wrapper around a single activity, with no other state. It is the activity's app
 * update listener: a downloaded update is completed.
 */
public final class ActivityHolder implements InstallStateUpdatedListener {
    public final BaseActivity activity;

    public ActivityHolder(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED && activity.updateManager != null) {
            activity.updateManager.completeUpdate();
        }
    }

}
