package app.callbacks;

import app.ui2.WallCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.WallMessageActivity;

/**
 * Kind 3: an admin confirmed deleting comment id of the wall entry open in a WallMessageActivity;
 * the wall entry is reloaded afterwards.
 */
public final class DeleteCallback implements Function0<Unit> {
    public final int id;
    public final int kind;
    public final WallMessageActivity activity;

    public DeleteCallback(int id, int kind, WallMessageActivity activity) {
        this.id = id;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        if (activity.wallRepository != null) {
            activity.showProgress(activity.getString(R.string.please_wait));
            activity.wallRepository.deleteComment(id, new WallCallback(activity, 1));
        }
        return Unit.INSTANCE;
    }
}
