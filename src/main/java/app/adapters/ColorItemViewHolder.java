/*
 * Caches the title, description and color swatch of a row and links the row to its
 * ForecastAdapter. Clicks on the whole row go to a ClickDispatcher built from the adapter, code 15
 * and this holder.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.HolderBase;

import app.sync.AppConfig;
import app.ui.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

import pl.elnobex.mkonferencja.R;

public final class ColorItemViewHolder extends HolderBase {
    public final View rootView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView colorView;
    public final ForecastAdapter adapter;

    public ColorItemViewHolder(ForecastAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.rootView = view;
        View findViewById = view.findViewById(R.id.item_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.item_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.subtitleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.item_color);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.colorView = (ImageView) findViewById3;
        view.setOnClickListener(new ClickDispatcher(adapter, 15, this));
        // The adapter's icons field is read as the app configuration, and its accent color tints
        // the swatch. When it is null, the primary_500 resource color is used instead.
        AppConfig appConfig = (AppConfig) adapter.icons;
        this.colorView.setColorFilter(appConfig != null ? appConfig.colorAccent : view.getContext().getColor(R.color.primary_500));
    }
}
