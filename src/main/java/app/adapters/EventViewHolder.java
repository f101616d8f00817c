/*
 * Holds one event row's views and, in the constructor, wires the row click and tints its icons
 * once. The first image gets a fixed colour resource, the tag's right arrow gets the adapter's
 * viewType value, and the second image gets the configured accent colour. Each lookup may return
 * null, so every tint step is guarded, and a layout lacking a view just skips that step.
 */
package app.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import C2.u0_2;

import app.base.ClickDispatcher;
import app.sync.AppConfig;
import pl.elnobex.mkonferencja.MKApp;
import util.ArrayUtils;

public final class EventViewHolder extends u0_2 {
    public final EventAdapter owner;
    public final View root;
    public final TextView titleView;
    public final TextView tagView;
    public final TextView timeView;
    public final LinearLayout detailsLayout;
    public final TextView roomView;

    public EventViewHolder(EventAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.root = view;
        this.titleView = view.findViewById(2131363156);
        this.tagView = view.findViewById(2131362995);
        this.timeView = view.findViewById(2131363154);
        this.detailsLayout = (LinearLayout) view.findViewById(2131362547);
        this.roomView = view.findViewById(2131363157);

        ImageView imageView = view.findViewById(2131362442);
        ImageView imageView2 = view.findViewById(2131362383);
        // Row clicks go to ClickDispatcher with code 12 and the owning adapter.
        view.setOnClickListener(new ClickDispatcher(12, owner));
        if (imageView != null) {
            imageView.setColorFilter(imageView.getContext().getColor(2131100515));
        }
        if (tagView != null) {
            // The arrow goes in the right slot, which is index 2 of getCompoundDrawables below, so
            // the drawable read back is the one just set.
            tagView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231051, 0);
        }
        if (tagView != null) {
            Drawable[] compoundDrawable = tagView.getCompoundDrawables();
            if (compoundDrawable != null) {
                Drawable drawable = (Drawable) ArrayUtils.get(2, compoundDrawable);
                if (drawable != null) {
                    // SRC_ATOP keeps the arrow's shape and paints it in the given colour.
                    drawable.setColorFilter(new PorterDuffColorFilter(owner.viewType, PorterDuff.Mode.SRC_ATOP));
                }
            }
        }
        if (imageView2 != null) {
            MKApp.Companion.getClass();
            MKApp mkApp = MKApp.instance;
            u9.h.b(mkApp);
            AppConfig appConfig = mkApp.getConfig();
            int i = 2131099684;
            // i starts as a colour resource id; the configured colorAccent replaces it, and only
            // without a config is the resource resolved to a colour through the app context.
            if (appConfig != null) {
                i = appConfig.colorAccent;
            } else {
                Context context = MKApp.instance;
                u9.h.b((Object) context);

                i = context.getColor(i);
            }
            imageView2.setColorFilter(i);
        }
    }
}
