/*
 * Holds the views of the agenda screen, whose layout carries a weather panel besides the list.
 * inflate builds the layout and hands its root to bind. bind looks up sixteen required ids in a
 * fixed order and fails on the first one that is missing; otherwise it passes the views to the
 * constructor. The constructor also fills a second set of weather-named fields with the same view
 * objects.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui2.ViewBinder;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_agendalist}, in the form the view-binding generator writes. */
public final class FragmentAgendalistBinding {
    public final FrameLayout root;

    /**
     * This is not the found view itself but a ViewBinder wrapping it, built in bind from 20 and
     * the view cast to TextView. The raw view is not kept.
     */
    public final ViewBinder agendaPlaceBox;

    public final ImageView imageView20;

    public final RecyclerView listView23;

    public final SwipeRefreshLayout refreshLayout21;

    public final TextView textView48;

    public final TextView textView14;

    public final TextView textView15;

    public final TextView textView16;

    public final TextView textView20;

    public final TextView textView21;

    public final TextView textView23;

    public final TextView textViewRain24;

    public final TextView textView60;

    public final TextView textView63;

    public final LinearLayout vspaceCommon;

    public final ConstraintLayout weatherTitle;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The aliases pair up with the id fields as follows: weatherIcon is imageView20, temperature
     * is textView48, pressure is textView14, humidity is textView15, cloudiness is textView16,
     * windSpeed is textView20, description is textView21, sunrise is textView23, precipitation is
     * textViewRain24, sunset is textView60, updatedAt is textView63, and swipeRefreshLayout is
     * refreshLayout21.
     */
    public final ImageView weatherIcon;

    public final TextView temperature;

    public final TextView pressure;

    public final TextView humidity;

    public final TextView cloudiness;

    public final TextView windSpeed;

    public final TextView description;

    public final TextView sunrise;

    public final TextView precipitation;

    public final TextView sunset;

    public final TextView updatedAt;

    /**
     * Does no null checks of its own; bind is the path that makes sure every view is present.
     */
    public FragmentAgendalistBinding(FrameLayout root, ViewBinder agendaPlaceBox, ImageView imageView20, RecyclerView listView23, SwipeRefreshLayout refreshLayout21, TextView textView48, TextView textView14, TextView textView15, TextView textView16, TextView textView20, TextView textView21, TextView textView23, TextView textViewRain24, TextView textView60, TextView textView63, LinearLayout vspaceCommon, ConstraintLayout weatherTitle) {
        this.root = root;
        this.agendaPlaceBox = agendaPlaceBox;
        this.imageView20 = imageView20;
        this.listView23 = listView23;
        this.refreshLayout21 = refreshLayout21;
        this.textView48 = textView48;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView23 = textView23;
        this.textViewRain24 = textViewRain24;
        this.textView60 = textView60;
        this.textView63 = textView63;
        this.vspaceCommon = vspaceCommon;
        this.weatherTitle = weatherTitle;
        // Each cast is to the type the parameter already has, so none can fail. Alias and id field
        // hold the same object, so text set through one shows through the other.
        this.swipeRefreshLayout = (SwipeRefreshLayout) refreshLayout21;
        this.weatherIcon = (ImageView) imageView20;
        this.temperature = (TextView) textView48;
        this.pressure = (TextView) textView14;
        this.humidity = (TextView) textView15;
        this.cloudiness = (TextView) textView16;
        this.windSpeed = (TextView) textView20;
        this.description = (TextView) textView21;
        this.sunrise = (TextView) textView23;
        this.precipitation = (TextView) textViewRain24;
        this.sunset = (TextView) textView60;
        this.updatedAt = (TextView) textView63;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentAgendalistBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    public static FragmentAgendalistBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentAgendalistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the inflated root rather than the
        // parent, which is what bind needs. Attaching is then done by hand, and attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_agendalist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAgendalistBinding bind(View rootView) {
        // Holds the id most recently looked up, so that after a break it names the view that was
        // missing.
        int id;
        // Each lookup breaks out of this block on null, so lookups run in the listed order and
        // only the first missing id is reported. The return inside is reached only when all
        // sixteen are found.
        missingId: {
            id = R.id.agenda_place_box;
            View agendaPlaceBoxView = rootView.findViewById(id);
            if (agendaPlaceBoxView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the view under this id is not a TextView. The
            // wrapper is made before the other lookups and is simply dropped if a later one fails.
            ViewBinder agendaPlaceBox = new ViewBinder(20, (TextView) agendaPlaceBoxView);

            id = R.id.imageView20;
            ImageView imageView20 = rootView.findViewById(id);
            if (imageView20 == null) {
                break missingId;
            }

            id = R.id.listView23;
            RecyclerView listView23 = rootView.findViewById(id);
            if (listView23 == null) {
                break missingId;
            }

            id = R.id.refreshLayout21;
            SwipeRefreshLayout refreshLayout21 = rootView.findViewById(id);
            if (refreshLayout21 == null) {
                break missingId;
            }

            id = R.id.textView48;
            TextView textView48 = rootView.findViewById(id);
            if (textView48 == null) {
                break missingId;
            }

            id = R.id.textView_14;
            TextView textView14 = rootView.findViewById(id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView_15;
            TextView textView15 = rootView.findViewById(id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView_16;
            TextView textView16 = rootView.findViewById(id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView_20;
            TextView textView20 = rootView.findViewById(id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.textView_21;
            TextView textView21 = rootView.findViewById(id);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.textView_23;
            TextView textView23 = rootView.findViewById(id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.textView_rain24;
            TextView textViewRain24 = rootView.findViewById(id);
            if (textViewRain24 == null) {
                break missingId;
            }

            id = R.id.textView60;
            TextView textView60 = rootView.findViewById(id);
            if (textView60 == null) {
                break missingId;
            }

            id = R.id.textView_63;
            TextView textView63 = rootView.findViewById(id);
            if (textView63 == null) {
                break missingId;
            }

            id = R.id.vspace_common;
            LinearLayout vspaceCommon = rootView.findViewById(id);
            if (vspaceCommon == null) {
                break missingId;
            }

            id = R.id.weather_title;
            ConstraintLayout weatherTitle = rootView.findViewById(id);
            if (weatherTitle == null) {
                break missingId;
            }

            // The root must be a FrameLayout; anything else throws ClassCastException here rather
            // than the missing-view error.
            return new FragmentAgendalistBinding((FrameLayout) rootView, agendaPlaceBox, imageView20, listView23, refreshLayout21, textView48, textView14, textView15, textView16, textView20, textView21, textView23, textViewRain24, textView60, textView63, vspaceCommon, weatherTitle);
        }
        // getResourceName gives the id's full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if only textView60 is absent, every earlier lookup succeeds and id is left at
        // R.id.textView60, so the message ends with that id's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
