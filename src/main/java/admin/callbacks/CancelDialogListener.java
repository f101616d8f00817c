/*
 * Handles a dialog button press using an int selector fixed at construction. PushClickListener
 * uses it with 0 for the negative button of the push confirmation.
 */
package admin.callbacks;

import android.content.DialogInterface;

import pl.elnobex.mkonferencja.admin.AdminPushActivity;
import pl.elnobex.mkonferencja.meeting.MeetingActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    // 0 cancels the dialog; other values do nothing.
    public final int action;

    public CancelDialogListener(int action) {
        this.action = action;
    }

    private final void noOp(DialogInterface dialogInterface, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                int requestCode = AdminPushActivity.REQUEST_CODE;
                u9.h.e(dialogInterface, "dialog");
                // cancel() closes the dialog and, unlike dismiss(), also fires any cancel listener
                // registered on it.
                dialogInterface.cancel();
                return;
            }
            case 1:
                break;
            default: {
                int requestCode = MeetingActivity.REQUEST_CODE;
                break;
            }
        }
    }
}
