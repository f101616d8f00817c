package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.conference.query.ProductQueryFunction;
import app.shop.Product;
import app.sync.SurveySyncRepository;
import app.text.StringUtils;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.ProductDetailActivity;
import pl.elnobex.mkonferencja.manager.product.ProductDatabase;

/** Job 32: the shop lists its categories, and the amount typed on an auction is the bid the server gets. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest extends LoggedInTestBase {
    @Test
    public void bidsTheTypedAmountOnAnAuction() {
        MainActivity main = openAs("anna@example.com", "anna123", 22);
        waitForText(main, "Gadgets");
        // The auction as the shop stored it, opened as its list row opens it.
        SurveySyncRepository shop = new SurveySyncRepository(main, MKApp.di.getSlug());
        List<?> products = StringUtils.filter(((ProductDatabase) shop.database).productDao().db, true, false, new ProductQueryFunction(25));
        Product auction = (Product) products.stream().filter(p -> "Charity auction: drone".equals(((Product) p).name)).findFirst().get();
        Intent open = new Intent(main, ProductDetailActivity.class).putExtra("product", auction);
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();

        product.binding.fab.performClick();
        AlertDialog amount = LoginTest.messageDialog(product, "AmountDialog");
        ((EditText) amount.findViewById(2131362153)).setText("135");
        amount.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginTest.messageDialog(product, "MessageDialog").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONArray bids = server.data().optJSONArray("conferences").optJSONObject(0).optJSONObject("data").optJSONArray("product_bids");
        waitFor("the bid", () -> bids.length() > 0);
        assertEquals(135.0, bids.optJSONObject(0).optDouble("bid"), 0.001);
    }
}
