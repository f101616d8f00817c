/*
 * Handles clicks in the navigation drawer, with the type given at construction choosing the
 * action: 0 opens the event switcher screen, 1 and 2 both open the user screen, and any other
 * value scrolls the drawer's menu list to its end. Each instance holds only the fragment and the
 * type, so one class serves several drawer views.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.MultiTypeAdapter;
import app.callback.NavigationDrawerBinding;
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment;

public final class DrawerClickListener implements View.OnClickListener {
    public final NavigationDrawerFragment fragment;
    public final int type;

    public DrawerClickListener(NavigationDrawerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The type is fixed for each instance, so every drawer view needs its own listener built
        // with the value for its action.
        switch (this.type) {
            case 0:
                final NavigationDrawerFragment navigationDrawerFragment = this.fragment;
                FragmentActivity activity = navigationDrawerFragment.getActivity();
                // The intent is built from the fragment's activity. The transition override below
                // runs only while getActivity still returns an activity.
                navigationDrawerFragment.startActivity(new Intent(activity, EventSwitcherActivity.class));
                Activity activity2 = navigationDrawerFragment.getActivity();
                if (activity2 != null) {
                    activity2.overridePendingTransition(2130772023, 2130771997);
                    return;
                }
                return;
            case 1:
                this.fragment.openUserActivity();
                return;
            case 2:
                this.fragment.openUserActivity();
                return;
            default:
                // Scroll the menu to its last entry.
                final NavigationDrawerFragment navigationDrawerFragment2 = this.fragment;
                NavigationDrawerBinding navigationDrawerBinding = (NavigationDrawerBinding) navigationDrawerFragment2.viewRef;
                if (navigationDrawerBinding != null) {
                    RecyclerView recyclerView = navigationDrawerBinding.menuList;
                    MultiTypeAdapter multiTypeAdapter = navigationDrawerFragment2.menuAdapter;
                    // The target index is the adapter's list size minus one, so 7 entries scroll
                    // to position 6. Without an adapter the size counts as 0 and the target
                    // becomes -1. When the fragment has no binding, nothing scrolls.
                    recyclerView.smoothScrollToPosition((multiTypeAdapter != null ? ((ArrayList) multiTypeAdapter.dataList).size() : 0) - 1);
                    return;
                }
                return;
        }
    }
}
