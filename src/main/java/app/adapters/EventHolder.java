/*
 * Caches the views of one row and prepares them once at construction: the title accepts link taps
 * and the favorite icon takes a tint.
 */
package app.adapters;

import android.graphics.PorterDuff;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.sync.AppConfig;
import pl.elnobex.mkonferencja.R;

public final class EventHolder extends C2.u0_2 {

    public final View itemView;

    public final TextView timeView;

    public final TextView placeView;

    public final TextView titleView;

    public final FrameLayout leftFrame;

    public final FrameLayout rightFrame;

    /**
     * Owning adapter; its appConfig supplies the favorite icon's tint.
     */
    public final EventListAdapter adapter;

    public EventHolder(EventListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;

        this.titleView = (TextView) itemView.findViewById(R.id.txt_title);
        this.timeView = (TextView) itemView.findViewById(R.id.txt_time);
        this.placeView = (TextView) itemView.findViewById(R.id.txt_place);
        ImageView favoriteIcon = (ImageView) itemView.findViewById(R.id.img_favorite);

        // findViewById returns null when the layout lacks the id, so each optional view is checked
        // before use.
        if (this.titleView != null) {
            // LinkMovementMethod lets link spans in the title react to taps instead of staying
            // plain text.
            this.titleView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (this.titleView != null) {
            this.titleView.setClickable(true);
        }

        this.leftFrame = (FrameLayout) itemView.findViewById(R.id.frame_left);
        this.rightFrame = (FrameLayout) itemView.findViewById(R.id.frame_acc);

        if (favoriteIcon != null) {
            // Fallback tint, used only when the adapter has no appConfig.
            int color = -7829368;
            AppConfig settings = adapter.appConfig;
            if (settings != null) {
                color = settings.colorAccent;
            }
            // SRC_ATOP paints the color over the icon's opaque pixels only, keeping its shape.
            favoriteIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
