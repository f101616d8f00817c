package com.bumptech.glide;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;

/** The view-binding lookup and map-marker icon helpers of c_2, under the name ConferenceDetailFragment uses. */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static View findChild(View rootView, int id) {
        return c_2.s(rootView, id);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return c_2.t(bitmap);
    }
}
