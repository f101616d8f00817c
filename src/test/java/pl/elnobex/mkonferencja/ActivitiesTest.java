package pl.elnobex.mkonferencja;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.ActivitiesActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 31: activities lists the categories; a category tapped lists its activities. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest extends LoggedInTestBase {
    @Test
    public void listsTheCategoriesAndACategorysActivities() {
        MainActivity main = openAs("anna@example.com", "anna123", 21);
        waitForText(main, "City tours");
        ActivitiesActivity category = Robolectric.buildActivity(ActivitiesActivity.class, tapRow(main, "City tours")).setup().get();
        waitForText(category, "Old Town walk");
    }

    /** Taps the list row that shows the given text, as a user does; returns the intent of the screen it starts. */
    static android.content.Intent tapRow(Activity in, String text) {
        View view = findText(in.getWindow().getDecorView(), text, true);
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        ListView list = (ListView) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        return nextStarted(in);
    }
}
