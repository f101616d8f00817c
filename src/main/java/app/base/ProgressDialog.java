/*
 * Non-cancelable dialog with a message and a progress bar, plus an optional positive button whose
 * click reaches callback through DialogClickListener mode 0. ProgressDialogFactory fills the
 * fields when it creates the dialog.
 */
package app.base;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.appcompat.DialogParams;
import app.alerts.DialogBuilder;

public final class ProgressDialog extends DialogFragment {
    public static final ProgressDialogFactory Companion = new ProgressDialogFactory();
    public ActionCallback callback;
    /**
     * messageView and progressBar stay null until onCreateDialog has run.
     */
    public TextView messageView;
    public ProgressBar progressBar;
    public String message = "";
    /**
     * Used as the button label; null means no button.
     */
    public String title;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(requireActivity(), 0);
        DialogParams params = builder.params;
        params.cancelable = false;
        View view = View.inflate(getContext(), 2131558502, null);
        messageView = (TextView) view.findViewById(2131363000);
        progressBar = (ProgressBar) view.findViewById(2131362708);
        TextView messageText = messageView;
        // findViewById gives null when the layout lacks that id, and then the message is skipped.
        if (messageText != null) {
            messageText.setText(message);
        }
        builder.setView(view);
        String s = title;
        // The button is only shown when a title for it was given
        if (s != null) {
            // With a null callback, the click does nothing beyond the dialog's own handling.
            DialogClickListener listener = new DialogClickListener(this, 0);
            params.positiveText = s;
            params.positiveListener = listener;
        }
        return builder.create();
    }
}
