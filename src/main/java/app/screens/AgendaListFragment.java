/*
 * Shows a weather forecast list inside a swipe-to-refresh screen. onCreateView inflates the
 * layout, checks that each expected child view is present and packs the ones it keeps into a
 * FragmentAgendalistBinding stored in viewRef. onViewCreated then sets the formatters' time zones,
 * fills the title, themes the header, wires the refresh gesture and builds the RecyclerView with a
 * ForecastAdapter before starting the weather request. launchJob hands a RefreshForecastCoroutine
 * for this fragment to a launcher and returns its Job. The callbacks created here each receive the
 * fragment itself, so the formatters and adapter stored on the instance are reachable from them.
 */
package app.screens;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import app.adapters.ForecastAdapter;
import app.base.BaseFragment;
import binding.FragmentAgendalistBinding;
import app.ui3.DividerDecoration;
import app.dispatch2.ActionHandler;
import theme.ThemeColors;
import pl.elnobex.mkonferencja.R;
import app.ui2.CheckedChangeListener;
import app.ui2.ViewBinder;
import app.util.AppHelpers;

public final class AgendaListFragment extends BaseFragment<FragmentAgendalistBinding> {
    /**
     * One WeatherIconResolver shared by every instance through this static field.
     */
    public static final WeatherIconResolver Companion = new WeatherIconResolver();
    public ForecastAdapter forecastAdapter;
    public ArrayList forecastItems;
    /**
     * Formats hours and minutes in UTC once onViewCreated has set its zone; before that it uses
     * the device zone like the other two formatters.
     */
    public final SimpleDateFormat sdfUTC = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * This and dateFormat switch to the zone from getTimeZoneId in onViewCreated, so anything
     * formatted earlier would show in the device zone.
     */
    public final SimpleDateFormat weatherTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @Override
    public final kotlinx.coroutines.Job launchJob() {
        // Each call starts a new RefreshForecastCoroutine bound to this fragment and returns the
        // resulting Job to the caller.
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new RefreshForecastCoroutine(this, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; attaching here as well would break that.
        View viewInflate = inflater.inflate(R.layout.fragment_agendalist, viewGroup, false);
        // missingId is reassigned before each check, so whichever check first fails leaves the
        // chain with missingId naming that view. Example: if refreshLayout21 is absent, missingId
        // is R.id.refreshLayout21 at that moment and the thrown message ends with that resource
        // name.
        int missingId = R.id.agenda_place_box;
        View placeBox = com.bumptech.glide.c_2.s(viewInflate, R.id.agenda_place_box);
        if (placeBox != null) {
            // The place box TextView is wrapped in a ViewBinder; onViewCreated reaches it again
            // through agendaPlaceBox.target.
            ViewBinder simpleBinding = new ViewBinder(20, (TextView) placeBox);
            missingId = R.id.imageView20;
            ImageView imageView = (ImageView) com.bumptech.glide.c_2.s(viewInflate, R.id.imageView20);
            if (imageView != null) {
                missingId = R.id.listView23;
                RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.s(viewInflate, R.id.listView23);
                if (recyclerView != null) {
                    missingId = R.id.refreshLayout21;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.c_2.s(viewInflate, R.id.refreshLayout21);
                    if (swipeRefreshLayout != null) {
                        missingId = R.id.textView48;
                        // These text views, and textView_75 further down, are only required to
                        // exist; they are not kept in the binding.
                        if (((TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView48)) != null) {
                            missingId = R.id.textView_14;
                            if (((TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView_14)) != null) {
                                missingId = R.id.textView_15;
                                if (((TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView_15)) != null) {
                                    missingId = R.id.textView_16;
                                    if (((TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView_16)) != null) {
                                        missingId = R.id.textView_20;
                                        if (((TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView_20)) != null) {
                                            missingId = R.id.textView_21;
                                            if (((TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView_21)) != null) {
                                                missingId = R.id.textView_23;
                                                if (((TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView_23)) != null) {
                                                    missingId = R.id.textView_rain24;
                                                    if (((TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView_rain24)) != null) {
                                                        missingId = R.id.textView60;
                                                        if (((TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView60)) != null) {
                                                            missingId = R.id.textView_63;
                                                            if (((TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView_63)) != null) {
                                                                missingId = R.id.textView65;
                                                                // From here on the text views are both required and
                                                                // stored, in this order, as the binding's text
                                                                // fields.
                                                                TextView textView = (TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView65);
                                                                if (textView != null) {
                                                                    missingId = R.id.textView66;
                                                                    TextView textView2 = (TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView66);
                                                                    if (textView2 != null) {
                                                                        missingId = R.id.textView67;
                                                                        TextView textView3 = (TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView67);
                                                                        if (textView3 != null) {
                                                                            missingId = R.id.textView68;
                                                                            TextView textView4 = (TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView68);
                                                                            if (textView4 != null) {
                                                                                missingId = R.id.textView_70;
                                                                                TextView textView5 = (TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView_70);
                                                                                if (textView5 != null) {
                                                                                    missingId = R.id.textView_71;
                                                                                    TextView textView6 = (TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView_71);
                                                                                    if (textView6 != null) {
                                                                                        missingId = R.id.textView_72;
                                                                                        TextView textView7 = (TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView_72);
                                                                                        if (textView7 != null) {
                                                                                            missingId = R.id.textView_73;
                                                                                            TextView textView8 = (TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView_73);
                                                                                            if (textView8 != null) {
                                                                                                missingId = R.id.textView_75;
                                                                                                if (((TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView_75)) != null) {
                                                                                                    missingId = R.id.textView_76;
                                                                                                    TextView textView9 = (TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView_76);
                                                                                                    if (textView9 != null) {
                                                                                                        missingId = R.id.textView_77;
                                                                                                        TextView textView10 = (TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.textView_77);
                                                                                                        if (textView10 != null) {
                                                                                                            missingId = R.id.vspace_common;
                                                                                                            LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.s(viewInflate, R.id.vspace_common);
                                                                                                            if (linearLayout != null) {
                                                                                                                missingId = R.id.weather_title;
                                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.c_2.s(viewInflate, R.id.weather_title);
                                                                                                                if (constraintLayout != null) {
                                                                                                                    // The root must be a FrameLayout; any other root
                                                                                                                    // type throws ClassCastException here, just as a
                                                                                                                    // child of the wrong type would at its own cast.
                                                                                                                    FrameLayout frameLayout = (FrameLayout) viewInflate;
                                                                                                                    // viewRef is set only when every check passes; on a
                                                                                                                    // failed check it keeps its previous value and the
                                                                                                                    // exception leaves the fragment without a view.
                                                                                                                    this.viewRef = new FragmentAgendalistBinding(frameLayout, simpleBinding, imageView, recyclerView, swipeRefreshLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, linearLayout, constraintLayout);
                                                                                                                    return frameLayout;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed check, since the fully successful path returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View viewRoot, Bundle savedInstanceState) {
        super.onViewCreated(viewRoot, savedInstanceState);
        // These zones apply to every later format call; until this line all three formatters use
        // the device's default zone.
        this.sdfUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.weatherTimeFormat.setTimeZone(TimeZone.getTimeZone(getTimeZoneId()));
        this.dateFormat.setTimeZone(TimeZone.getTimeZone(getTimeZoneId()));
        // viewRef is read and null-checked afresh for each block rather than once for the whole
        // method.
        FragmentAgendalistBinding binding = (FragmentAgendalistBinding) this.viewRef;
        if (binding != null) {
            TextView textView = (TextView) binding.agendaPlaceBox.target;
            // When htmlToSpannable returns a value it becomes the title; when it returns null, the
            // localized weather string is centred and shown instead.
            SpannableString title = AppHelpers.htmlToSpannable(null, this.pendingMessage);
            textView.setText(title == null ? AppHelpers.centeredHtml(getString(R.string.weather)) : title);
        }
        FragmentAgendalistBinding binding2 = (FragmentAgendalistBinding) this.viewRef;
        if (binding2 != null) {
            SwipeRefreshLayout swipeRefreshLayout = binding2.refreshLayout21;
            RecyclerView recyclerView2 = binding2.listView23;
            binding2.imageView20.setColorFilter(-1);
            // The header strip and the title bar take the theme's primary colour, and the refresh
            // spinner below takes its accent colour.
            binding2.vspaceCommon.setBackgroundColor(ThemeColors.getPrimaryColor());
            binding2.weatherTitle.setBackgroundColor(ThemeColors.getPrimaryColor());
            swipeRefreshLayout.setColorSchemeColors(ThemeColors.getAccentColor());
            // Pulling down calls back into a CheckedChangeListener that holds this fragment.
            swipeRefreshLayout.setOnRefreshListener(new CheckedChangeListener(26, this));
            recyclerView2.setHasFixedSize(false);
            getContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            recyclerView2.addItemDecoration(new DividerDecoration(getActivity()));
            ActionHandler actionHandler = new ActionHandler(28, this);
            // The adapter is stored in forecastAdapter in the same statement, so it is on the
            // fragment before the weather request below starts; item actions go to an
            // ActionHandler holding this fragment.
            recyclerView2.setAdapter(this.forecastAdapter = new ForecastAdapter(actionHandler));
        }
        // refreshJob runs before the spinner is switched on and before the request is made.
        refreshJob();
        FragmentAgendalistBinding binding3 = (FragmentAgendalistBinding) this.viewRef;
        if (binding3 != null) {
            // The spinner is shown by hand because setRefreshing does not fire the refresh
            // listener; the request below is what loads the data.
            binding3.refreshLayout21.setRefreshing(true);
        }
        // The returned subscription is kept in firstSubscription, and results come back through an
        // ArrayCallback holding this fragment.
        this.firstSubscription = getSettings().fetchWeather(new ArrayCallback(3, this));
    }
}
