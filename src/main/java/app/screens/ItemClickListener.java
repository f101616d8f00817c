/*
 * Routes a tap on an adapter row in an EventDetailFragment to a detail screen, and the type code
 * decides how the adapter is read. Types 0 and 1 both treat the adapter as a RankingAdapter and
 * open ProfileActivity for the tapped Venue, with a scene transition from a child view of the row.
 * Any other type treats it as a DetailAdapter, records a statistics event and opens
 * PartnerDetailsActivity for the EventData. Every path then overrides the activity's pending
 * transition with the same pair of animations.
 */
package app.screens;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import app.adapters.DetailAdapter;
import app.adapters.RankingAdapter;
import app.model.EventData;
import app.model.Venue;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.PartnerDetailsActivity;
import pl.elnobex.mkonferencja.activities.ProfileActivity;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final BaseAdapter adapter;
    /**
     * Must match the adapter's class: 0 and 1 need a RankingAdapter and every other value a
     * DetailAdapter, or the cast in onItemClick throws ClassCastException.
     */
    public final int type;
    public final EventDetailFragment fragment;

    public ItemClickListener(BaseAdapter baseAdapter, EventDetailFragment eventDetailFragment, int type) {
        this.type = type;
        this.adapter = baseAdapter;
        this.fragment = eventDetailFragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        switch(this.type) {
            case 0: {
                // The click position is used directly as the index into items.
                Venue venue = (Venue)((RankingAdapter)this.adapter).items.get(position);
                EventDetailFragment owner = this.fragment;
                Bundle bundle = ((ActivityOptions) transitions.TransitionHelper.makeSceneTransition(owner.requireActivity(), view.findViewById(0x7F0A027D)).options).toBundle();
                if(owner.getActivity() != null) {
                    Intent intent = new Intent(owner.getActivity(), ProfileActivity.class);
                    intent.putExtra("object", venue);
                    owner.startActivity(intent, bundle);
                    Activity activity = owner.getActivity();
                    if(activity != null) {
                        // Replaces the default window animation with the app's enter and exit
                        // animations for the activity just started.
                        activity.overridePendingTransition(0x7F01003A, 0x7F010035);
                    }
                }
                return;
            }
            case 1: {
                Venue venue = (Venue)((RankingAdapter)this.adapter).items.get(position);
                EventDetailFragment owner = this.fragment;
                Bundle bundle = ((ActivityOptions) transitions.TransitionHelper.makeSceneTransition(owner.requireActivity(), view.findViewById(0x7F0A027D)).options).toBundle();
                if(owner.getActivity() != null) {
                    Intent intent = new Intent(owner.getActivity(), ProfileActivity.class);
                    intent.putExtra("object", venue);
                    owner.startActivity(intent, bundle);
                    Activity activity = owner.getActivity();
                    if(activity != null) {
                        activity.overridePendingTransition(0x7F01003A, 0x7F010035);
                    }
                }
                return;
            }
            default: {
                EventData eventData = (EventData)((DetailAdapter)this.adapter).entries.get(position);
                MKApp.Companion.getClass();
                // The event is tracked before the fragment check below, so it is recorded even
                // when no screen opens.
                MKApp.instance.getStatistics().track(7, 3, 2, eventData.id);
                EventDetailFragment owner = this.fragment;
                // Unlike the venue branches, this one null-checks the fragment and starts the
                // activity without transition options.
                if(owner != null && owner.getActivity() != null) {
                    Intent intent = new Intent(owner.getActivity(), PartnerDetailsActivity.class);
                    intent.putExtra("partner", eventData);
                    owner.startActivity(intent, null);
                    Activity activity = owner.getActivity();
                    if(activity != null) {
                        activity.overridePendingTransition(0x7F01003A, 0x7F010035);
                    }
                }
            }
        }
    }
}
