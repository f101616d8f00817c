/*
 * Keeps a DrawerArrowDrawable in step with a drawer's slide position, using a toggle delegate
 * taken from the host activity or built for it.
 */
package app.screens;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment;

// Drawer listener that drives the toolbar's drawer-arrow icon from the drawer position.
public final class DrawerToggleListener implements e1.b_2 {
    public final NavigationDrawerFragment drawerFragment;
    public boolean enabled;
    public final ActionBarDrawerToggle.Delegate toggleDelegate;
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable arrowDrawable;

    public DrawerToggleListener(DrawerLayout drawerLayout, NavigationDrawerFragment drawerFragment, androidx.fragment.app.FragmentActivity activity) {
        ActionBarDrawerToggle.Delegate delegate;
        this.drawerFragment = drawerFragment;
        this.enabled = false;
        // An activity that provides its own toggle delegate is used as is; any other activity gets
        // a new ToggleDelegate in mode 22.
        if (activity instanceof ActionBarDrawerToggle.DelegateProvider) {
            delegate = ((ActionBarDrawerToggle.DelegateProvider) activity).getDrawerToggleDelegate();
        } else {
            delegate = new ToggleDelegate(22, activity);
        }
        this.toggleDelegate = delegate;
        this.drawerLayout = drawerLayout;
        // The arrow is built from the action bar's themed context, so it is styled by that theme.
        this.arrowDrawable = new DrawerArrowDrawable(delegate.getActionBarThemedContext());
        this.toggleDelegate.getThemeUpIndicator();
    }

    /**
     * Example: f = 0.4 sets progress 0.4 and leaves the mirror as the last endpoint set it; f =
     * 1.0 sets the mirror to true and then the progress to 1.0.
     */
    public final void setPosition(float f) {
        DrawerArrowDrawable arrow = this.arrowDrawable;
        // The vertical mirror flips only at exactly 1.0 or 0.0, and invalidates only when it
        // changes. Positions in between alter progress alone.
        if (f == 1.0f) {
            arrow.setVerticalMirror(true);
        } else if (f == 0.0f) {
            arrow.setVerticalMirror(false);
        }
        arrow.setProgress(f);
    }
}
