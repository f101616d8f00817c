/*
 * Receives the four address fields from a Function4 call and writes them to EncryptedPrefs before
 * deciding what to do. When all are present it sends a product registration to the activity's
 * repository with ProductDetailCallback kind 0. When any is missing it shows a dialog whose action
 * is DeferredAction kind 1.
 */
package app.ui2;

import app.shop.Product;
import app.sync.EncryptedPrefs;
import app.sync.SurveySyncRepository;
import app.util.AppHelpers;
import app.util2.DialogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import pl.elnobex.mkonferencja.activities.ProductDetailActivity;

/**
 * Takes (street, postcode, city, phone), saves each value, then registers for the product
 * when none of them is blank; otherwise shows a dialog whose action starts the order.
 */
public final class CheckoutAddressHandler implements Function4 {

    public final EncryptedPrefs viewModel;
    public final ProductDetailActivity activity;
    public final Product addressParams;
    /**
     * Token passed unchanged to the registration request and to the fallback action.
     */
    public final String token;

    public CheckoutAddressHandler(EncryptedPrefs viewModel, ProductDetailActivity activity, Product addressParams, String token) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.addressParams = addressParams;
        this.token = token;
    }

    @Override
    public final Object invoke(Object street, Object postcode, Object city, Object phone) {
        String streetStr = (String) street;
        String postcodeStr = (String) postcode;
        String cityStr = (String) city;
        String phoneStr = (String) phone;

        ProductDetailCompanion companion = ProductDetailActivity.Companion;
        EncryptedPrefs prefs = this.viewModel;
        // All four values are saved before the emptiness check, so an incomplete form still
        // overwrites the stored street, postcode, city and phone.
        prefs.putString2("street", streetStr);
        prefs.putString2("postcode", postcodeStr);
        prefs.putString2("city", cityStr);
        prefs.putString2("phone", phoneStr);

        // One empty value is enough to skip the request; for example, street, postcode and city
        // filled but phone empty takes the dialog branch.
        boolean hasAnyEmpty = AppHelpers.isEmpty(streetStr)
                || AppHelpers.isEmpty(postcodeStr)
                || AppHelpers.isEmpty(cityStr)
                || AppHelpers.isEmpty(phoneStr);

        if (!hasAnyEmpty) {
            // Progress is shown first; the request is sent only when the activity has a product
            // repository, with a ProductDetailCallback built from the product, token and activity.
            this.activity.showProgress(2131952523);
            SurveySyncRepository repository = this.activity.productRepository;
            if (repository != null) {
                int productId = this.addressParams.id;
                ProductDetailCallback callback = new ProductDetailCallback(this.addressParams, this.token, this.activity, 0);
                repository.registerForProduct(productId, this.token, streetStr, postcodeStr, cityStr, phoneStr, callback);
            }
        } else {
            String message = this.activity.getString(2131952096);
            ProductDetailActivity act = this.activity;
            String hint1 = this.activity.getString(2131952381);
            // The dialog's action is DeferredAction kind 1, which calls startOrder with the same
            // product and token.
            DeferredAction action = new DeferredAction(this.activity, this.addressParams, this.token, 1);
            DialogUtils.showDialog(act, null, message, null, hint1, action, null, 981);
        }

        return Unit.INSTANCE;
    }
}
