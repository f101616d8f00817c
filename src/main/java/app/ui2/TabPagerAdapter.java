/*
 * A fixed single-page pager adapter: c always reports one page, and x builds a GroupsFragment with
 * no groupId whatever the position.
 */
package app.ui2;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.screens.GroupsFragment;

public final class TabPagerAdapter extends a3.c_2 {
    public TabPagerAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override // a3.c_2
    public final int c() {
        return 1;
    }

    @Override // a3.c_2
    public final Fragment x(int i) {
        GroupsFragment.Companion.getClass();
        GroupsFragment groupsFragment = new GroupsFragment();
        // groupId stays null here, unlike in EventSwitcherPagerAdapter, which sets it from each
        // group's guid.
        groupsFragment.groupId = null;
        return groupsFragment;
    }
}
