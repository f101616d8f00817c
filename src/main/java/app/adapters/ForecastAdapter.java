/*
 * Serves two unrelated lists, chosen by kind. Kind 0 shows weather days, each with a formatted
 * date, a rounded temperature and an icon. Kind 1 shows settings rows built from parallel arrays
 * of titles, labels and drawables. The generic fields change meaning with kind. For 0, items is a
 * List of WeatherDay, dateFormat a SimpleDateFormat, labels the action handler and icons the app
 * config. For 1, items is a String array, dateFormat the host ListHostView, labels a String array
 * and icons a Drawable array. Each constructor fixes kind, and each method switches on it before
 * casting.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.capability.CapabilityChecker;
import kotlin.collections.CollectionsKt;
import app.dispatch2.ActionHandler;
import app.control.Controller;
import kotlin.text.StringsKt;
import app.recycler.AdapterPart;
import app.recycler.HolderBase;
import app.recycler.ItemLayoutParams;
import app.screens.AgendaListFragment;
import app.screens.WeatherIconResolver;
import pl.elnobex.mkonferencja.model.WeatherDay;
import app.widgets.ListHostView;
import app.widgets.ListItemHolder;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

public final class ForecastAdapter extends AdapterPart<HolderBase> {
    // kind 0: forecast list, kind 1: settings rows with texts and icons
    public final int kind;
    public Object items;
    public final Object dateFormat;
    public final Object labels;
    public Object icons;

    @Override // app.recycler.AdapterPart
    public final int getItemCount() {
        switch (this.kind) {
            case 0: {
                Object list = this.items;
                // A null list counts as empty, whereas kind 1 casts items to a String array
                // without a null check.
                if (list != null) {
                    return ((List) list).size();
                }
                return 0;
            }
            default:
                return ((String[]) this.items).length;
        }
    }

    @Override // app.recycler.AdapterPart
    public long getItemId(int i) {
        switch (this.kind) {
            case 1:
                // Settings rows use their position as the id, and kind 0 falls back to the base
                // implementation.
                return i;
            default:
                return super.getItemId(i);
        }
    }

    @Override // app.recycler.AdapterPart
    public final void onBindViewHolder(HolderBase holderBase, int i) {
        switch (this.kind) {
            case 0: {
                ColorItemViewHolder colorItemViewHolder = (ColorItemViewHolder) holderBase;
                Object list = this.items;
                // getOrNull returns null for a position outside the list, and the steps below then
                // fill in defaults instead of throwing.
                WeatherDay weatherDay = list != null ? (WeatherDay) CollectionsKt.getOrNull((List) list, i) : null;
                // The date is in seconds and Date takes milliseconds, so 86400 becomes 86400000. A
                // missing day gives 0, the start of the epoch.
                long longValue = (weatherDay != null ? weatherDay.date : 0L) * 1000;
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) colorItemViewHolder.adapter.dateFormat;
                TextView titleView = colorItemViewHolder.titleView;
                titleView.setText(simpleDateFormat.format(new Date(longValue)));
                TextView subtitleView = colorItemViewHolder.subtitleView;
                String str;
                Number number;
                // A missing day, a missing temperature or text that does not parse all show 0. A
                // value of "21.6" parses to 21.6, which %.0f prints as "22°C".
                if (weatherDay == null || (str = weatherDay.temperatureDay) == null || (number = StringsKt.toDoubleOrNull(str)) == null) {
                    number = 0.0;
                }
                subtitleView.setText(String.format("%.0f°C", new Object[]{number}));
                WeatherIconResolver companion = AgendaListFragment.Companion;
                companion.getClass();
                int weatherIconResId = WeatherIconResolver.getWeatherIconResId(weatherDay, colorItemViewHolder.rootView != null ? colorItemViewHolder.rootView.getContext() : null);
                // A non-positive id means there is no icon, so the image is cleared rather than
                // left showing a recycled row's icon.
                if (weatherIconResId > 0) {
                    colorItemViewHolder.colorView.setImageResource(weatherIconResId);
                } else {
                    colorItemViewHolder.colorView.setImageDrawable(null);
                }
                return;
            }
            default: {
                ListItemHolder listItemHolder = (ListItemHolder) holderBase;
                View itemView = listItemHolder.itemView;
                // Hidden settings get 0×0 layout params instead of being removed, so positions
                // stay aligned with the arrays. The values -1 and -2 are the usual match-parent
                // width and wrap-content height.
                if (shouldShowSetting(i)) {
                    itemView.setLayoutParams(new ItemLayoutParams(-1, -2));
                } else {
                    itemView.setLayoutParams(new ItemLayoutParams(0, 0));
                }
                TextView titleView = listItemHolder.titleView;
                ImageView iconView = listItemHolder.iconView;
                TextView subtitleView = listItemHolder.subtitleView;
                titleView.setText(((String[]) this.items)[i]);
                String label = ((String[]) this.labels)[i];
                // The kind 1 constructor fills labels with nulls, so a subtitle shows only if an
                // entry is set afterwards.
                if (label == null) {
                    subtitleView.setVisibility(View.GONE);
                } else {
                    subtitleView.setText(label);
                }
                Drawable drawable = ((Drawable[]) this.icons)[i];
                // The icon is made visible again when a drawable exists, which matters when a
                // recycled view had it hidden.
                if (drawable == null) {
                    iconView.setVisibility(View.GONE);
                } else {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageDrawable(drawable);
                }
                return;
            }
        }
    }

    public ForecastAdapter(ActionHandler actionHandler) {
        this.kind = 0;
        this.items = EmptyList.INSTANCE;
        // In this mode labels holds the action handler, not text.
        this.labels = actionHandler;
        MKApp.Companion.getClass();
        MKApp di = MKApp.di;
        Intrinsics.checkNotNull(di);
        // The app config is stored in icons only when the session has a slug; otherwise icons
        // stays null.
        if ((String) di.getSession().slug != null) {
            MKApp di1 = MKApp.di;
            Intrinsics.checkNotNull(di1);
            this.icons = di1.getConfig();
        }
        // Produces the full weekday name, then the day and the month name, in the default locale.
        this.dateFormat = new SimpleDateFormat("EEEE, dd MMMM", Locale.getDefault());
    }

    public ForecastAdapter(ListHostView hostView, String[] texts, Drawable[] drawables) {
        this.kind = 1;
        this.dateFormat = hostView;
        this.items = texts;
        // There is one label slot per text, so titles and labels share indices.
        this.labels = new String[texts.length];
        this.icons = drawables;
    }

    @Override // app.recycler.AdapterPart
    public final HolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_forecast, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new ColorItemViewHolder(this, inflate);
            }
            default: {
                // Kind 1 inflates with the host view's context instead of the parent's.
                ListHostView hostView = (ListHostView) this.dateFormat;
                View inflate = LayoutInflater.from(hostView.getContext()).inflate(R.layout.item_forecast_day, viewGroup, false);
                return new ListItemHolder(hostView, inflate);
            }
        }
    }

    /**
     * Row 0 needs capability 13, and row 1 needs both 30 and 29. Later rows always show. When
     * there is no controller, every row is hidden. The controller is cast to CapabilityChecker for
     * these checks.
     */
    public boolean shouldShowSetting(int i) {
        ListHostView hostView = (ListHostView) this.dateFormat;
        Controller controller = hostView.controller;
        if (controller == null) {
            return false;
        }
        if (i != 0) {
            if (i != 1) {
                return true;
            }
            return ((CapabilityChecker) controller).hasCapability(30) && ((CapabilityChecker) hostView.controller).hasCapability(29);
        }
        return ((CapabilityChecker) controller).hasCapability(13);
    }
}
