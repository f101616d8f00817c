package app.ui2;

import app.core.ResultCallback;
import app.network.ApiError;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;

/**
 * Receives the result of a question posted from the agenda item screen (kind 1): the wait dialog
 * closes, then a confirmation or the submit error is shown.
 */
public final class MenuItemComparator implements ResultCallback {
    public final int kind;
    public final AgendaDetailActivity activity;

    public MenuItemComparator(int kind, AgendaDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void deliverData(Object obj) {
        activity.dismissDialog();
        DialogUtils.showMessage(activity, activity.getString(R.string.msg_qa_submitted));
    }

    @Override
    public final void deliverResult(ApiError apiError) {
        activity.dismissDialog();
        // trailing int is the default-arguments mask
        DialogUtils.showConfirm(activity, null, activity.getString(R.string.err_submit), null, activity.getString(R.string.label_ok), null, null, 1013);
    }
}
