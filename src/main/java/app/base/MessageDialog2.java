/*
 * Non-cancelable dialog fragment that shows message in an inflated layout's text view;
 * BaseFragment sets message before showing it.
 */
package app.base;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.alerts.DialogBuilder;

public final class MessageDialog2 extends DialogFragment {

    public static final MessageDialog2Factory Companion = new MessageDialog2Factory();

    /**
     * Defaults to empty, so a dialog shown without a message shows blank text.
     */
    public String message = "";

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(requireActivity(), 0);
        builder.params.cancelable = false;
        View view = View.inflate(getContext(), 2131558507, null);
        ((TextView) view.findViewById(2131363000)).setText(message);
        builder.setView(view);
        return builder.create();
    }
}
