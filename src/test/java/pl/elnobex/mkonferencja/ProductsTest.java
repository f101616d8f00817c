package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.ActivitiesActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.ProductDetailActivity;

/** Job 32: the shop lists its categories, a category its products, and the amount raised on an auction is the bid the server gets. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest extends LoggedInTestBase {
    @Test
    public void bidsTheRaisedAmountOnAnAuction() {
        MainActivity main = openAs("anna@example.com", "anna123", 22);
        waitForText(main, "Gadgets");
        tapListRow(main, "Gadgets");
        ActivitiesActivity category = Robolectric.buildActivity(ActivitiesActivity.class, nextStarted(main, ActivitiesActivity.class)).setup().get();
        waitForText(category, "Event T-shirt");
        tapListRow(category, "Charity auction: drone");
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, nextStarted(category, ProductDetailActivity.class)).setup().get();

        assertEquals("Place a bid", String.valueOf(product.binding.fab.getContentDescription()));
        tap(product.binding.fab);
        AlertDialog amount = LoginTest.messageDialog(product, "AmountDialog");
        LoginTest.assertFieldsNamed(amount.getWindow().getDecorView());
        // The amount starts at the starting price; each + raises it by the auction's step (a typed amount under the
        // minimum is raised back to it key by key).
        tap(amount.findViewById(2131361977));
        tap(amount.findViewById(2131361977));
        tap(amount.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(LoginTest.messageDialog(product, "MessageDialog").getButton(DialogInterface.BUTTON_POSITIVE));
        JSONArray bids = server.data().optJSONArray("conferences").optJSONObject(0).optJSONObject("data").optJSONArray("product_bids");
        waitFor("the bid", () -> bids.length() > 0);
        assertEquals(120.0, bids.optJSONObject(0).optDouble("bid"), 0.001);
    }
}
