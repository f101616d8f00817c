/*
 * Builds a non-cancelable dialog with message and three fields: the new password, its repeat and a
 * numeric code. The positive button is created without a listener and given one in onStart, once
 * the dialog exists. A click then goes to a ClickDispatcher holding this fragment and the dialog,
 * which can leave the dialog open. The fields are public so that handler can read them.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.events.DialogCallback;
import app.ui.ClickDispatcher;
import pl.elnobex.mkonferencja.R;

/**
 * The last step of a password reset: message, then the new password twice and the code that was
 * sent. OK checks them and sends the reset (ClickDispatcher 18, which keeps the dialog open while
 * a field is wrong) for callback.
 */
public final class MessageDialogFragment extends DialogFragment {
    public DialogCallback callback;
    public String message;
    public EditText passwordField;
    public EditText confirmField;
    public EditText codeField;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        passwordField = field(layout, R.string.hint_new_password, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmField = field(layout, R.string.hint_repeat_password, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        codeField = field(layout, R.string.hint_code, InputType.TYPE_CLASS_NUMBER);
        // Back presses and taps outside do not close the dialog; only its buttons do.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setView(layout)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    private EditText field(LinearLayout layout, int hint, int type) {
        EditText field = new EditText(requireContext());
        field.setHint(hint);
        field.setInputType(type);
        layout.addView(field);
        return field;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getButton returns the button only once the dialog is shown, so the listener is attached
        // in onStart rather than in onCreateDialog. Setting it on the button itself replaces the
        // default handler, which would close the dialog on every click.
        AlertDialog dialog = (AlertDialog) getDialog();
        // getDialog is null when the fragment is used without a dialog.
        if (dialog != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(this, 18, dialog));
        }
    }
}
