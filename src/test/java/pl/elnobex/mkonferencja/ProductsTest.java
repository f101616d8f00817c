package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.ActivitiesActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 32: the shop lists the product categories; a category tapped lists its products. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest extends LoggedInTestBase {
    @Test
    public void listsTheCategoriesAndACategorysProducts() {
        MainActivity main = openAs("anna@example.com", "anna123", 22);
        waitForText(main, "Gadgets");
        ActivitiesActivity category = Robolectric.buildActivity(ActivitiesActivity.class, ActivitiesTest.tapRow(main, "Gadgets")).setup().get();
        waitForText(category, "Event T-shirt");
    }
}
