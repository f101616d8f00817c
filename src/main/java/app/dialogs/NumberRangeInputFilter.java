/*
 * Limits an edit field to integers between 1 and a given bound by checking the text each edit
 * would produce. Returning null keeps the edit, and returning an empty string drops the inserted
 * characters.
 */
package app.dialogs;

import android.text.InputFilter;
import android.text.Spanned;

public final class NumberRangeInputFilter implements InputFilter {
    public final int maxValue;
    public final int minValue;

    public NumberRangeInputFilter(String maxValue) {
        super();
        this.minValue = Integer.parseInt("1");
        this.maxValue = Integer.parseInt(maxValue);
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // the text as it would read after the edit
            String newInput = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            int userInput = Integer.parseInt(newInput);
            boolean inRange;
            // The bounds swap when the maximum is not above 1; a maximum of 0 accepts 0 and 1.
            if (this.maxValue > this.minValue) {
                inRange = this.minValue <= userInput && userInput <= this.maxValue;
            } else {
                inRange = this.maxValue <= userInput && userInput <= this.minValue;
            }

            if (inRange) {
                return null;
            }
        } catch (NumberFormatException exception) {
            // not a number: the edit is rejected below
        }

        // With a maximum of 25, typing 7 after 2 gives 27, which is dropped; a deletion inserts
        // nothing, so emptying the field still goes through.
        return "";
    }
}
