/*
 * Holds the views of one detailed forecast row, which are date, weather icon, temperature, wind,
 * humidity, pressure, feels-like, sunrise and sunset. Each view is found by id once, at
 * construction, and kept in a final field, together with the owning MultiTypeAdapter and the root
 * view. The icon is tinted once in the constructor, using the adapter's data when it has any.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.sync.AppConfig;
import kotlin.jvm.internal.Intrinsics;

import app.recycler.HolderBase;

import pl.elnobex.mkonferencja.R;

public final class ForecastViewHolder extends HolderBase {
    public final MultiTypeAdapter adapter;
    public final TextView dateText;
    public final TextView feelsLikeText;
    public final TextView humidityText;
    public final ImageView iconView;
    public final View itemView;
    public final TextView pressureText;
    public final TextView sunriseText;
    public final TextView sunsetText;
    public final TextView tempText;
    public final TextView windText;

    public ForecastViewHolder(MultiTypeAdapter detailsAdapter, View view) {
        super(view);
        this.adapter = detailsAdapter;
        this.itemView = view;
        View findViewById = view.findViewById(R.id.text_date);
        // Each lookup is checked for null straight away, so a layout missing any of these ids
        // throws when the holder is created.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.dateText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.image_weather_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.text_temperature);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.tempText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.text_wind);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.windText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.text_humidity);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.humidityText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.text_pressure);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.pressureText = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.text_feels_like);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.feelsLikeText = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.text_sunrise);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.sunriseText = (TextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.text_sunset);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.sunsetText = (TextView) findViewById9;
        // The adapter's dataList is read as an AppConfig. When it is null, the icon gets the
        // principalColor resource instead of the config's accent colour.
        AppConfig appConfig = (AppConfig) detailsAdapter.dataList;
        iconView.setColorFilter(appConfig != null ? appConfig.colorAccent : view.getContext().getColor(R.color.principalColor));
    }
}
