package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 9: browsing the agenda loaded from the server, and only the starred items once the favourites are picked. */
@RunWith(RobolectricTestRunner.class)
public class AgendaTest extends LoggedInTestBase {
    @Test
    public void theDefaultScreenListsTheAgendaAndThenTheFavourites() {
        MainActivity main = showMain(openEvent()).get();
        // The tags dialog's OK opened the notifications: back returns to the default screen, the agenda.
        pressBack(main.getWindow().getDecorView());
        View root = main.getWindow().getDecorView();
        waitFor("the first agenda item", () -> findText(root, "Opening keynote", true) != null);
        // The search field stays hidden in its container until the search item opens it.
        assertFalse(root.findViewById(R.id.agendaSearchView).isShown());

        View row = findText(root, "Opening keynote", true);
        while (row.findViewById(R.id.icon) == null) {
            row = (View) row.getParent();
        }
        assertEquals("Add to or remove from favourites", String.valueOf(row.findViewById(R.id.icon).getContentDescription()));
        tap(row.findViewById(R.id.icon));
        waitFor("the day's other items", () -> {
            boolean shown = findText(root, "Smart buildings workshop", true) != null;
            if (!shown) {
                scrollLists(root);
            }
            return shown;
        });
        tapMenuItem(main, R.id.action_show_favorites);
        waitFor("the day's page with the starred item only", () -> findText(root, "Smart buildings workshop", true) == null
                && findText(root, "Opening keynote", true) != null);
        // The search item opens the field; the search reloads the agenda (three days) and the field stays.
        tapMenuItem(main, R.id.action_search);
        LoginTest.assertFieldsNamed(root);
        type(root.findViewById(R.id.agendaSearchView), "workshop");
        waitFor("no starred item found", () -> findText(root, main.getString(R.string.search_no_results), true) != null);
        assertTrue(root.findViewById(R.id.agendaSearchView).isShown());
    }

    /** A user of the Speakers group sees the agenda for that group: the second day lists its talk, not the VIP group's workshop. */
    @Test
    public void aGroupMemberSeesTheGroupsAgenda() {
        MainActivity main = openAs("speaker@events.example", "speaker123", 3);
        View root = main.getWindow().getDecorView();
        waitForText(main, "Opening keynote");
        tap(((TabLayout) root.findViewById(R.id.agendaTabLayout)).getTabAt(1).view);
        waitForText(main, "Materials of tomorrow");
        assertNull(findText(root, "VIP workshop: energy data", true));
    }
}
