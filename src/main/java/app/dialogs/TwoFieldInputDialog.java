/*
 * Builds a titled alert with two material text inputs, a positive button and a negative button
 * whose click goes to a DialogClickListener for this fragment. In onStart the positive button's
 * listener is replaced by a ClickDispatcher bound to the fragment, so the CancelDialogListener set
 * by the builder applies only until that swap. itemFactory and onConfirm start with default
 * function objects.
 */
package app.dialogs;

import admin.callbacks.CancelDialogListener;
import app.alerts.DialogBuilder;
import app.base.ClickDispatcher;
import app.base.DialogClickListener;
import androidx.appcompat.app.AlertDialog;
import app.conference.query.ProductQueryFunction;
import app.dispatch2.ServiceFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;

public final class TwoFieldInputDialog extends DialogFragment {
    public static final TwoFieldInputDialogCompanion Companion = new TwoFieldInputDialogCompanion();
    public TextInputEditText firstInput;
    public TextInputEditText secondInput;
    /**
     * dialogView, firstInput and secondInput are fields filled in onCreateDialog, so other code
     * holding the fragment can reach them later.
     */
    public View dialogView;
    public Function0 itemFactory;
    public Function1 onConfirm;

    public TwoFieldInputDialog() {
        this.itemFactory = new ServiceFactory(8);
        this.onConfirm = new ProductQueryFunction(11);
    }

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(this.requireActivity(), 0);
        this.dialogView = View.inflate(this.getActivity(), 2131558501, null);
        this.firstInput = this.dialogView != null ? (TextInputEditText) this.dialogView.findViewById(2131362163) : null;
        this.secondInput = this.dialogView != null ? (TextInputEditText) this.dialogView.findViewById(2131362165) : null;
        builder.setTitle(this.getString(2131952391));
        builder.setView(this.dialogView);
        builder.setPositiveButton(this.getString(2131951789), new CancelDialogListener(1));
        builder.setNegativeButton(this.getString(2131952148), new DialogClickListener(this, 3));
        return builder.create();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // the positive button gets its own click handling once the dialog is shown
        AlertDialog alert = (AlertDialog) getDialog();
        if (alert != null) {
            // Index -1 is the positive button; a View listener set on it takes over from the
            // builder's listener and skips AlertDialog's automatic dismiss.
            alert.getButton(-1).setOnClickListener(new ClickDispatcher(19, this));
        }
    }
}
