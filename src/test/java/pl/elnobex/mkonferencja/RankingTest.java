/*
 * Drives the ranking screen opened from menu entry 33 after logging in, picking tabs by their
 * label and polling each page's list until its rows, read as "name points" strings, match. rows
 * and find reach the list through the child fragment tagged "f" plus the page number, inside
 * main's current fragment.
 */
package pl.elnobex.mkonferencja;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 28: a logged-in user sees everyone ranked by points, in the list of all and in the ranking tab, the groups ranked, and the people of a group. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest extends EventTestBase {
    /**
     * The whole ranking, highest points first, in the form rows builds, as both the list of all
     * and the ranking tab must show it.
     */
    static final List<String> RANKED = List.of("Ada Nowak 120", "Sara Kowalska 75", "Anna Zielińska 55", "Piotr Wiśniewski 40", "Tom Baker 30");

    @Test
    public void ranksEveryoneByPoints() {
        MainActivity main = showMain(openEvent()).get();
        LoggedInSteps.logIn(main, "anna@example.com", "anna123");
        main.showEntry(main.findMenuEntry(33), true, false);
        waitFor("the list of all by points", () -> RANKED.equals(rows(main, 0)));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        clickText(tabs, main.getString(R.string.tab_exhibitors));
        waitFor("the ranking with its points", () -> RANKED.equals(rows(main, 1)));
        // The groups, each by its members' points; then the people of one group, by points.
        clickText(tabs, main.getString(R.string.tab_ranking));
        // Group rows use another layout, so their name and total are read from the section title
        // and subtitle views instead of the default ids.
        waitFor("the groups by points", () -> List.of("Staff 160", "Speakers 75", "VIP 55").equals(rows(main, 3, R.id.section_title, R.id.section_subtitle)));
        clickText(tabs, main.getString(R.string.tab_rewards));
        waitFor("the first group's people", () -> List.of("Sara Kowalska 75").equals(rows(main, 4)));
        Spinner groups = main.getCurrentFragment().getChildFragmentManager().findFragmentByTag("f4").getView().findViewById(R.id.spinner);
        groups.setSelection(2); // the user picks Staff
        waitFor("the people of Staff by points", () -> List.of("Ada Nowak 120", "Piotr Wiśniewski 40").equals(rows(main, 4)));
    }

    /** The rows of the ranking list on the given page, as they show a name and points. */
    static List<String> rows(MainActivity main, int page) {
        return rows(main, page, R.id.txt_title, R.id.txt_ranking_score);
    }

    static List<String> rows(MainActivity main, int page, int name, int points) {
        List<String> rows = new ArrayList<>();
        // Each missing piece (no fragment for the tag yet, no view, no list, no adapter) gives an
        // empty list rather than an exception, so waitFor keeps polling until the page has loaded.
        androidx.fragment.app.Fragment shown = main.getCurrentFragment().getChildFragmentManager().findFragmentByTag("f" + page);
        ListView list = shown != null && shown.getView() != null ? find(shown.getView()) : null;
        ListAdapter adapter = list != null ? list.getAdapter() : null;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // A fresh row is built by the adapter for each position, so rows scrolled off screen
            // are read too.
            View row = adapter.getView(i, null, list);
            rows.add(((TextView) row.findViewById(name)).getText() + " " + ((TextView) row.findViewById(points)).getText());
        }
        return rows;
    }

    /**
     * Depth-first search that returns the given view itself if it is a ListView, else the first
     * one found in child order, or null when the tree holds none.
     */
    static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
