/*
 * Holds five public view references for a row; the constructor only passes the view to PartHolder
 * and leaves them null.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.PartHolder;

public final class BasicViewHolder extends PartHolder {
    public View rootView;
    public TextView titleView;
    public TextView countView;
    public TextView subtitleView;
    public ImageView iconView;

    public BasicViewHolder(View view) {
        super(view);
    }
}
