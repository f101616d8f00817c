package app.tasks;

import app.base.ActionCallback;

/**
 * The button of a progress dialog that offers nothing to undo (kind 15: the wall's video
 * conversion); pressing it only closes the dialog.
 */
public final class DialogAction implements ActionCallback {
    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
    }
}
