/*
 * Shows a titled dialog with one EditText and Cancel and OK buttons. The field is stored in input
 * so that the OK listener, a DialogClickListener for this dialog, can read its text.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.base.DialogClickListener;

/**
 * Asks for one line of text; OK hands it to callback (DialogClickListener mode 1).
 */
public final class EditTextDialog extends DialogFragment {
    public String title;
    public Callback callback;
    public EditText input;

    public interface Callback {
        void onResult(String text);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // A new field is created each time the dialog is built and replaces the earlier reference
        // in input.
        input = new EditText(requireContext());
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 1))
                .create();
    }
}
