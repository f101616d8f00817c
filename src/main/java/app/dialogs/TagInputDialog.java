/*
 * Creates the text field in onCreateDialog and attaches a MultiTextWatcher of kind 1 that is given
 * this fragment. onStart then looks up the dialog's OK button, keeps it in confirmButton and
 * enables it by the current text length. The button exists only once the dialog has started, which
 * is why the lookup waits for onStart rather than happening at creation.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;

import app.ui2.DialogClickListener;
import app.ui2.MultiTextWatcher;

/**
 * Asks for a name of more than three characters (the OK button stays off until then); OK hands it
 * to listener (DialogClickListener kind 3).
 */
public final class TagInputDialog extends DialogFragment {
    public String title;
    public Listener listener;
    /**
     * Filled by onCreateDialog, while confirmButton is filled by onStart; both are null before
     * those run.
     */
    public TextInputEditText input;
    public android.view.View confirmButton;

    public interface Listener {
        void onTextChanged(String text);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        input = new TextInputEditText(requireContext());
        input.addTextChangedListener(new MultiTextWatcher(1, this));
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 3, input))
                .create();
    }

    @Override
    public final void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            confirmButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // The test length() > 3 needs four or more characters: "abc" leaves OK disabled and
            // "abcd" enables it. It runs on every start, so a dialog shown again reflects text
            // already typed.
            confirmButton.setEnabled(input.length() > 3);
        }
    }
}
