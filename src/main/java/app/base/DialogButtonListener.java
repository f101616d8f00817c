/*
 * Routes a MessageDialog button click to one of its three callbacks, chosen by the mode fixed at
 * construction.
 */
package app.base;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final MessageDialog owner;

    public DialogButtonListener(MessageDialog dialog, int i) {
        mode = i;
        owner = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 runs the neutral callback, 1 the cancel one, and any other mode the positive one;
        // a null callback throws NullPointerException.
        switch (mode) {
            case 0:
                owner.onNeutralCallback.invoke();
                return;
            case 1:
                owner.onCancelCallback.invoke();
                return;
            default:
                owner.onPositiveCallback.invoke();
                return;
        }
    }
}
