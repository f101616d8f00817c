/*
 * Shows a multi-select list inside an alert with cancel and OK buttons, where OK goes to the
 * listener field. Rows come from a CheckableListAdapter2 built over items and rowFactory.
 */
package app.dialogs;

import app.adapters.CheckableListAdapter2;
import app.alerts.DialogBuilder;
import androidx.appcompat.app.AlertDialog;
import insets.InsetsListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

public class ListChoiceDialog extends DialogFragment {
    public String title;
    public ArrayList items;
    public InsetsListener rowFactory;
    public DialogInterface.OnClickListener listener;

    public ListChoiceDialog() {
    }


    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(this.getActivity(), 0);
        ListView result = new ListView(this.getActivity());
        builder.setView(result);
        String dialogTitle = this.title;
        // A null title leaves the dialog untitled.
        if (dialogTitle != null) {
            builder.setTitle(dialogTitle);
        }

        builder.setCancelButton();
        builder.setOkButton(this.listener);
        AlertDialog dialog = builder.create();
        // The adapter is attached after create, which works because the dialog holds this same
        // ListView object.
        CheckableListAdapter2 adapter = new CheckableListAdapter2(this.getActivity(), this.items, this.rowFactory);
        result.setAdapter(adapter);
        // Mode 2 is ListView.CHOICE_MODE_MULTIPLE, so several rows can be checked at once.
        result.setChoiceMode(2);
        return dialog;
    }
}
