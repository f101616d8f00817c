/*
 * Holds a single label view that the constructor leaves null for callers to set.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import C2.u0_2;

public final class SimpleViewHolder extends u0_2 {
    public TextView label;

    public SimpleViewHolder(View view) {
        super(view);
    }
}
