/*
 * Fills the hotel layout from hotel, which must be set before the view is created. The offer and
 * address are rendered from HTML. The offer is hidden when empty, and the map button is hidden
 * when there is no address. The picture loads through Glide only when a photo URL is present.
 */
package app.screens;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import app.base.BaseFragment;
import app.base.ClickDispatcher;
import app.callback.HotelBinding;
import app.model.Hotel;
import app.ui2.EmptyMarker;
import app.util.AppHelpers;
import app.view.DeferredTask;

/**
 * One hotel (HotelDetailsActivity): its picture, name, offer, address and description; the map
 * button shows the hotel on the map (ClickDispatcher case 25).
 */
public final class HotelDetailsFragment extends BaseFragment<HotelBinding> {
    public static final EmptyMarker Companion = new EmptyMarker();

    /**
     * When hotel is null, every view keeps its layout default and the map button gets no listener.
     */
    public Hotel hotel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        HotelBinding binding = HotelBinding.inflate(inflater, container, false);
        viewRef = binding;
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        HotelBinding binding = (HotelBinding) viewRef;
        if (hotel == null) {
            return;
        }
        binding.nameText.setText(hotel.name);
        // The offer is set even when empty and then hidden by the next line, so a null offer
        // simply leaves the view gone.
        binding.offerText.setText(AppHelpers.htmlToSpannable(null, hotel.specialOffer));
        binding.offerText.setVisibility(TextUtils.isEmpty(hotel.specialOffer) ? View.GONE : View.VISIBLE);
        // A null address clears the text, and the map button below is hidden for the same case.
        binding.addressText.setText(hotel.address != null ? AppHelpers.htmlToSpannable(null, hotel.address.format()) : null);
        if (!TextUtils.isEmpty(hotel.photo)) {
            // Glide.with(this) ties the load to the fragment's lifecycle, so it is dropped when
            // the fragment is destroyed.
            Glide.with(this).load(hotel.photo).into(binding.image);
        }
        binding.mapButton.setVisibility(hotel.address != null ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden; a hidden button takes no taps.
        binding.mapButton.setOnClickListener(new ClickDispatcher(25, this));
        // The description is set once the view is laid out (DeferredTask case 8).
        binding.descriptionText.post(new DeferredTask(8, this));
    }
}
