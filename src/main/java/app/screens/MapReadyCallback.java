/*
 * Receives the ready map and sets it up for one of two fragments, chosen by the type given at
 * construction. Type 0 treats the fragment as a conference detail screen: it stores the map,
 * clears it and lets the fragment redraw its markers. Any other type treats it as the hotel map
 * screen: it stores the map and places one marker at the hotel address, using a tinted badge drawn
 * on a canvas. It then centres the camera on that point and adds a touch listener to the map
 * container. The fragment is cast to the concrete class, so a type that does not match fails with
 * ClassCastException.
 */
package app.screens;

import android.content.Context;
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

import com.google.android.gms.maps.model.LatLng;

import app.base.BaseFragment;
import app.callback.HotelMapBinding;
import app.gestures.MapTouchListener;
import images.BitmapUtils;
import app.model.AddressRecord;
import app.model.Hotel;
import app.sync.AppConfig;
import app.util.AppHelpers;
import pl.elnobex.mkonferencja.MKApp;

public final class MapReadyCallback implements l5.c_2 {
    public final BaseFragment fragment;
    public final int type;

    public MapReadyCallback(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void b(com.google.android.gms.maps.GoogleMap googleMap) {
        switch (this.type) {
            case 0:
                ConferenceDetailFragment conferenceDetailFragment = (ConferenceDetailFragment) this.fragment;
                // The map is stored on the fragment and cleared before updateMarkers runs, so the
                // fragment already holds this map at that call.
                conferenceDetailFragment.googleMap = googleMap;
                googleMap.clear();
                conferenceDetailFragment.updateMarkers();
                return;
            default:
                HotelMapFragment hotelMapFragment = (HotelMapFragment) this.fragment;
                hotelMapFragment.googleMap = googleMap;
                // All hotel map setup is skipped when the fragment has no activity, because
                // resources and the package name are read from it below.
                if (hotelMapFragment.getActivity() != null) {
                    com.google.android.gms.maps.GoogleMap googleMap2 = hotelMapFragment.googleMap;
                    if (googleMap2 != null) {
                        googleMap2.clear();
                        Hotel hotel = hotelMapFragment.hotel;
                        // Each coordinate falls back to 0.0 on its own when the hotel or its
                        // address is missing, so a hotel without an address puts the marker at
                        // latitude 0, longitude 0.
                        double longitude = 0.0d;
                        AddressRecord addressRecord;
                        double latitude;
                        if (hotel != null && (addressRecord = hotel.address) != null) {
                            latitude = addressRecord.latitude;
                        } else {
                            latitude = 0.0d;
                        }
                        if (hotel != null) {
                            AddressRecord addressRecord2 = hotel.address;
                            if (addressRecord2 != null) {
                                longitude = addressRecord2.longitude;
                            }
                        }
                        LatLng latLng = new LatLng(latitude, longitude);
                        com.google.android.gms.maps.GoogleMap googleMap3 = hotelMapFragment.googleMap;
                        if (googleMap3 != null) {
                            com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                            markerOptions.position(latLng);
                            int i;
                            if (AppHelpers.isNotEmpty(null)) {
                                Resources resources = hotelMapFragment.getResources();
                                Context activity = hotelMapFragment.getActivity();
                                i = resources.getIdentifier(null, "drawable", activity != null ? activity.getPackageName() : null);
                            } else {
                                i = 0;
                            }
                            // The first bitmap is the badge that gets tinted, and it must decode
                            // because its size and config define the canvas. The second is drawn
                            // untinted on top and may be absent.
                            Bitmap decodeResource = BitmapFactory.decodeResource(hotelMapFragment.getResources(), 2131231233);
                            Bitmap decodeResource2 = BitmapFactory.decodeResource(hotelMapFragment.getResources(), 2131231234);
                            u9.h.b(decodeResource);
                            int width = decodeResource.getWidth();
                            int height = decodeResource.getHeight();
                            Bitmap.Config config = decodeResource.getConfig();
                            u9.h.b(config);
                            // This blank bitmap has the same size and config as the badge, and the
                            // composed marker image is drawn into it.
                            Bitmap createBitmap = Bitmap.createBitmap(width, height, config);
                            u9.h.d(createBitmap, "createBitmap(...)");
                            Canvas canvas = new Canvas(createBitmap);
                            Paint paint = new Paint();
                            MKApp.Companion.getClass();
                            MKApp mKApp = MKApp.di;
                            u9.h.b(mKApp);
                            AppConfig appConfig = mKApp.getConfig();
                            int color;
                            // The tint is the accent colour from the app config, or a colour
                            // resource when no config is available.
                            if (appConfig != null) {
                                color = appConfig.colorAccent;
                            } else {
                                Context context = MKApp.di;
                                u9.h.b(context);
                                color = context.getColor(2131099684);
                            }
                            // Tint the marker badge with the accent colour.
                            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                            paint.setColorFilter(new PorterDuffColorFilter(color, mode));
                            if (AppHelpers.isNotEmpty(null)) {
                                int parseColor = Color.parseColor(null);
                                paint.setColorFilter(new PorterDuffColorFilter(parseColor, mode));
                            }
                            // Drawing through the paint applies the SRC_IN filter: every visible
                            // pixel takes the tint colour and the badge keeps its alpha shape. The
                            // overlay after it is drawn with no paint and keeps its own colours.
                            canvas.drawBitmap(decodeResource, new Matrix(), paint);
                            if (decodeResource2 != null) {
                                canvas.drawBitmap(decodeResource2, 0.0f, 0.0f, null);
                            }
                            // An icon is added only when a positive drawable id was resolved. It
                            // is drawn onto a fresh copy of the composed badge, which then
                            // replaces it.
                            if (i > 0) {
                                // Draw the icon into the centre of the badge.
                                Context activity2 = hotelMapFragment.getActivity();
                                Bitmap icon = BitmapUtils.toBitmap(activity2 != null ? activity2.getDrawable(i) : null);
                                u9.h.b(icon);
                                int width2 = createBitmap.getWidth();
                                int height2 = createBitmap.getHeight();
                                Bitmap.Config config2 = createBitmap.getConfig();
                                u9.h.b(config2);
                                Bitmap createBitmap2 = Bitmap.createBitmap(width2, height2, config2);
                                u9.h.d(createBitmap2, "createBitmap(...)");
                                Canvas canvas2 = new Canvas(createBitmap2);
                                // Icon placement uses a 108-unit grid scaled to the badge width,
                                // covering units 30 to 80 across and 33 to 83 down. For a badge
                                // 216 pixels wide the scale is 2.0, and the icon fills the
                                // rectangle from (60, 66) to (160, 166), 100 pixels square.
                                float scale = createBitmap.getWidth() / 108.0f;
                                Paint paint2 = new Paint();
                                // SRC_IN turns the icon into one fixed colour, whatever colours
                                // the drawable itself has.
                                paint2.setColorFilter(new PorterDuffColorFilter(-16777216, mode));
                                canvas2.drawBitmap(createBitmap, new Matrix(), null);
                                canvas2.drawBitmap(icon, new Rect(0, 0, icon.getWidth(), icon.getHeight()), new Rect((int) (30 * scale), (int) (33 * scale), (int) (80 * scale), (int) (83 * scale)), paint2);
                                createBitmap = createBitmap2;
                            }
                            // The finished bitmap becomes the marker icon. The address name, when
                            // present, becomes the marker title.
                            markerOptions.icon(com.bumptech.glide.c_2.t(createBitmap));
                            Hotel hotel2 = hotelMapFragment.hotel;
                            AddressRecord addressRecord3;
                            markerOptions.title((hotel2 == null || (addressRecord3 = hotel2.address) == null) ? null : addressRecord3.name);
                            googleMap3.addMarker(markerOptions);
                        }
                        com.google.android.gms.maps.GoogleMap googleMap4 = hotelMapFragment.googleMap;
                        if (googleMap4 != null) {
                            // The camera moves without animation to the marker's point, and that
                            // includes the 0,0 fallback.
                            googleMap4.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng));
                        }
                        HotelMapBinding hotelMapBinding = (HotelMapBinding) hotelMapFragment.viewRef;
                        if (hotelMapBinding != null) {
                            // The touch listener is attached only while the fragment's binding
                            // exists. The marker and camera are set up either way.
                            hotelMapBinding.mapContainer.setOnTouchListener(new MapTouchListener(2, hotelMapFragment));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
