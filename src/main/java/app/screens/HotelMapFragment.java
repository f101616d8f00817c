package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import app.base.BaseFragment;
import app.callback.HotelMapBinding;
import app.model.Hotel;

/**
 * A hotel on a map: the map fills the map container, and once it is ready MapReadyCallback (kind 1)
 * puts the hotel's marker on it and moves the camera there.
 */
public final class HotelMapFragment extends BaseFragment<HotelMapBinding> {
    public Hotel hotel;
    public GoogleMap googleMap;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        HotelMapBinding binding = HotelMapBinding.inflate(inflater, container, false);
        viewRef = binding;
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        SupportMapFragment mapFragment = new SupportMapFragment();
        getChildFragmentManager().beginTransaction().replace(viewRef.mapContainer.getId(), mapFragment).commitNow();
        mapFragment.getMapAsync(new MapReadyCallback(this, 1));
    }
}
