package wall;

import app.core.UserApi;
import app.ui2.WallCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.WallMessageActivity;
import pl.elnobex.mkonferencja.model.FileInfo;

/**
 * The confirmed deletion of a wall entry (WallMessageActivity): an admin deletes it as admin,
 * anyone else their own entry; the screen closes once it is gone. position is the list row the
 * deletion was asked from.
 */
public final class DeleteConfirmListener implements Function0<Unit> {
    public final WallMessageActivity activity;
    public final FileInfo message;
    public final int position;

    public DeleteConfirmListener(WallMessageActivity activity, FileInfo message, int position) {
        this.activity = activity;
        this.message = message;
        this.position = position;
    }

    @Override
    public final Unit invoke() {
        if (message != null && activity.wallRepository != null) {
            activity.showProgress(activity.getString(R.string.please_wait));
            if (UserApi.isAdmin()) {
                activity.wallRepository.deleteWallEntryAsAdmin(message, new WallCallback(activity, 0));
            } else {
                activity.wallRepository.deleteOwnWallEntry(message, new WallCallback(activity, 0));
            }
        }
        return Unit.INSTANCE;
    }
}
