/*
 * Plain container for a text row: a root, a title and a time view, all set from outside.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import C2.u0_2;

public final class TextItemHolder extends u0_2 {
    public View root;
    public TextView titleView;
    public TextView timeView;

    public TextItemHolder(View view) {
        super(view);
    }
}
