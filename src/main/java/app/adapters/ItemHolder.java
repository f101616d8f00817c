/*
 * Holds the views of one ranking row; RankingAdapter fills it once per inflated cell and keeps it
 * as the tag.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHolder {
    public TextView scoreView;
    public TextView rankBadge;
    public View root;
    public ImageView rankIcon;
    public TextView nameView;
    public TextView titleView;
    public ShapeableImageView photo;
}
