// Stands for media3's PlayerControlView settings row holder (ForecastAdapter kind 1, which nothing constructs).
package app.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.HolderBase;

public class ListItemHolder extends HolderBase {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;

    public ListItemHolder(ListHostView hostView, View itemView) {
        super(itemView);
    }
}
