/*
 * Backs a ViewPager2 with one ItemListFragment page per AgendaDay held in items, taking the
 * search-empty flag and the tab position from the owning AgendaFragment. A page's identity is its
 * day's start value: getItemId returns it and containsItem searches for it, and the fragment state
 * adapter uses both to decide which pages to keep or discard. A bind that carries payloads updates
 * a page that already exists in place instead of recreating it.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.AgendaDay;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.keys.KeyBuilder;

public final class SessionPagerAdapter extends FragmentStateAdapter {

    public final AgendaFragment fragment;
    public final ArrayList items = new ArrayList<>();

    /**
     * The first argument is kept for reading state. The second goes to the base adapter, whose
     * child fragment manager and lifecycle host the pages.
     */
    public SessionPagerAdapter(AgendaFragment agendafragment, AgendaFragment agendafragment1) {
        super(agendafragment1);
        fragment = agendafragment;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Must stay consistent with containsItem. Both use start, so two days with the same start
        // would be treated as one page.
        return ((AgendaDay)items.get(i)).start;
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int i, List<Object> list) {
        ViewHolder viewHolder = (FragmentViewHolder)holder;
        Intrinsics.checkNotNullParameter(list, "payloads");
        if (!list.isEmpty()) {
            // The tag is built from the item id and "f", then compared against every child
            // fragment of every fragment in the activity's manager.
            String s = KeyBuilder.makeTag(viewHolder.getItemId(), "f");
            AgendaFragment owner = fragment;
            FragmentActivity activity = owner.getActivity();
            ItemListFragment listFragment = null;
            FragmentManager supportFragmentManager;
            Iterable fragments;
            Fragment found;
            if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null
                    && (fragments = supportFragmentManager.getFragments()) != null) {
                found = null;
                // the last child fragment carrying the page tag wins
                for (Fragment parent : (Iterable<Fragment>)fragments) {
                    Iterable children = parent.getChildFragmentManager().getFragments();
                    Intrinsics.checkNotNullExpressionValue(children, "getFragments(...)");
                    for (Fragment child : (Iterable<Fragment>)children) {
                        if (Intrinsics.areEqual(child.getTag(), s)) {
                            found = child;
                        }
                    }
                }
            } else {
                found = null;
            }
            // A found page is refreshed in place. A match that is not an ItemListFragment is left
            // untouched, and no full bind happens. The normal bind runs only when nothing matches
            // or no activity is attached.
            if (found != null) {
                if (found instanceof ItemListFragment) {
                    listFragment = (ItemListFragment)found;
                }
                if (listFragment != null) {
                    listFragment.emptyStateShown = owner.isSearchEmpty;
                }
                if (listFragment != null) {
                    listFragment.setItems(((AgendaDay)items.get(i)).items);
                }
                return;
            }
            onBindViewHolder((FragmentViewHolder) viewHolder, i);
            return;
        }
        onBindViewHolder((FragmentViewHolder) viewHolder, i);
    }

    @Override
    public final boolean containsItem(long l) {
        boolean flag = false;
        ArrayList arraylist = items;
        // An empty list answers false at once. Otherwise the days are scanned for a start equal to
        // the id, so id 5 matches a day whose start is 5.
        if (arraylist != null && arraylist.isEmpty())
        {
            return false;
        }

        Iterator iterator = arraylist.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }

            if ((long)((AgendaDay)iterator.next()).start == l)
            {
                flag = true;
                break;
            }
        } while (true);
        return flag;
    }

    @Override
    public final Fragment createFragment(int i) {
        Object item = items.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        AgendaDay day = (AgendaDay)item;
        ArrayList sessions = day.items;
        AgendaFragment owner = fragment;
        boolean isSearchEmpty = owner.isSearchEmpty;
        int tabPosition = owner.tabPosition;
        ItemListFragment listFragment = new ItemListFragment();
        // The new page receives the owner's tab position and search flag at creation time. Later
        // changes reach it only through the payload bind above.
        listFragment.selectedId = tabPosition;
        listFragment.items = sessions;
        listFragment.emptyStateShown = isSearchEmpty;
        return listFragment;
    }
}
