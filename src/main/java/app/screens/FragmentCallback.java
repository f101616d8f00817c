/*
 * Receives conference request results for ConferenceDetailFragment and branches on kind. Kind 0
 * handles the fetchConferenceWithAddresses result: on data it reloads the conference from
 * AgendaDatabase, rebinds it, replaces the map markers and stops the refresh spinner, and on error
 * it only stops the spinner. Any other kind handles the first request and, on success or failure,
 * starts the kind-0 fetch and stores its subscription. Each path first nulls the subscription
 * field it was delivered for, and does nothing more once the fragment has no activity.
 */
package app.screens;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ConferenceDetailBinding;
import app.core.ResultCallback;
import app.sync.AgendaDatabase;
import app.sync.ConferenceSync;


import java.util.ArrayList;



import app.network.ApiError;

import org.json.JSONObject;

public final class FragmentCallback implements ResultCallback {
    /**
     * 0 selects second-stage handling; every other value selects the first stage.
     */
    public final int kind;
    public final ConferenceDetailFragment fragment;

    public FragmentCallback(ConferenceDetailFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void deliverData(Object data) {
        switch (this.kind) {
            case 0:
                JSONObject jsonObject = (JSONObject) data;
                ConferenceDetailFragment fragment = this.fragment;
                fragment.secondSubscription = null;
                if (fragment.getActivity() != null) {
                    // Reloads when no conference is loaded yet or the call returned data; a null
                    // result with a conference already loaded keeps the current one and only stops
                    // the spinner.
                    if (fragment.conference == null || jsonObject != null) {
                        com.bumptech.glide.e_2 instance = AgendaDatabase.getConference();
                        fragment.conference = instance;
                        // A null from the database leaves the bound data and markers untouched.
                        if (instance != null) {
                            fragment.bindConference(instance);
                            ArrayList markers = fragment.markers;
                            int size = markers.size();
                            int index = 0;
                            // Every existing marker is removed from the map before updateMarkers
                            // runs.
                            while (index < size) {
                                Marker marker = (Marker) markers.get(index);
                                index++;
                                try {
                                    // binder call with code 1 on the marker's delegate
                                    marker.remove();
                                } catch (RuntimeRemoteException e) {
                                    throw e;
                                }
                            }
                            fragment.updateMarkers();
                        }
                    }
                    // The spinner stops whether or not the conference was reloaded, as long as the
                    // binding still exists.
                    ConferenceDetailBinding conferenceDetailBinding = (ConferenceDetailBinding) fragment.viewRef;
                    if (conferenceDetailBinding != null) {
                        conferenceDetailBinding.swipeRefresh.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                JSONObject jsonObject2 = (JSONObject) data;
                ConferenceDetailFragment fragment2 = this.fragment;
                fragment2.firstSubscription = null;
                if (fragment2.getActivity() != null) {
                    if (fragment2.getActivity() == null) {
                        return;
                    }
                    // Chains the second request; its callback has kind 0, so the chain ends there.
                    fragment2.secondSubscription = new ConferenceSync(fragment2.getActivity()).fetchConferenceWithAddresses(new FragmentCallback(fragment2, 0));
                    return;
                }
                return;
        }
    }

    @Override
    public final void deliverResult(ApiError apiError) {
        switch (this.kind) {
            case 0:
                ConferenceDetailFragment fragment = this.fragment;
                fragment.secondSubscription = null;
                if (fragment.getActivity() != null) {
                    ConferenceDetailBinding conferenceDetailBinding = (ConferenceDetailBinding) fragment.viewRef;
                    if (conferenceDetailBinding != null) {
                        SwipeRefreshLayout swipeRefreshLayout = conferenceDetailBinding.swipeRefresh;
                        // Unlike the success path, this also checks swipeRefresh for null.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ConferenceDetailFragment fragment2 = this.fragment;
                fragment2.firstSubscription = null;
                if (fragment2.getActivity() != null) {
                    if (fragment2.getActivity() == null) {
                        return;
                    }
                    // Failure of the first request still starts the second, so the address fetch
                    // runs either way.
                    fragment2.secondSubscription = new ConferenceSync(fragment2.getActivity()).fetchConferenceWithAddresses(new FragmentCallback(fragment2, 0));
                    return;
                }
                return;
        }
    }
}
