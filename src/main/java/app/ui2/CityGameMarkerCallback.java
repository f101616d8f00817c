/*
 * Once the map is ready, it replaces everything on the map with a single marker for one city game
 * point and moves the camera to it. The marker icon is built at runtime. A pointer bitmap is
 * tinted with the accent color from the loaded app config, or with a color resource when no config
 * is loaded. A second icon bitmap is then drawn on top at its top-left corner.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import app.sync.AppConfig;
import com.google.android.gms.maps.GoogleMap;
import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.CityGamePointActivity;
import pl.elnobex.mkonferencja.model.CityGamePoint;

public final class CityGameMarkerCallback implements OnMapReadyCallback {
    public final CityGamePointActivity activity;
    public final CityGamePoint point;

    public CityGameMarkerCallback(
            CityGamePointActivity activity,
            CityGamePoint point
    ) {
        this.activity = activity;
        this.point = point;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        int defaultValue = CityGamePointActivity.UNSET;
        // Removes earlier markers, so calling this again leaves only one marker.
        googleMap.clear();
        CityGamePoint point = this.point;
        // A null latitude or longitude becomes 0, so a point without coordinates is placed at 0,0
        // instead of throwing.
        LatLng position = new LatLng(
                point.latitude != null ? point.latitude : 0,
                point.longitude != null ? point.longitude : 0
        );

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(position);
        markerOptions.title(point.title);

        Bitmap bitmapPointer = BitmapFactory.decodeResource(activity.getResources(), 2131231233);
        Bitmap bitmapIcon = BitmapFactory.decodeResource(activity.getResources(), 2131231234);
        // An empty bitmap with the pointer's size and config; anything drawn into it past those
        // bounds is cut off.
        Bitmap bitmap = Bitmap.createBitmap(bitmapPointer.getWidth(), bitmapPointer.getHeight(), bitmapPointer.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int color;
        MKApp mkApp = MKApp.instance;
        // Throws NullPointerException if the application instance is not set.
        Intrinsics.checkNotNull(mkApp);
        AppConfig config = mkApp.getConfig();
        if (config != null) {
            color = config.colorAccent;
        } else {
            color = MKApp.instance.getColor(2131099684);
        }
        // tints the pointer with the accent color before the icon is drawn on top
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        Matrix matrix = new Matrix();
        // The identity matrix draws the pointer at the origin without scaling. SRC_IN keeps the
        // pointer's alpha and replaces its colors with the tint, so the shape stays and only the
        // color changes.
        canvas.drawBitmap(bitmapPointer, matrix, paint);
        if (bitmapIcon != null) {
            // The icon is drawn with no paint, so it keeps its own colors over the tinted pointer.
            canvas.drawBitmap(bitmapIcon, 0f, 0f, null);
        }

        markerOptions.icon(com.bumptech.glide.c_2.t(bitmap));

        googleMap.addMarker(markerOptions);
        // newLatLng changes only the camera target and leaves the zoom as it was.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));
    }
}
