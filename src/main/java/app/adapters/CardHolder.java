/*
 * Plain holder of public, mutable references to a card row's title, subtitle, icon, badge, divider
 * and image views.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CardHolder {
    public TextView titleView;

    public TextView subtitleView;

    public ImageView iconView;

    public ImageView badgeView;

    public View divider;

    public ImageView imageView;
}
