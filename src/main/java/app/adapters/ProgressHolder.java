/*
 * Plain container for a progress row: title and value texts and a progress bar, all set from
 * outside.
 */
package app.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.recycler.PartHolder;

public final class ProgressHolder extends PartHolder {
    public TextView titleView;
    public TextView valueView;
    public ProgressBar progressBar;

    public ProgressHolder(View view) {
        super(view);
    }
}
