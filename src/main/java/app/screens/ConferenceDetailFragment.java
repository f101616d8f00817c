/*
 * Shows the current conference's name, date span, main venue, description, web and social buttons,
 * and either a map of its places or a header image. onCreateView builds the binding kept in
 * viewRef. onViewCreated then tints the buttons, creates the two shared paints, binds the
 * conference that AgendaDatabase already holds, and calls loadConferences, which turns the refresh
 * spinner on and starts a ConferenceSync request. bindConference fills the views from one
 * conference object, while updateMarkers redraws the map pins from the same object and only works
 * once both the conference and googleMap fields are set. The markers list carries state between
 * updateMarkers calls, because each call removes the pins the previous call added.
 */
package app.screens;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.e_2;
import com.bumptech.glide.ViewBinder;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.d_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.base.BaseFragment;
import app.callback.ConferenceDetailBinding;
import app.ui2.CheckedChangeListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.CameraUpdate;
import pl.elnobex.mkonferencja.R;
import views.ViewUtils;
import app.core.UserApi;
import com.google.android.gms.maps.GoogleMap;
import theme.ThemeColors;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import app.model.AddressRecord;
import app.sync.AgendaDatabase;
import app.sync.AppConfig;
import app.sync.ConferenceSync;
import app.sync.DateFormats;
import app.sync.ImageLoader;
import kotlin.text.StringsKt;
import app.gestures.MapTouchListener;
import units.DisplayUtils;
import app.util.AppHelpers;

import pl.elnobex.mkonferencja.MKApp;

/**
 * The generic argument makes viewRef hold a ConferenceDetailBinding, so each method casts viewRef
 * to that type and checks it for null before touching a view. Code that runs after the view is
 * gone therefore skips the view updates instead of failing.
 */
