/*
 * Binds Hotel records from the events list into EventViewHolder rows: n inflates a row, and l
 * fills in the name, the formatted address, the special offer as HTML and an optional group-name
 * tag. The showDates flag is read once at construction from UserApi.isAdminOrPusher and checked on
 * each bind through the holder's owner. viewType is not a row type here; EventViewHolder uses it
 * as the tint colour of the tag icon.
 */
package app.adapters;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import C2.W_2;
import C2.u0_2;

import app.dispatch2.ActionHandler;
import app.core.UserApi;
import app.util.AppHelpers;
import lists.ListUtils;
import app.model.AddressRecord;
import app.model.Hotel;
import app.text.StringUtils;
import app.keys.KeyBuilder;

public final class EventAdapter extends W_2 {
    public boolean showDates;
    public ArrayList events;
    public final ActionHandler listener;
    public final int viewType;

    public EventAdapter(int viewType, ArrayList events, ActionHandler listener) {
        this.viewType = viewType;
        this.events = events;
        this.listener = listener;

        // Later role changes don't reach this adapter unless showDates is reassigned.
        this.showDates = UserApi.isAdminOrPusher();
    }

    @Override
    public int c() {
        return ListUtils.size(this.events);
    }

    @Override
    public void l(u0_2 baseViewHolder, int i) {
        EventViewHolder eventViewHolder = (EventViewHolder) baseViewHolder;
        Hotel hotel = (Hotel) StringUtils.get(this.events, i, "get(...)");
        View view = eventViewHolder.detailsLayout;
        TextView textView = eventViewHolder.tagView;
        // The bound Hotel rides on the root view's tag and is replaced on every rebind.
        eventViewHolder.root.setTag(hotel);

        // Each child lookup in EventViewHolder may be null, so every update is guarded.
        if (eventViewHolder.titleView != null) {
            eventViewHolder.titleView.setText(hotel.name);
        }

        if (eventViewHolder.timeView != null) {
            AddressRecord addressRecord = hotel.address;
            // A hotel without an address clears the time text rather than leaving the previous
            // row's value.
            eventViewHolder.timeView.setText(addressRecord != null ? addressRecord.format() : null);
        }

        // A null or empty special offer hides the details block (8, GONE). Otherwise the offer is
        // shown as HTML in roomView.
        String str = hotel.specialOffer;
        if (str == null || str.length() == 0) {
            if (view != null) {
                view.setVisibility(8);
            }
        } else {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            if (eventViewHolder.roomView != null) {
                String str2 = hotel.specialOffer;
                SpannableString spanned = null;
                if (str2 != null) {
                    spanned = AppHelpers.htmlToSpannable(null, str2);
                }
                eventViewHolder.roomView.setText(spanned);
            }
        }

        // Example: with showDates true but groupNames empty, the tag stays GONE; it is shown only
        // when both conditions hold.
        if (!eventViewHolder.owner.showDates || hotel.groupNames == null || hotel.groupNames.length() == 0) {
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        } else {
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            if (textView != null) {
                textView.setText(UserApi.getGroupNames(hotel.groupNames));
            }
        }
    }

    @Override
    public u0_2 n(ViewGroup viewGroup, int i) {
        View inflate = KeyBuilder.inflate(viewGroup, 2131558603, viewGroup, false);
        u9.h.b(inflate);
        return new EventViewHolder(this, inflate);
    }
}
