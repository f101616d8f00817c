/*
 * Drives the main screen's search, opened from the menu, under Robolectric. It waits for a speaker
 * to be listed, sets a query on the toolbar's SearchView, then polls until only the matching
 * speaker is left.
 */
package pl.elnobex.mkonferencja;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 35: the search screen lists the event's speakers and narrows them to the typed text. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends EventTestBase {
    @Test
    public void typedTextNarrowsTheList() {
        MainActivity main = showMain(openEvent()).get();
        MainScreenTest.openMenuEntry(main, "Search events");
        waitFor("the first speaker", () -> findText(main.getWindow().getDecorView(), "Dr Sara Kowalska", true) != null);

        // The SearchView is the action view of the toolbar item action_timetable_icon. Passing
        // false only changes the text without submitting it, so the list must narrow as the text
        // changes.
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_timetable_icon).getActionView();
        search.setQuery("Stone", false);
        // Both checks must hold together, so a list that hides every row, or keeps every row,
        // fails the wait.
        waitFor("only the matching speaker", () -> findText(main.getWindow().getDecorView(), "Prof Julia Stone", true) != null
                && findText(main.getWindow().getDecorView(), "Dr Sara Kowalska", true) == null);
    }
}