public final class ConferenceDetailFragment extends BaseFragment<ConferenceDetailBinding> {
    public static final ConferenceDetailCompanion Companion = new ConferenceDetailCompanion();
    /**
     * Holds the conference last read in onViewCreated. updateMarkers reads it again on each call,
     * so that method returns early while it is null.
     */
    public e_2 conference;
    /**
     * Created in onViewCreated with the accent colour as its filter; updateMarkers may replace its
     * filter with a place's pinColor.
     */
    public Paint tintPaint;
    /**
     * Created in onViewCreated with a fixed colour constant applied through an SRC_IN filter.
     */
    public Paint shadowPaint;
    /**
     * updateMarkers returns at once while this is null, so no pins or camera moves happen before a
     * map is stored here.
     */
    public GoogleMap googleMap;
    /**
     * Looked up in onViewCreated; bindConference shows or hides this fragment's view depending on
     * whether the conference has places or a header image.
     */
    public SupportMapFragment mapFragment;
    /**
     * Pins added by the last updateMarkers call. Each call removes and clears them first, so
     * repeated calls do not stack duplicate pins.
     */
    public final ArrayList<Marker> markers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_conference_detail, container, false);
        // id is set just before each lookup, so after a failed lookup it still holds the ID that
        // failed; the error at the end of the method reports it.
        int id = R.id.button_link;
        MaterialButton buttonLink = (MaterialButton) ViewBinder.findChild(view, R.id.button_link);
        if (buttonLink != null) {
            id = R.id.button_map;
            FloatingActionButton buttonMapTab = (FloatingActionButton) ViewBinder.findChild(view, R.id.button_map);
            if (buttonMapTab != null) {
                id = R.id.fab_share;
                FloatingActionButton buttonShare = (FloatingActionButton) ViewBinder.findChild(view, R.id.fab_share);
                if (buttonShare != null) {
                    id = R.id.fab_twitter_alt;
                    FloatingActionButton buttonTwitter = (FloatingActionButton) ViewBinder.findChild(view, R.id.fab_twitter_alt);
                    if (buttonTwitter != null) {
                        id = R.id.fab_vkontakte;
                        FloatingActionButton buttonVKontakte = (FloatingActionButton) ViewBinder.findChild(view, R.id.fab_vkontakte);
                        if (buttonVKontakte != null) {
                            id = R.id.fab_instagram_alt;
                            FloatingActionButton buttonInstagram = (FloatingActionButton) ViewBinder.findChild(view, R.id.fab_instagram_alt);
                            if (buttonInstagram != null) {
                                id = R.id.fab_facebook_alt;
                                FloatingActionButton buttonFacebook = (FloatingActionButton) ViewBinder.findChild(view, R.id.fab_facebook_alt);
                                if (buttonFacebook != null) {
                                    id = R.id.fab_youtube_alt;
                                    FloatingActionButton buttonYouTube = (FloatingActionButton) ViewBinder.findChild(view, R.id.fab_youtube_alt);
                                    if (buttonYouTube != null) {
                                        id = R.id.conference_image;
                                        ImageView imageView = (ImageView) ViewBinder.findChild(view, R.id.conference_image);
                                        if (imageView != null) {
                                            id = R.id.social_layout;
                                            LinearLayout containerButtons = (LinearLayout) ViewBinder.findChild(view, R.id.social_layout);
                                            if (containerButtons != null) {
                                                id = R.id.content_scroll;
                                                NestedScrollView containerScroll = (NestedScrollView) ViewBinder.findChild(view, R.id.content_scroll);
                                                if (containerScroll != null) {
                                                    id = R.id.map_frame;
                                                    // map_frame, place_label and conference_date_label
                                                    // are only checked for presence and are not passed
                                                    // to the binding.
                                                    if (ViewBinder.findChild(view, R.id.map_frame) != null) {
                                                        id = R.id.conference_refresh;
                                                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBinder.findChild(view, R.id.conference_refresh);
                                                        if (refreshLayout != null) {
                                                            id = R.id.place_title;
                                                            TextView placeTitle = (TextView) ViewBinder.findChild(view, R.id.place_title);
                                                            if (placeTitle != null) {
                                                                id = R.id.place_subtitle;
                                                                TextView placeSubtitle = (TextView) ViewBinder.findChild(view, R.id.place_subtitle);
                                                                if (placeSubtitle != null) {
                                                                    id = R.id.place_label;
                                                                    if (ViewBinder.findChild(view, R.id.place_label) != null) {
                                                                        id = R.id.conference_date;
                                                                        TextView textViewDate = (TextView) ViewBinder.findChild(view, R.id.conference_date);
                                                                        if (textViewDate != null) {
                                                                            id = R.id.conference_date_label;
                                                                            if (ViewBinder.findChild(view, R.id.conference_date_label) != null) {
                                                                                id = R.id.conference_description;
                                                                                TextView textViewDescription = (TextView) ViewBinder.findChild(view, R.id.conference_description);
                                                                                if (textViewDescription != null) {
                                                                                    id = R.id.conference_name;
                                                                                    TextView textViewConferenceName = (TextView) ViewBinder.findChild(view, R.id.conference_name);
                                                                                    if (textViewConferenceName != null) {
                                                                                        id = R.id.map_overlay;
                                                                                        ImageView mapOverlay = (ImageView) ViewBinder.findChild(view, R.id.map_overlay);
                                                                                        if (mapOverlay != null) {
                                                                                            // The cast assumes the layout's root is a
                                                                                            // FrameLayout; the binding and the return value both
                                                                                            // use this root.
                                                                                            FrameLayout root = (FrameLayout) view;
                                                                                            viewRef = new ConferenceDetailBinding(root, buttonLink, buttonMapTab, buttonShare, buttonTwitter, buttonVKontakte, buttonInstagram, buttonFacebook, buttonYouTube, imageView, containerButtons, containerScroll, refreshLayout, placeTitle, placeSubtitle, textViewDate, textViewDescription, textViewConferenceName, mapOverlay);
                                                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                            return root;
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
        // Only reached when a lookup returned null. getResourceName turns the saved id into a
        // readable resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so viewRef is normally set here. The order below matters: the
        // map fragment is found before bindConference, which shows or hides its view.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The map is a child fragment, so it is found through the child fragment manager. If it is
        // missing, the field stays null and the map steps below are skipped.
        this.mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        ConferenceDetailBinding conferenceDetailBinding = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding != null) {
            // The overlay over the map gets its own touch listener, built with this fragment and
            // the first argument 1.
            conferenceDetailBinding.mapOverlay.setOnTouchListener(new MapTouchListener(1, this));
        }
        SupportMapFragment supportMapFragment = this.mapFragment;
        if (supportMapFragment != null) {
            // The map loads asynchronously, and the callback gets this fragment. updateMarkers
            // needs googleMap to be set, so markers cannot appear before the map is ready.
            supportMapFragment.getMapAsync(new MapReadyCallback(this, 0));
        }
        ConferenceDetailBinding conferenceDetailBinding2 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding2 != null) {
            FloatingActionButton floatingActionButton = conferenceDetailBinding2.buttonShare;
            MKApp app = MKApp.instance;
            Intrinsics.checkNotNull(app);
            // The accent comes from the app config when it is loaded, otherwise from the
            // accent_default colour resource. Each of the following tint blocks repeats this same
            // fallback.
            AppConfig appConfig = app.getAppConfig();
            int colorAccent;
            if (appConfig != null) {
                colorAccent = appConfig.colorAccent;
            } else {
                Context context = MKApp.instance;
                Intrinsics.checkNotNull(context);
                colorAccent = context.getColor(R.color.accent_default);
            }
            ViewUtils.setTint(floatingActionButton, colorAccent);
        }
        ConferenceDetailBinding conferenceDetailBinding3 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding3 != null) {
            FloatingActionButton floatingActionButton2 = conferenceDetailBinding3.buttonVKontakte;
            MKApp app = MKApp.instance;
            Intrinsics.checkNotNull(app);
            AppConfig appConfig = app.getAppConfig();
            int colorAccent2;
            if (appConfig != null) {
                colorAccent2 = appConfig.colorAccent;
            } else {
                Context context2 = MKApp.instance;
                Intrinsics.checkNotNull(context2);
                colorAccent2 = context2.getColor(R.color.accent_default);
            }
            ViewUtils.setTint(floatingActionButton2, colorAccent2);
        }
        ConferenceDetailBinding conferenceDetailBinding4 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding4 != null) {
            FloatingActionButton floatingActionButton3 = conferenceDetailBinding4.buttonFacebook;
            MKApp app = MKApp.instance;
            Intrinsics.checkNotNull(app);
            AppConfig appConfig = app.getAppConfig();
            int colorAccent3;
            if (appConfig != null) {
                colorAccent3 = appConfig.colorAccent;
            } else {
                Context context3 = MKApp.instance;
                Intrinsics.checkNotNull(context3);
                colorAccent3 = context3.getColor(R.color.accent_default);
            }
            ViewUtils.setTint(floatingActionButton3, colorAccent3);
        }
        ConferenceDetailBinding conferenceDetailBinding5 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding5 != null) {
            FloatingActionButton floatingActionButton4 = conferenceDetailBinding5.buttonInstagram;
            MKApp app = MKApp.instance;
            Intrinsics.checkNotNull(app);
            AppConfig appConfig = app.getAppConfig();
            int colorAccent4;
            if (appConfig != null) {
                colorAccent4 = appConfig.colorAccent;
            } else {
                Context context4 = MKApp.instance;
                Intrinsics.checkNotNull(context4);
                colorAccent4 = context4.getColor(R.color.accent_default);
            }
            ViewUtils.setTint(floatingActionButton4, colorAccent4);
        }
        ConferenceDetailBinding conferenceDetailBinding6 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding6 != null) {
            FloatingActionButton floatingActionButton5 = conferenceDetailBinding6.buttonYouTube;
            MKApp app = MKApp.instance;
            Intrinsics.checkNotNull(app);
            AppConfig appConfig = app.getAppConfig();
            int colorAccent5;
            if (appConfig != null) {
                colorAccent5 = appConfig.colorAccent;
            } else {
                Context context5 = MKApp.instance;
                Intrinsics.checkNotNull(context5);
                colorAccent5 = context5.getColor(R.color.accent_default);
            }
            ViewUtils.setTint(floatingActionButton5, colorAccent5);
        }
        ConferenceDetailBinding conferenceDetailBinding7 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding7 != null) {
            FloatingActionButton floatingActionButton6 = conferenceDetailBinding7.buttonTwitter;
            MKApp app = MKApp.instance;
            Intrinsics.checkNotNull(app);
            AppConfig appConfig = app.getAppConfig();
            int colorAccent6;
            if (appConfig != null) {
                colorAccent6 = appConfig.colorAccent;
            } else {
                Context context6 = MKApp.instance;
                Intrinsics.checkNotNull(context6);
                colorAccent6 = context6.getColor(R.color.accent_default);
            }
            ViewUtils.setTint(floatingActionButton6, colorAccent6);
        }
        ConferenceDetailBinding conferenceDetailBinding8 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding8 != null) {
            // The map button is hidden as soon as the view is created; it is still tinted and
            // given a click listener below.
            conferenceDetailBinding8.buttonMapTab.hide();
        }
        ConferenceDetailBinding conferenceDetailBinding9 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding9 != null) {
            FloatingActionButton floatingActionButton7 = conferenceDetailBinding9.buttonMapTab;
            MKApp app = MKApp.instance;
            Intrinsics.checkNotNull(app);
            AppConfig appConfig = app.getAppConfig();
            int colorAccent7;
            if (appConfig != null) {
                colorAccent7 = appConfig.colorAccent;
            } else {
                Context context7 = MKApp.instance;
                Intrinsics.checkNotNull(context7);
                colorAccent7 = context7.getColor(R.color.accent_default);
            }
            ViewUtils.setTint(floatingActionButton7, colorAccent7);
        }
        ConferenceDetailBinding conferenceDetailBinding10 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding10 != null) {
            // The map button and the share button both use MapOrShareClickListener; the second
            // argument (0 here, 1 for share) tells the two apart.
            conferenceDetailBinding10.buttonMapTab.setOnClickListener(new MapOrShareClickListener(this, 0));
        }
        // Both paints are created before bindConference and before any map callback, so
        // updateMarkers always finds tintPaint set.
        this.tintPaint = new Paint();
        MKApp app = MKApp.instance;
        Intrinsics.checkNotNull(app);
        AppConfig appConfig = app.getAppConfig();
        int colorAccent8;
        if (appConfig != null) {
            colorAccent8 = appConfig.colorAccent;
        } else {
            Context context8 = MKApp.instance;
            Intrinsics.checkNotNull(context8);
            colorAccent8 = context8.getColor(R.color.accent_default);
        }
        // With SRC_IN, the filter replaces the colour of every drawn pixel with the accent and
        // keeps that pixel's alpha, so any shape drawn with this paint comes out in the accent
        // colour.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(colorAccent8, PorterDuff.Mode.SRC_IN);
        Paint paint = this.tintPaint;
        if (paint != null) {
            paint.setColorFilter(filter);
        }
        this.shadowPaint = new Paint();
        PorterDuffColorFilter shadowFilter = new PorterDuffColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
        Paint paint2 = this.shadowPaint;
        if (paint2 != null) {
            paint2.setColorFilter(shadowFilter);
        }
        // The conference AgendaDatabase already holds is shown at once, so the screen has content
        // before the request in loadConferences completes. If it is null, bindConference hides the
        // whole view.
        e_2 conference = AgendaDatabase.getConference();
        this.conference = conference;
        bindConference(conference);
        ConferenceDetailBinding conferenceDetailBinding11 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding11 != null) {
            // A pull to refresh calls the listener, which gets this fragment and the argument 7.
            conferenceDetailBinding11.refreshLayout.setOnRefreshListener(new CheckedChangeListener(7, this));
        }
        // Turns the spinner on and starts the request after the cached data is shown.
        loadConferences();
    }

    /**
     * Rebuilds the map pins from the conference's place list and moves the camera. Each place gets
     * a pin bitmap drawn in the accent colour, titled with the place name and tagged with its
     * AddressRecord. Camera moves happen inside the loop, so the move made for the last place in
     * the list decides the final view.
     */
    public void updateMarkers() {
        if (this.conference == null) {
            return;
        }
        // Without a map no marker can be added, so the call is a no-op until googleMap is set.
        if (this.googleMap == null) {
            return;
        }
        // Remove the markers added earlier through their remote delegates
        int markerCount = this.markers.size();
        for (int index = 0; index < markerCount; index++) {
            Marker remove = this.markers.get(index);
            remove.getClass();
            try {
                remove.remove();
            } catch (RuntimeRemoteException e) {
                throw e;
            }
        }
        // Clearing after the removals keeps the list matching the pins now on the map: none.
        this.markers.clear();
        e_2 conference = this.conference;
        // This code reads field o as an ArrayList and treats each entry as an AddressRecord; an
        // absent list counts as size 0, which skips the rest of the method.
        ArrayList arrayList = (ArrayList) (conference != null ? conference.o : null);
        if ((arrayList != null ? arrayList.size() : 0) > 0) {
            e_2 conference2 = this.conference;
            int size2 = 0;
            ArrayList arrayList2 = (ArrayList) (conference2 != null ? conference2.o : null);
            if (arrayList2 != null) {
                size2 = arrayList2.size();
            }
            // Grows by one point per place. A bounds camera move made at place i covers only
            // places 0 to i.
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (int i = 0; i < size2; i++) {
                e_2 conference3 = this.conference;
                Intrinsics.checkNotNull(conference3);
                Object obj = ((ArrayList) conference3.o).get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                AddressRecord addressRecord = (AddressRecord) obj;
                // A place with a non-empty pinColor changes the filter on the shared tintPaint.
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // which ends the method.
                if (!AppHelpers.isEmpty(addressRecord.pinColor)) {
                    PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor(addressRecord.pinColor), PorterDuff.Mode.SRC_IN);
                    Paint paint = this.tintPaint;
                    if (paint != null) {
                        paint.setColorFilter(filter);
                    }
                }
                // The point is added to the bounds before its marker is created, so the bounds
                // include it even if the camera step for this place fails.
                LatLng latLng = new LatLng(addressRecord.latitude, addressRecord.longitude);
                boundsBuilder.include(latLng);
                GoogleMap map = this.googleMap;
                Marker marker = null;
                if (map != null) {
                    MarkerOptions markerSpec = new MarkerOptions();
                    markerSpec.position(latLng);
                    int iconId = 0;
                    if (AppHelpers.isNotEmpty(null)) {
                        Resources resources = getResources();
                        String packageName = null;
                        Context context = getActivity();
                        if (context != null) {
                            packageName = context.getPackageName();
                        }
                        iconId = resources.getIdentifier(null, "drawable", packageName);
                    }
                    // The pin base and the icon layer are decoded from resources for every place;
                    // the base's size and config decide the size of the final marker bitmap.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_marker_pin);
                    Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.map_marker_icon);
                    Intrinsics.checkNotNull(bitmap);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Bitmap.Config config = bitmap.getConfig();
                    Intrinsics.checkNotNull(config);
                    // A blank bitmap the same size as the pin base; everything below is drawn onto
                    // it.
                    Bitmap result = Bitmap.createBitmap(width, height, config);
                    Intrinsics.checkNotNullExpressionValue(result, "createBitmap(...)");
                    Canvas canvas = new Canvas(result);
                    Paint paint2 = new Paint();
                    MKApp app = MKApp.instance;
                    Intrinsics.checkNotNull(app);
                    AppConfig appConfig = app.getAppConfig();
                    int colorAccent;
                    if (appConfig != null) {
                        colorAccent = appConfig.colorAccent;
                    } else {
                        Context context2 = MKApp.instance;
                        Intrinsics.checkNotNull(context2);
                        colorAccent = context2.getColor(R.color.accent_default);
                    }
                    // This fresh paint tints the pin base with the accent colour, using the same
                    // fallback as onViewCreated.
                    paint2.setColorFilter(new PorterDuffColorFilter(colorAccent, PorterDuff.Mode.SRC_IN));
                    if (AppHelpers.isNotEmpty(null)) {
                        paint2.setColorFilter(new PorterDuffColorFilter(Color.parseColor(null), PorterDuff.Mode.SRC_IN));
                    }
                    // The base is drawn first in the accent colour, then the icon layer on top of
                    // it at the origin with no paint, so the icon keeps its own colours.
                    canvas.drawBitmap(bitmap, new Matrix(), paint2);
                    if (bitmap2 != null) {
                        canvas.drawBitmap(bitmap2, 0.0f, 0.0f, null);
                    }
                    if (iconId > 0) {
                        // Draw the icon into the centre of the pin on a fresh bitmap
                        Context context3 = getActivity();
                        Drawable drawable = null;
                        if (context3 != null) {
                            drawable = context3.getDrawable(iconId);
                        }
                        Bitmap bitmap4 = ThemeColors.drawableToBitmap(drawable);
                        Intrinsics.checkNotNull(bitmap4);
                        int width2 = result.getWidth();
                        int height2 = result.getHeight();
                        Bitmap.Config config2 = result.getConfig();
                        Intrinsics.checkNotNull(config2);
                        Bitmap composed = Bitmap.createBitmap(width2, height2, config2);
                        Intrinsics.checkNotNullExpressionValue(composed, "createBitmap(...)");
                        Canvas canvas2 = new Canvas(composed);
                        // Scales fixed coordinates laid out for a 108-pixel-wide pin. For a
                        // 216-pixel pin, scale is 2, so the icon fills the rectangle from (60, 66)
                        // to (160, 166).
                        float scale = ((float) result.getWidth()) / 108.0f;
                        Paint paint3 = new Paint();
                        paint3.setColorFilter(new PorterDuffColorFilter(-16777216, PorterDuff.Mode.SRC_IN));
                        canvas2.drawBitmap(result, new Matrix(), null);
                        int width4 = bitmap4.getWidth();
                        int height3 = bitmap4.getHeight();
                        // The whole icon is squeezed into a 50-by-50 square in the 108 layout,
                        // with its corner at (30, 33), and its colour is replaced through paint3's
                        // SRC_IN filter.
                        canvas2.drawBitmap(bitmap4, new Rect(0, 0, width4, height3), new Rect((int) (30 * scale), (int) (33 * scale), (int) (80 * scale), (int) (83 * scale)), paint3);
                        result = composed;
                    }
                    // The final bitmap becomes the marker icon, and the place name becomes the
                    // marker title shown by the map.
                    markerSpec.icon(ViewBinder.fromBitmap(result));
                    markerSpec.title(addressRecord.name);
                    marker = map.addMarker(markerSpec);
                }
                if (marker != null) {
                    // The record is stored on the marker so code that later gets this marker can
                    // reach its place.
                    marker.setTag(addressRecord);
                }
                Intrinsics.checkNotNull(marker);
                // Every added marker is kept, so the next call can remove it.
                this.markers.add(marker);
                // A place not flagged 1 in a list of more than one place fits the camera to the
                // bounds gathered so far, with 80 dp padding. A main place, or the only place,
                // centres the camera on its own point instead.
                if (addressRecord.isMain != 1) {
                    e_2 conference4 = this.conference;
                    ArrayList arrayList3 = (ArrayList) (conference4 != null ? conference4.o : null);
                    if (!(arrayList3 != null && arrayList3.size() == 1)) {
                        try {
                            // Any exception from building the bounds or from the move is caught
                            // here, and control falls through to centring the camera on this
                            // place's point.
                            CameraUpdate cameraMove = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), DisplayUtils.dpToPx(80));
                            GoogleMap map2 = this.googleMap;
                            if (map2 != null) {
                                map2.getClass();
                                // Move the camera to the bounds through the map's remote delegate
                                try {
                                    map2.moveCamera(cameraMove);
                                } catch (RuntimeRemoteException e) {
                                    throw e;
                                }
                            }
                            // After a successful bounds move, this skips centring on the single
                            // place and goes on to the next place.
                            continue;
                        } catch (Exception unused) {
                        }
                    }
                }
                // Reached for a main or single place, or after the bounds move failed; keeps the
                // current zoom and only recentres.
                GoogleMap map3 = this.googleMap;
                if (map3 != null) {
                    map3.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                }
            }
        }
    }

    /**
     * Fills the detail views from one conference. This code parses fields f and d as yyyy-MM-dd
     * dates for the start and end, shows field c trimmed as the name, reads field o as the place
     * list, and fields g, i, k, j, m and l as the six social button values. It also reads field e
     * as the web link and field n as the header image. It also sets the click listeners, each
     * given this conference, so calling it again replaces them.
     */
    public void bindConference(e_2 conference) {
        String string;
        // Without an activity the fragment is detached, so nothing is bound.
        if (getActivity() == null) {
            return;
        }
        // A null conference hides the fragment's whole view; a later call with data makes it
        // visible again.
        if (conference == null) {
            View view = getView();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            return;
        }
        View view2 = getView();
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        // Both dates use this pattern in the device locale.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = null;
        // The calendar is created before parsing, so if the text cannot be parsed it keeps the
        // current time and that time is shown as the date.
        try {
            calendar = Calendar.getInstance();
            Date date = dateFormat.parse((String) conference.f);
            Intrinsics.checkNotNull(date);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar2 = null;
        try {
            calendar2 = Calendar.getInstance();
            Date date2 = dateFormat.parse((String) conference.d);
            Intrinsics.checkNotNull(date2);
            calendar2.setTime(date2);
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        ConferenceDetailBinding conferenceDetailBinding = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding != null) {
            TextView textViewConferenceName = conferenceDetailBinding.textViewConferenceName;
            // The name is expected to be non-null; checkNotNullExpressionValue throws if it is
            // null.
            String name = (String) conference.c;
            Intrinsics.checkNotNullExpressionValue(name, "name");
            // Trim leading and trailing whitespace
            int lastIndex = name.length() - 1;
            boolean startFound = false;
            int start = 0;
            while (start <= lastIndex) {
                // Any character with a code at or below 32 (the space) counts as whitespace. For "
                // Expo ", start moves past index 0, the end moves from 5 to 4, and the text shown
                // is "Expo".
                boolean isWhitespace = Intrinsics.compare(name.charAt(!startFound ? start : lastIndex), 32) <= 0;
                if (!startFound) {
                    if (isWhitespace) {
                        start++;
                    } else {
                        startFound = true;
                    }
                } else {
                    if (!isWhitespace) {
                        break;
                    }
                    lastIndex--;
                }
            }
            // subSequence ends before lastIndex + 1, so the last kept character is included; an
            // all-whitespace name gives an empty string.
            textViewConferenceName.setText(name.subSequence(start, lastIndex + 1).toString());
        }
        // A range is shown only when the end text differs from the start text and is not empty;
        // otherwise the start date alone is shown at the bottom of this block.
        if (!Intrinsics.areEqual((String) conference.f, (String) conference.d) && !AppHelpers.isEmpty((String) conference.d)) {
            // get(1) and get(2) are the year and month fields. When both match, the start is
            // formatted with DateFormats.dayOfMonth and the end with DateFormats.fullDate, joined
            // by " - ".
            if (Intrinsics.areEqual(calendar != null ? Integer.valueOf(calendar.get(1)) : null, calendar2 != null ? Integer.valueOf(calendar2.get(1)) : null)
                    && Intrinsics.areEqual(calendar != null ? Integer.valueOf(calendar.get(2)) : null, calendar2 != null ? Integer.valueOf(calendar2.get(2)) : null)) {
                ConferenceDetailBinding conferenceDetailBinding2 = (ConferenceDetailBinding) viewRef;
                if (conferenceDetailBinding2 != null) {
                    TextView textViewDate = conferenceDetailBinding2.textViewDate;
                    Format dayOfMonth = DateFormats.dayOfMonth;
                    Object startTime = calendar != null ? calendar.getTime() : null;
                    if (startTime == null) {
                        startTime = 0;
                    }
                    String startText = dayOfMonth.format(startTime);
                    Format fullDate = DateFormats.fullDate;
                    Object endTime = calendar2 != null ? calendar2.getTime() : null;
                    if (endTime == null) {
                        endTime = 0;
                    }
                    textViewDate.setText(String.format("%s - %s", Arrays.copyOf(new Object[]{startText, fullDate.format(endTime)}, 2)));
                }
            } else if (Intrinsics.areEqual(calendar != null ? Integer.valueOf(calendar.get(1)) : null, calendar2 != null ? Integer.valueOf(calendar2.get(1)) : null)) {
                ConferenceDetailBinding conferenceDetailBinding3 = (ConferenceDetailBinding) viewRef;
                if (conferenceDetailBinding3 != null) {
                    TextView textViewDate2 = conferenceDetailBinding3.textViewDate;
                    Format dayMonth = DateFormats.dayMonth;
                    Object startTime2 = calendar != null ? calendar.getTime() : null;
                    if (startTime2 == null) {
                        startTime2 = 0;
                    }
                    String startText = dayMonth.format(startTime2);
                    Format fullDate2 = DateFormats.fullDate;
                    Object endTime2 = calendar2 != null ? calendar2.getTime() : null;
                    if (endTime2 == null) {
                        endTime2 = 0;
                    }
                    textViewDate2.setText(String.format("%s - %s", Arrays.copyOf(new Object[]{startText, fullDate2.format(endTime2)}, 2)));
                }
            } else {
                // Different years: both ends use DateFormats.fullDate.
                ConferenceDetailBinding conferenceDetailBinding4 = (ConferenceDetailBinding) viewRef;
                if (conferenceDetailBinding4 != null) {
                    TextView textViewDate3 = conferenceDetailBinding4.textViewDate;
                    Format fullDate3 = DateFormats.fullDate;
                    Object startTime3 = calendar != null ? calendar.getTime() : null;
                    if (startTime3 == null) {
                        startTime3 = 0;
                    }
                    String startText = fullDate3.format(startTime3);
                    Object endTime3 = calendar2 != null ? calendar2.getTime() : null;
                    if (endTime3 == null) {
                        endTime3 = 0;
                    }
                    textViewDate3.setText(String.format("%s - %s", Arrays.copyOf(new Object[]{startText, fullDate3.format(endTime3)}, 2)));
                }
            }
        } else {
            // Single-day case, with equal or empty end text: only the start is shown, formatted
            // with DateFormats.fullDate.
            ConferenceDetailBinding conferenceDetailBinding5 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding5 != null) {
                TextView textViewDate4 = conferenceDetailBinding5.textViewDate;
                Format fullDate4 = DateFormats.fullDate;
                Object startTime4 = calendar != null ? calendar.getTime() : null;
                if (startTime4 == null) {
                    startTime4 = 0;
                }
                textViewDate4.setText(fullDate4.format(startTime4));
            }
        }
        // With at least one place, the map and its overlay are shown and the venue lines are
        // filled. With none, the map, overlay, map button and venue lines are hidden in the else
        // branch.
        if (((ArrayList) conference.o).size() > 0) {
            ConferenceDetailBinding conferenceDetailBinding7 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding7 != null) {
                TextView placeTitle = conferenceDetailBinding7.placeTitle;
                MKApp app = MKApp.instance;
                Intrinsics.checkNotNull(app);
                AppConfig appConfig = app.getAppConfig();
                int colorAccent;
                if (appConfig != null) {
                    colorAccent = appConfig.colorAccent;
                } else {
                    Context context = MKApp.instance;
                    Intrinsics.checkNotNull(context);
                    colorAccent = context.getColor(R.color.accent_default);
                }
                // The drawable tint on the venue title follows the accent colour, using the same
                // fallback as the other tints.
                placeTitle.setCompoundDrawableTintList(ColorStateList.valueOf(colorAccent));
            }
            Fragment fragment = this.mapFragment;
            if (fragment != null) {
                View mapView = fragment.getView();
                if (mapView != null) {
                    mapView.setVisibility(0);
                }
            }
            ConferenceDetailBinding conferenceDetailBinding8 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding8 != null) {
                conferenceDetailBinding8.mapOverlay.setVisibility(0);
            }
            // The main place is the first one of type 1, or the only place
            AddressRecord place = null;
            int size = ((ArrayList) conference.o).size();
            for (int index = 0; index < size; index++) {
                // With one place, it is chosen whatever its flag. With several places and none
                // flagged 1, place stays null and the venue text is left unchanged.
                if (((AddressRecord) ((ArrayList) conference.o).get(index)).isMain == 1 || ((ArrayList) conference.o).size() == 1) {
                    place = (AddressRecord) ((ArrayList) conference.o).get(index);
                    break;
                }
            }
            if (place != null) {
                // Text is only replaced when the new value is non-empty, so any placeholder from
                // the layout stays otherwise.
                if (!AppHelpers.isEmpty(place.name)) {
                    ConferenceDetailBinding conferenceDetailBinding9 = (ConferenceDetailBinding) viewRef;
                    if (conferenceDetailBinding9 != null) {
                        conferenceDetailBinding9.placeTitle.setText(place.name);
                    }
                }
                // The one-line address is preferred. Failing that, getAddress() is shown, and the
                // subtitle is made visible only when that text is non-empty.
                if (!AppHelpers.isEmpty(place.oneLineAddress)) {
                    ConferenceDetailBinding conferenceDetailBinding10 = (ConferenceDetailBinding) viewRef;
                    if (conferenceDetailBinding10 != null) {
                        conferenceDetailBinding10.placeSubtitle.setText(place.oneLineAddress);
                    }
                    ConferenceDetailBinding conferenceDetailBinding11 = (ConferenceDetailBinding) viewRef;
                    if (conferenceDetailBinding11 != null) {
                        conferenceDetailBinding11.placeSubtitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    ConferenceDetailBinding conferenceDetailBinding12 = (ConferenceDetailBinding) viewRef;
                    if (conferenceDetailBinding12 != null) {
                        conferenceDetailBinding12.placeSubtitle.setText(place.getAddress());
                    }
                    if (AppHelpers.isNotEmpty(place.getAddress())) {
                        ConferenceDetailBinding conferenceDetailBinding13 = (ConferenceDetailBinding) viewRef;
                        if (conferenceDetailBinding13 != null) {
                            conferenceDetailBinding13.placeSubtitle.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            // Visibility value 8 is GONE, so these views take no space when the conference has no
            // places.
            Fragment fragment2 = this.mapFragment;
            if (fragment2 != null) {
                View mapView2 = fragment2.getView();
                if (mapView2 != null) {
                    mapView2.setVisibility(8);
                }
            }
            ConferenceDetailBinding conferenceDetailBinding14 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding14 != null) {
                conferenceDetailBinding14.mapOverlay.setVisibility(8);
            }
            ConferenceDetailBinding conferenceDetailBinding15 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding15 != null) {
                conferenceDetailBinding15.buttonMapTab.setVisibility(8);
            }
            ConferenceDetailBinding conferenceDetailBinding16 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding16 != null) {
                conferenceDetailBinding16.placeTitle.setVisibility(8);
            }
            ConferenceDetailBinding conferenceDetailBinding17 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding17 != null) {
                conferenceDetailBinding17.placeSubtitle.setVisibility(8);
            }
        }
        ConferenceDetailBinding conferenceDetailBinding18 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding18 != null) {
            // The description is filled 100 ms later by a posted runnable built with this fragment
            // and the conference.
            conferenceDetailBinding18.textViewDescription.postDelayed(new d_2(this, 1, conference), 100L);
        }
        ConferenceDetailBinding conferenceDetailBinding19 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding19 != null) {
            // LinkMovementMethod makes links in the description text respond to taps.
            conferenceDetailBinding19.textViewDescription.setMovementMethod(LinkMovementMethod.getInstance());
        }
        ConferenceDetailBinding conferenceDetailBinding20 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding20 != null) {
            conferenceDetailBinding20.textViewDescription.setClickable(true);
        }
        // Count the hidden social buttons; the container goes away when all six are hidden
        int hiddenButtons = 0;
        // Each empty value hides its button and adds one to the count: g is Twitter, i Facebook, k
        // Share, j Instagram, m VKontakte, and l YouTube.
        if (AppHelpers.isEmpty((String) conference.g)) {
            ConferenceDetailBinding conferenceDetailBinding21 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding21 != null) {
                conferenceDetailBinding21.buttonTwitter.setVisibility(8);
            }
            hiddenButtons++;
        }
        if (AppHelpers.isEmpty((String) conference.i)) {
            ConferenceDetailBinding conferenceDetailBinding22 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding22 != null) {
                conferenceDetailBinding22.buttonFacebook.setVisibility(8);
            }
            hiddenButtons++;
        }
        if (AppHelpers.isEmpty((String) conference.k)) {
            ConferenceDetailBinding conferenceDetailBinding23 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding23 != null) {
                conferenceDetailBinding23.buttonShare.setVisibility(8);
            }
            hiddenButtons++;
        }
        if (AppHelpers.isEmpty((String) conference.j)) {
            ConferenceDetailBinding conferenceDetailBinding24 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding24 != null) {
                conferenceDetailBinding24.buttonInstagram.setVisibility(8);
            }
            hiddenButtons++;
        }
        if (AppHelpers.isEmpty((String) conference.m)) {
            ConferenceDetailBinding conferenceDetailBinding25 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding25 != null) {
                conferenceDetailBinding25.buttonVKontakte.setVisibility(8);
            }
            hiddenButtons++;
        }
        if (AppHelpers.isEmpty((String) conference.l)) {
            ConferenceDetailBinding conferenceDetailBinding26 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding26 != null) {
                conferenceDetailBinding26.buttonYouTube.setVisibility(8);
            }
            hiddenButtons++;
        }
        // Only when all six checks above hid their buttons is the whole row removed; with five
        // hidden, the row stays with one button.
        if (hiddenButtons == 6) {
            ConferenceDetailBinding conferenceDetailBinding27 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding27 != null) {
                conferenceDetailBinding27.containerButtons.setVisibility(View.GONE);
            }
        }
        ConferenceDetailBinding conferenceDetailBinding28 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding28 != null) {
            // Every social button gets a listener, even when it is hidden. The third argument (3
            // Twitter, 4 Facebook, 5 Instagram, 0 VKontakte, 1 YouTube, 2 web link) tells them
            // apart.
            conferenceDetailBinding28.buttonTwitter.setOnClickListener(new SocialLinkClickListener(this, conference, 3));
        }
        ConferenceDetailBinding conferenceDetailBinding29 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding29 != null) {
            conferenceDetailBinding29.buttonFacebook.setOnClickListener(new SocialLinkClickListener(this, conference, 4));
        }
        ConferenceDetailBinding conferenceDetailBinding30 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding30 != null) {
            conferenceDetailBinding30.buttonShare.setOnClickListener(new MapOrShareClickListener(this, 1));
        }
        ConferenceDetailBinding conferenceDetailBinding31 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding31 != null) {
            conferenceDetailBinding31.buttonInstagram.setOnClickListener(new SocialLinkClickListener(this, conference, 5));
        }
        ConferenceDetailBinding conferenceDetailBinding32 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding32 != null) {
            conferenceDetailBinding32.buttonVKontakte.setOnClickListener(new SocialLinkClickListener(this, conference, 0));
        }
        ConferenceDetailBinding conferenceDetailBinding33 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding33 != null) {
            conferenceDetailBinding33.buttonYouTube.setOnClickListener(new SocialLinkClickListener(this, conference, 1));
        }
        if (!AppHelpers.isEmpty((String) conference.e)) {
            String link = (String) conference.e;
            Intrinsics.checkNotNullExpressionValue(link, "link");
            // Show only the host part of the link
            String host = StringsKt.replace(StringsKt.replace(link, "https://", "", false), "http://", "", false);
            int slashIndex = StringsKt.indexOf(host, "/", 0, false);
            // The cut is made only when the slash is past index 0; text starting with a slash, or
            // with no slash, is shown whole.
            if (slashIndex > 0) {
                string = host.substring(0, slashIndex);
                Intrinsics.checkNotNullExpressionValue(string, "substring(...)");
            } else {
                string = host;
            }
            ConferenceDetailBinding conferenceDetailBinding34 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding34 != null) {
                conferenceDetailBinding34.buttonLink.setText(string);
            }
            ConferenceDetailBinding conferenceDetailBinding35 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding35 != null) {
                conferenceDetailBinding35.buttonLink.setOnClickListener(new SocialLinkClickListener(this, conference, 2));
            }
            ConferenceDetailBinding conferenceDetailBinding36 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding36 != null) {
                // Value 0 is VISIBLE; the button is shown only when the link is non-empty and is
                // removed otherwise.
                conferenceDetailBinding36.buttonLink.setVisibility(0);
            }
        } else {
            ConferenceDetailBinding conferenceDetailBinding37 = (ConferenceDetailBinding) viewRef;
            if (conferenceDetailBinding37 != null) {
                conferenceDetailBinding37.buttonLink.setVisibility(8);
            }
        }
        // With no header image, the map visibility chosen above stays as it is.
        if (AppHelpers.isEmpty((String) conference.n)) {
            return;
        }
        View mapView3 = null;
        Fragment fragment3 = this.mapFragment;
        if (fragment3 != null) {
            mapView3 = fragment3.getView();
        }
        if (mapView3 != null) {
            // A header image replaces the map: the map view is hidden even when the conference has
            // places, but the map overlay is left as set above.
            mapView3.setVisibility(8);
        }
        ConferenceDetailBinding conferenceDetailBinding38 = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding38 != null) {
            ImageView conferenceImage = conferenceDetailBinding38.imageView;
            conferenceImage.setVisibility(0);
            // ImageLoader loads the image from field n's value into the image view, with the sizes
            // 0, 0 and the last argument 62.
            ImageLoader.loadSizedImage(conferenceImage, (String) conference.n, 0, 0, 62);
        }
    }

    /**
     * Requests data through ConferenceSync and shows the refresh spinner while it runs. It runs
     * once from onViewCreated and can also be started by the pull-to-refresh listener.
     */
    public void loadConferences() {
        // ConferenceSync is built with the activity, so without one nothing is requested and the
        // spinner is left as it is.
        if (getActivity() == null) {
            return;
        }
        ConferenceDetailBinding conferenceDetailBinding = (ConferenceDetailBinding) viewRef;
        if (conferenceDetailBinding != null) {
            // The spinner is turned on before the request starts; turning it off is left to the
            // result path.
            conferenceDetailBinding.refreshLayout.setRefreshing(true);
        }
        // The user groups from UserApi go with the request. The result goes to a FragmentCallback
        // built with this fragment and 1, and the returned handle is stored in firstSubscription.
        this.firstSubscription = new ConferenceSync(getActivity()).fetchHotels(UserApi.getUserGroups(), new FragmentCallback(this, 1));
    }
}
