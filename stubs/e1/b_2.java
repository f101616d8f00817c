// androidx.drawerlayout.widget.DrawerLayout.DrawerListener: implemented by the project's drawer toggle, whose
// setPosition drives the arrow (as ActionBarDrawerToggle does)
package e1;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public interface b_2 extends DrawerLayout.DrawerListener {
    void setPosition(float position);

    @Override
    default void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(Math.min(1.0f, Math.max(0.0f, slideOffset)));
    }

    @Override
    default void onDrawerOpened(View drawerView) {
        setPosition(1.0f);
    }

    @Override
    default void onDrawerClosed(View drawerView) {
        setPosition(0.0f);
    }

    @Override
    default void onDrawerStateChanged(int newState) {
    }
}
