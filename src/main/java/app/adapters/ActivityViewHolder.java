package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder of view references for an activity row of ItemListAdapter (the compact layout fills
 * only subtitle and icon).
 */
public final class ActivityViewHolder {
    public TextView title;

    public TextView subtitle;

    public TextView time;

    public ImageView icon;

    public TextView note;

    public View divider;

    public ImageView arrow;
}
