/*
 * Hands incoming window insets to a DrawerLayout, together with whether a top inset exists, then
 * requests layout and returns the insets with the system window part consumed. The view passed in
 * must be a DrawerLayout, or the cast throws.
 */
package app.drawer;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        boolean hasTopInset;
        boolean willNotDraw;
        DrawerLayout drawerLayout = (DrawerLayout) view;
        if (windowInsets.getSystemWindowInsetTop() > 0) {
            hasTopInset = true;
        } else {
            hasTopInset = false;
        }
        drawerLayout.setChildInsets(androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(windowInsets), hasTopInset);
        // Drawing is turned off only when there is no top inset and no background; a top inset of
        // 24 keeps drawing on.
        if (!hasTopInset && drawerLayout.getBackground() == null) {
            willNotDraw = true;
        } else {
            willNotDraw = false;
        }
        drawerLayout.setWillNotDraw(willNotDraw);
        drawerLayout.requestLayout();
        return windowInsets.consumeSystemWindowInsets();
    }
}
