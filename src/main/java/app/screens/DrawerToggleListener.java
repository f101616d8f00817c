package app.screens;

import androidx.drawerlayout.widget.DrawerLayout;

import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment;

// Drawer listener that drives the toolbar's drawer-arrow icon from the drawer position.
public final class DrawerToggleListener implements e1.b_2 {
    public final NavigationDrawerFragment drawerFragment;
    public boolean enabled;
    public final g.b_2 toggleDelegate;
    public final DrawerLayout drawerLayout;
    public final i.a_2 arrowDrawable;

    public DrawerToggleListener(DrawerLayout drawerLayout, NavigationDrawerFragment drawerFragment, androidx.fragment.app.O_2 activity) {
        g.b_2 delegate;
        this.drawerFragment = drawerFragment;
        this.enabled = false;
        // An activity that supplies its own delegate is used directly. Otherwise a ToggleDelegate
        // wraps it.
        if (activity instanceof g.c_2) {
            delegate = ((g.c_2) activity).getDrawerToggleDelegate();
        } else {
            delegate = new ToggleDelegate(22, activity);
        }
        this.toggleDelegate = delegate;
        this.drawerLayout = drawerLayout;
        // The arrow is built once, from the delegate's context, and reused for every position
        // update.
        this.arrowDrawable = new i.a_2(delegate.j());
        this.toggleDelegate.p();
    }

    public final void setPosition(float f) {
        i.a_2 arrow = this.arrowDrawable;
        // Flag i flips only at exactly 1.0 or 0.0, and invalidates only when it changes. Positions
        // in between alter progress alone.
        if (f == 1.0f) {
            if (!arrow.i) {
                arrow.i = true;
                arrow.invalidateSelf();
            }
        } else if (f == 0.0f && arrow.i) {
            arrow.i = false;
            arrow.invalidateSelf();
        }
        arrow.setProgress(f);
    }
}
