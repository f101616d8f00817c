/*
 * Asks for a whole number from 1 to maxValue in a non-cancelable alert; a NumberRangeInputFilter
 * blocks any edit outside that range and the hint shows the bounds. The positive button gets a
 * DialogClickListener that receives the input field.
 */
package app.dialogs;

import app.alerts.DialogBuilder;
import app.events.NumberResultListener;
import app.ui2.DialogClickListener;

import android.app.Dialog;
import android.text.InputFilter;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

public class NumberInputDialog extends DialogFragment {
    public int maxValue;
    public NumberResultListener resultListener;

    public NumberInputDialog() {
    }

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(this.getActivity(), 0);
        builder.params.cancelable = false;
        View fragmentView = View.inflate(this.getActivity(), 2131558583, null);
        AppCompatEditText input = (AppCompatEditText) fragmentView.findViewById(2131362153);
        // maxValue is turned into text because the filter parses its bound from a string; a
        // maxValue of 25 becomes "25" and the filter allows 1 to 25.
        input.setFilters(new InputFilter[]{new NumberRangeInputFilter((new StringBuilder()).append(this.maxValue).append("").toString())});
        input.setHint("min. 1, max: " + this.maxValue);
        builder.setView(fragmentView);
        builder.setNegativeButton(this.getString(2131951786), null);
        builder.setPositiveButton(this.getString(2131952543), new DialogClickListener(this, 1, input));
        return builder.create();
    }
}
