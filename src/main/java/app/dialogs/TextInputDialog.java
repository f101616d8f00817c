/*
 * Asks for text in a non-cancelable alert. The positive button, labelled positiveText, gets an
 * app.ui2.DialogClickListener holding the input field, while a negative button is added only when
 * title is non-null.
 */
package app.dialogs;

import app.alerts.DialogBuilder;
import app.base.DialogClickListener;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

public class TextInputDialog extends DialogFragment {
    public String title;
    public String positiveText;
    public TextInputListener listener;

    public TextInputDialog() {
    }

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(this.getActivity(), 0);
        builder.params.cancelable = false;
        // The title field serves as the negative button's label, not as the dialog title; without
        // it there is no negative button.
        String negativeText = this.title;
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, new DialogClickListener(this, 4));
        }

        View fragmentView = View.inflate(this.getActivity(), 2131558582, null);
        AppCompatEditText inputField = (AppCompatEditText) fragmentView.findViewById(2131362153);
        builder.setView(fragmentView);
        builder.setPositiveButton(this.positiveText, new app.ui2.DialogClickListener(this, 2, inputField));
        return builder.create();
    }
}
