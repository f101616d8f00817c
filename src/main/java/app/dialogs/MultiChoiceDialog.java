package app.dialogs;

import app.adapters.CheckableListAdapter;
import app.alerts.DialogBuilder;
import insets.InsetsListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

/**
 * The tags picker: ListChoiceDialog's twin for tag rows (NamedElement), which CheckableListAdapter
 * shows and lets the user tick. OK hands the click to the caller's listener.
 */
public class MultiChoiceDialog extends DialogFragment {
    public String title;
    public ArrayList items;
    public InsetsListener rowFactory;
    public DialogInterface.OnClickListener listener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(this.getActivity(), 0);
        ListView list = new ListView(this.getActivity());
        list.setAdapter(new CheckableListAdapter(this.getActivity(), this.items, true, this.rowFactory));
        builder.setView(list);
        if (this.title != null) {
            builder.setTitle(this.title);
        }
        builder.setCancelButton();
        builder.setOkButton(this.listener);
        return builder.create();
    }
}
