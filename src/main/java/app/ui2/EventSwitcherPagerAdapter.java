/*
 * Feeds the activity's events list into a pager, one GroupsFragment per ConferenceGroup. c gives
 * the page count and d gives a page's stable id, which is the group's rowId. w reports whether an
 * id still exists in the list, and x builds the fragment for a position with its groupId set to
 * that group's guid. Every method reads activity.events afresh, so replacing that list and
 * notifying the adapter changes the pages.
 */
package app.ui2;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;

import pl.elnobex.mkonferencja.model.ConferenceGroup;
import app.screens.GroupsFragment;
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;

public final class EventSwitcherPagerAdapter extends a3.c_2 {
    public final EventSwitcherActivity activity;
    /**
     * Every fragment x builds is appended here; nothing in this class removes entries.
     */
    public final ArrayList<GroupsFragment> fragments = new ArrayList<>();

    public EventSwitcherPagerAdapter(EventSwitcherActivity eventSwitcherActivity, EventSwitcherActivity host) {
        super(host);
        this.activity = eventSwitcherActivity;
    }

    @Override // a3.c_2
    public final int c() {
        ArrayList arrayList = this.activity.events;
        // A null events list yields zero pages instead of an error.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // a3.c_2
    public final long d(int i) {
        ArrayList arrayList = this.activity.events;
        u9.h.b(arrayList);
        // The group's rowId doubles as the page id, and w matches ids against this same field
        // later.
        return ((ConferenceGroup) arrayList.get(i)).rowId;
    }

    /**
     * Linear scan over the list; with repeated ids the last match is kept, but only whether one
     * exists matters. Example: rowIds [4, 7] with j = 7 gives true, and j = 9 gives false.
     */
    @Override // a3.c_2
    public final boolean w(long j) {
        ArrayList arrayList = this.activity.events;
        Object obj = null;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            Object obj2 = null;
            while (it.hasNext()) {
                Object next = it.next();
                if (((ConferenceGroup) next).rowId == j) {
                    obj2 = next;
                }
            }
            obj = (ConferenceGroup) obj2;
        }
        return obj != null;
    }

    @Override // a3.c_2
    public final Fragment x(int i) {
        GroupsFragment.Companion.getClass();

        ArrayList arrayList = this.activity.events;
        u9.h.b(arrayList);
        String groupGuid = ((ConferenceGroup) arrayList.get(i)).guid;

        GroupsFragment groupsFragment = new GroupsFragment();
        groupsFragment.groupId = groupGuid;
        this.fragments.add(groupsFragment);
        return groupsFragment;
    }
}
