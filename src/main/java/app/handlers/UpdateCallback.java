package app.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.base.BaseActivity;
import kotlin.jvm.internal.Ref;

/**
 * The end of the update check (kind 2, the only one made): when an update is available, the
 * update flow starts, the immediate kind when the flag (plainUpdate: this version is below the
 * required one) is set, the flexible kind otherwise; the result comes back as request 100011.
 */
public final class UpdateCallback implements OnCompleteListener<Object> {
    public final Ref.BooleanRef flag;
    public final BaseActivity owner;

    public UpdateCallback(Ref.BooleanRef flag, int kind, BaseActivity owner) {
        this.flag = flag;
        this.owner = owner;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (!task.isSuccessful() || owner.updateManager == null) {
            return;
        }
        AppUpdateInfo info = (AppUpdateInfo) task.getResult();
        int type = flag.element ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type)) {
            try {
                owner.updateManager.startUpdateFlowForResult(info, type, owner, 100011);
            } catch (Exception ignored) {
            }
        }
    }
}
