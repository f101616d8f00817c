/*
 * A plain holder for a row's icon, title and subtitle views.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public final class TitleSubtitleIconHolder {
    public ImageView iconView;
    public TextView subtitleText;
    public TextView titleText;
}
