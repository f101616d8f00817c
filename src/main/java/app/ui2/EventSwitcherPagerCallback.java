/*
 * Supplies the tab labels for the event switcher pager and can tell every group fragment in the
 * pager to reload. In single-event mode each label comes from the ConferenceGroup at that position
 * in the activity's events list. In all-events mode every position gets the same string resource.
 */
package app.ui2;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.ItemBinder;
import app.adapters.ViewHolder;
import pl.elnobex.mkonferencja.model.ConferenceGroup;
import app.screens.GroupsFragment;
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;

public final class EventSwitcherPagerCallback implements ItemBinder {
    public final EventSwitcherActivity activity;

    public EventSwitcherPagerCallback(EventSwitcherActivity activity) {
        this.activity = activity;
    }

    public void refreshItems() {
        // Does nothing when the adapter is null or of another type, since instanceof is false in
        // both cases.
        RecyclerView.Adapter adapter = ((ViewPager2) activity.binding.fifthView).getAdapter();
        if (adapter instanceof EventSwitcherPagerAdapter) {
            EventSwitcherPagerAdapter pagerAdapter = (EventSwitcherPagerAdapter) adapter;
            for (GroupsFragment fragment : pagerAdapter.fragments) {
                fragment.loadGroups();
            }
        }
    }

    @Override
    public void bind(ViewHolder holder, int position) {
        if (!activity.allEventsMode) {
            // Expects the events list to hold a ConferenceGroup at every bound position.
            ConferenceGroup group = (ConferenceGroup) activity.events.get(position);
            String text;
            if (TextUtils.isEmpty(group.name)) {
                // With no name, the label is " DEV" for a guid containing a hyphen, else ""; the
                // empty case falls through to the fallback string below.
                text = group.guid.contains("-") ? " DEV" : "";
            } else {
                String name = group.name;
                // Names longer than 30 characters are cut to 25 plus "...": a 31-character name
                // becomes 28 characters, while one of exactly 30 stays whole.
                if (name.length() > 30) {
                    name = name.substring(0, 25) + "...";
                }
                text = name + (group.guid.contains("-") ? " DEV" : "");
            }
            if (text.length() == 0) {
                holder.setText(activity.getString(2131951753));
            } else {
                holder.setText(text);
            }
        } else {
            holder.setText(activity.getString(2131951750));
        }
    }
}
