/*
 * Builds a titled alert holding two text fields with positive and negative buttons. In onStart the
 * positive button's listener is swapped for a ClickDispatcher that receives the fragment and the
 * dialog, so that button's behaviour is decided there rather than by the builder.
 */
package app.dialogs;

import admin.callbacks.CancelDialogListener;
import app.alerts.DialogBuilder;
import androidx.appcompat.app.AlertDialog;
import app.ui.ClickDispatcher;
import app.ui2.UserActivityHolder;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

public class DualFieldDialog extends DialogFragment {
    public UserActivityHolder callback;
    public EditText firstField;
    public EditText secondField;

    public DualFieldDialog() {
    }


    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(getActivity(), 0);
        View dialogView = View.inflate(getActivity(), 2131558497, null);
        this.firstField = (EditText) dialogView.findViewById(2131362162);
        this.secondField = (EditText) dialogView.findViewById(2131362159);
        builder.setTitle(getString(2131952390));
        builder.setView(dialogView);
        // This listener is replaced in onStart whenever the dialog is found there.
        builder.setPositiveButton(getString(2131951789), new CancelDialogListener(1));
        builder.setNegativeButton(getString(2131951786), null);
        return builder.create();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // the positive button gets its own click handling once the dialog is shown
        AlertDialog alert = (AlertDialog) getDialog();
        if (alert != null) {
            // getButton(-1) is the positive button; a plain View listener set on it replaces
            // AlertDialog's own handler, so a tap no longer dismisses automatically, and the
            // button exists only once the dialog is shown, hence onStart.
            alert.getButton(-1).setOnClickListener(new ClickDispatcher(this, 17, alert));
        }

    }


}
