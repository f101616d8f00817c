/*
 * The map arrives asynchronously. onCreate inflates the layout, reads the addresses, hides the
 * card and asks the map fragment for its map. onMapReady then adds one marker per non-null
 * address, tags each marker with its record and moves the camera to frame them. Marker taps feed
 * showLocation, which stores the chosen record in location, fills the card and reveals it.
 */
package pl.elnobex.mkonferencja.activities;

import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.base.ClickDispatcher;
import app.dispatch.SwitchTask;
import app.model.AddressRecord;
import app.ui2.MapHolder;
import mapsbinding.ActivityMapsBinding;
import pl.elnobex.mkonferencja.R;

/**
 * Shows the addresses of the "addresses" extra as markers on a map. A tapped marker becomes the
 * location shown on the card, whose button opens it in a maps app (ClickDispatcher case 4); a tap
 * on the map hides the card (SwitchTask case 11).
 */
public final class MapsActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Set in onCreate; every later method reads views through it.
     */
    public ActivityMapsBinding binding;
    public ArrayList<AddressRecord> addresses;
    public AddressRecord location;
    public MapHolder holder = new MapHolder(this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        addresses = (ArrayList<AddressRecord>) getIntent().getSerializableExtra("addresses");
        // The card is hidden with alpha rather than visibility, so it keeps its place in the
        // layout; showLocation reveals it by setting alpha back to 1.
        binding.card.setAlpha(0.0f);
        binding.navigateButton.setOnClickListener(new ClickDispatcher(4, this));
        // If the fragment is not found, getMapAsync is never called and no markers are ever added.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // bounds gathers every marker position so the camera can frame them all; count is tracked
        // because building a LatLngBounds with no points included throws.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        int count = 0;
        if (addresses != null) {
            for (AddressRecord address : addresses) {
                if (address == null) {
                    continue;
                }
                LatLng position = new LatLng(address.latitude, address.longitude);
                Marker marker = map.addMarker(new MarkerOptions().position(position).title(address.name));
                if (marker != null) {
                    marker.setTag(address);
                }
                bounds.include(position);
                count++;
            }
        }
        // A single point gives zero-size bounds, so the camera centres on it at zoom 15 instead;
        // two or more are fitted with 100 px of padding; with none the camera is left unchanged.
        if (count == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.build().getCenter(), 15f));
        } else if (count > 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
        }
        map.setOnMarkerClickListener(marker -> {
            showLocation((AddressRecord) marker.getTag());
            // Returning false keeps the map's default marker handling (centering and the info
            // window) after the card has been filled.
            return false;
        });
        map.setOnMapClickListener(latLng -> new SwitchTask(11, this).invoke());
    }

    public final void showLocation(AddressRecord address) {
        location = address;
        // A null record still clears location but leaves the card showing whatever it showed
        // before.
        if (address == null) {
            return;
        }
        binding.title.setText(address.name);
        // The address text is HTML rendered in compact mode; a null text empties the field.
        binding.address.setText(address.text != null ? Html.fromHtml(address.text, Html.FROM_HTML_MODE_COMPACT) : null);
        binding.card.setAlpha(1.0f);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
