/*
 * Shows one hotel. The Hotel object from the intent is read through IntentCompat on API 33 and
 * later, or from the "tag_hotel" extra on older versions. It is handed to a new
 * HotelDetailsFragment placed in the layout container. Both the up button and finish close with a
 * custom transition.
 */
package pl.elnobex.mkonferencja.activities;

import app.base.BaseActivity;

import app.ui2.EmptyMarker;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import app.screens.HotelDetailsFragment;

import app.conference.IntentCompat;

import androidx.appcompat.app.ActionBar;

import java.io.Serializable;

import app.model.Hotel;

import kotlin.jvm.internal.Intrinsics;

public final class HotelDetailsActivity extends BaseActivity {
    public static final EmptyMarker Companion = new EmptyMarker();

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(2130772023, 2130772022);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558442);
        setTitle(getString(2131951858));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Zero elevation removes the action bar's shadow.
            supportActionBar.setElevation(0.0f);
        }
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        Serializable serializable;
        // From API 33 the lookup goes through IntentCompat; earlier versions read the raw extra
        // and keep it only if it is a Hotel, so an extra of another type gives null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = IntentCompat.getHotel(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("tag_hotel");
            serializable = serializableExtra instanceof Hotel ? serializableExtra : null;
        }
        Hotel hotel = (Hotel) serializable;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        androidx.fragment.app.FragmentTransaction a_2Var = supportFragmentManager.beginTransaction();
        HotelDetailsFragment.Companion.getClass();
        HotelDetailsFragment hotelDetailsFragment = new HotelDetailsFragment();
        // The hotel is set directly on the fragment's field and may be null when the extra is
        // missing or of the wrong type.
        hotelDetailsFragment.hotel = hotel;
        a_2Var.replace(2131361874, hotelDetailsFragment, null);
        a_2Var.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // The up button closes through finish, so the custom transition plays.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
