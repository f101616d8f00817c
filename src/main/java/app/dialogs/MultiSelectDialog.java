/*
 * Shows an untitled alert built from an inflated layout holding a multi-select list and an extra
 * material button. The list is backed by an OptionsAdapter over items and rowFactory, and the
 * extra button gets a FilterClickListener bound to that same adapter, so both act on one set of
 * rows.
 */
package app.dialogs;

import admin.callbacks.CancelDialogListener;
import app.adapters.FilterClickListener;
import app.adapters.OptionsAdapter;
import app.alerts.DialogBuilder;
import androidx.appcompat.app.AlertDialog;
import app.dispatch2.ServiceFactory;
import kotlin.jvm.functions.Function0;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public final class MultiSelectDialog extends DialogFragment {
    public static final MultiSelectDialogCompanion Companion = new MultiSelectDialogCompanion();
    public ArrayList items;
    public Function0 rowFactory;

    public MultiSelectDialog() {
        // rowFactory defaults to a ServiceFactory instance and is handed to the adapter when the
        // dialog is created.
        this.rowFactory = new ServiceFactory(8);
    }

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(this.requireActivity(), 0);
        View dialogView = View.inflate(this.getActivity(), 2131558500, null);
        builder.setView(dialogView);
        builder.setTitle(null);
        builder.setOkButton(new CancelDialogListener(1));
        AlertDialog alert = builder.create();
        OptionsAdapter adapter = new OptionsAdapter(this.getActivity(), this.items, this.rowFactory);
        ListView content = (ListView) dialogView.findViewById(2131362531);
        // Each view lookup is null-checked, so a layout without the list or the button still
        // yields a dialog.
        if (content != null) {
            content.setAdapter(adapter);
        }

        if (content != null) {
            content.setChoiceMode(2);
        }

        MaterialButton button = (MaterialButton) dialogView.findViewById(2131361992);
        if (button != null) {
            button.setOnClickListener(new FilterClickListener(adapter, 1));
        }

        return alert;
    }
}
