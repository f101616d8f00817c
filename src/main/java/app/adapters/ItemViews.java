/*
 * Plain container for a list item's views: two icons, four text views and a separator, all set
 * from outside.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViews {
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public TextView noteView;
    public ImageView secondaryIconView;
    public View separatorView;
}
