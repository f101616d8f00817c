package app.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import C2.u0_2;

public final class ProgressHolder extends u0_2 {
    public TextView titleView;
    public TextView valueView;
    public ProgressBar progressBar;

    /**
     * Only the item view is kept. The creator assigns the three fields.
     */
    public ProgressHolder(View view) {
        super(view);
    }
}
