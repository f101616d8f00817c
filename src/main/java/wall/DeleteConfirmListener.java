package wall;

import app.ui2.WallCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.WallMessageActivity;
import pl.elnobex.mkonferencja.model.FileInfo;

/**
 * The confirmed report of a wall entry (WallMessageActivity), or of one of its comments: position
 * is the comment's id, 0 for the entry itself. The user is told once the report is sent.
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
            activity.wallRepository.reportWallEntry(message, "", position, new WallCallback(activity, 2));
        }
        return Unit.INSTANCE;
    }
}
