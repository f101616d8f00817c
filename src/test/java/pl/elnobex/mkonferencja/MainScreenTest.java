package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.List;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapters.MultiTypeAdapter;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.model.MenuItem2;

/** Job 7: the event's main screen, its drawer menu and the modules behind it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends EventTestBase {
    @Test
    public void drawerEntryNeedingLoginAsksToLogIn() {
        MainActivity main = showMain(openEvent()).get();
        openMenuEntry(main, "My badge");
        // The drawer's rows hold the entry alone, no button beside it.
        assertNull(findView(main.findViewById(R.id.menu_recycler), v -> v.getId() == R.id.btn_select_toggle));
        waitFor("the login-required dialog", () -> main.getSupportFragmentManager().findFragmentByTag("DialogLoginRequired") != null);
    }

    /** Opens the drawer and clicks the menu entry with the given title, scrolled into view. */
    static void openMenuEntry(MainActivity main, String title) {
        openDrawer(main);
        RecyclerView menu = main.findViewById(R.id.menu_recycler);
        // The open drawer shows more than its first entry: the second entry's row lies within it.
        waitFor("the drawer menu's second entry", () -> menu.isShown() && menu.getChildCount() > 1 && menu.getChildAt(1).getBottom() <= menu.getHeight());
        List<?> entries = (List<?>) ((MultiTypeAdapter) menu.getAdapter()).dataList;
        for (int i = 0; i < entries.size(); i++) {
            if (title.equals(((MenuItem2) entries.get(i)).title)) {
                menu.scrollToPosition(i);
            }
        }
        clickText(main, title);
        waitForDrawer(main, false);
    }

    /** Opens the drawer as a user does, by the toolbar's navigation button. */
    static void openDrawer(MainActivity main) {
        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        ImageButton navigation = (ImageButton) findView(toolbar, v -> v instanceof ImageButton && v.getParent() == toolbar);
        // It shows the drawer's icon, not a back arrow.
        waitFor("the drawer's icon", () -> navigation.getDrawable() instanceof DrawerArrowDrawable);
        tap(navigation);
        waitForDrawer(main, true);
    }

    /** Waits until the drawer is open or shut (it slides on each frame drawn: none is drawn here, so each step is made). */
    static void waitForDrawer(MainActivity main, boolean open) {
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        waitFor("the drawer " + (open ? "open" : "shut"), () -> {
            drawer.computeScroll();
            return open ? drawer.isDrawerOpen(GravityCompat.START) : !drawer.isDrawerVisible(GravityCompat.START);
        });
        drawer.computeScroll(); // and a frame more, for the shade over the screen
    }
}
