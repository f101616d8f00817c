/*
 * Builds a message dialog with Cancel and OK; the OK tap goes to a DialogClickListener given this
 * fragment and mode 7, while Cancel only closes it.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.base.DialogClickListener;
import kotlin.jvm.functions.Function0;

/**
 * Shows a message; OK runs action (DialogClickListener mode 7).
 */
public final class SimpleActionDialog extends DialogFragment {
    /**
     * Read once when the dialog is built, so it must be set before the fragment is shown.
     */
    public String message;
    public Function0 action;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 7))
                .create();
    }
}
