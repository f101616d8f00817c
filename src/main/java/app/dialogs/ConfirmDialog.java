/*
 * Builds an AlertDialog from message and the two button texts, all set by the caller before the
 * dialog is shown. The positive handler checks action's type at click time. A Function0 is invoked
 * with no arguments, and a click listener receives the dialog and the button. Any other value, or
 * null, makes the button just close the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

/**
 * Asks to confirm an action: the positive button runs action (a Function0 or a dialog click
 * listener), the negative one only closes.
 */
public final class ConfirmDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    public String message;
    public String negativeText;
    public String positiveText;
    /**
     * Typed as Object so either kind of callback fits; its type is checked only when the positive
     * button is clicked.
     */
    public Object action;

    public static final class Companion {
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setNegativeButton(negativeText, null)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (action instanceof Function0) {
                        ((Function0) action).invoke();
                    } else if (action instanceof DialogInterface.OnClickListener) {
                        ((DialogInterface.OnClickListener) action).onClick(dialog, which);
                    }
                })
                .create();
    }
}
