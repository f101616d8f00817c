/*
 * Builds the question dialog in onCreateDialog from a multi-line text field and an AlertDialog
 * with Cancel and Send. Send trims the text and passes it to listener's submitComment only when a
 * listener is set and some text remains.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ui2.CheckedChangeListener;
import pl.elnobex.mkonferencja.R;

/**
 * Asks a question about an agenda item; Send hands the text to listener (submitComment), unless
 * it is blank.
 */
public final class AskQuestionDialog extends DialogFragment {
    public CheckedChangeListener listener;
    public EditText input;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // input is kept in a field so the Send handler reads what the user typed; it is replaced
        // each time the dialog is rebuilt.
        input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // At least three lines tall, so the field reads as a text area.
        input.setMinLines(3);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_questions)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.action_send, (dialog, which) -> {
                    // After trimming, input of only spaces is empty and nothing is sent; the
                    // dialog closes either way.
                    String text = input.getText().toString().trim();
                    if (listener != null && !text.isEmpty()) {
                        listener.submitComment(text);
                    }
                })
                .create();
    }
}
