package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 32: the shop lists the product categories. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest extends LoggedInTestBase {
    @Test
    public void listsTheCategories() {
        MainActivity main = openAs("anna@example.com", "anna123", 22);
        waitForText(main, "Gadgets");
    }
}
