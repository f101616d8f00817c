/*
 * Shows a titled list of strings with a negative button. A tapped row goes to a
 * SuggestionClickListener with action 0 and its index, and the negative button goes to one with
 * action 1; both read the suggestions field.
 */
package app.dialogs;

import app.callback.DataCallback;
import app.compat.AlertBuilder;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public class SingleChoiceDialog extends DialogFragment {
    public String title;
    public String[] items;
    public String negativeText;
    public DataCallback suggestions;

    public SingleChoiceDialog() {
    }

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        AlertBuilder result = new AlertBuilder(this.getActivity());
        AlertBuilder builder = result.setTitle(this.title);
        DialogInterface.OnClickListener itemListener = new SuggestionClickListener(this, 0);
        AlertBuilder withItems = builder.setItems(this.items, itemListener);
        withItems.setNegativeButton(this.negativeText, new SuggestionClickListener(this, 1));
        return result.create();
    }
}
