/*
 * Runnable that performs one of two drawer actions on a NavigationDrawerFragment, chosen by the
 * action code given at construction. Code 0 brings the drawer toggle's indicator in line with
 * whether the drawer is open, and any other value closes the drawer if the fragment holds a view
 * binding.
 */
package app.screens;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

import app.callback.NavigationDrawerBinding;
import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment;

public final class DrawerSyncTask implements Runnable {

    /**
     * Selects the branch in run(); only 0 is special, and every other value closes the drawer.
     */
    public final int action;

    public final NavigationDrawerFragment fragment;

    public DrawerSyncTask(NavigationDrawerFragment navigationDrawerFragment, int action) {
        this.action = action;
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Brings the toggle indicator in line with the current drawer state
                DrawerToggleListener drawerToggleListener = this.fragment.drawerListener;
                // The fragment's drawerListener must already be set; a null here throws a
                // NullPointerException.
                Intrinsics.checkNotNull(drawerToggleListener);
                DrawerLayout drawerLayout = drawerToggleListener.drawerLayout;
                if (drawerLayout.isDrawerOpen(8388611)) {
                    drawerToggleListener.setPosition(1.0f);
                } else {
                    drawerToggleListener.setPosition(0.0f);
                }
                DrawerArrowDrawable drawerArrowDrawable = drawerToggleListener.arrowDrawable;
                ActionBarDrawerToggle.Delegate delegate = drawerToggleListener.toggleDelegate;
                // The warning fires only while enabled is false; setting it afterwards means later
                // runs skip the log for as long as it stays true.
                if (!drawerToggleListener.enabled && !delegate.isNavigationVisible()) {
                    Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                    drawerToggleListener.enabled = true;
                }
                delegate.setActionBarUpIndicator(drawerArrowDrawable, 0);
                return;
            default:
                NavigationDrawerBinding navigationDrawerBinding = (NavigationDrawerBinding) this.fragment.viewRef;
                // Closing is skipped when the binding is null, so the task does nothing while no
                // binding is held.
                if (navigationDrawerBinding != null) {
                    this.fragment.drawerLayout.close();
                }
                return;
        }
    }
}
