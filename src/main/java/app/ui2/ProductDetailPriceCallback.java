/*
 * Handles the reply to a price request for the product in the detail activity, carrying a price
 * that is fixed when the callback is created. On success it writes that price into the product,
 * refreshes the summary and closes the progress dialog. On failure it picks a message from the
 * codes in the error body and shows it in a dialog.
 */
package app.ui2;

import org.json.JSONObject;

import app.network.ApiError;
import app.core.ResultCallback;
import app.shop.Product;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.activities.ProductDetailActivity;

public final class ProductDetailPriceCallback implements ResultCallback {
    public final ProductDetailActivity activity;
    /**
     * The stored price comes from the constructor; deliverData does not read it from the response
     * body.
     */
    public final double finalPrice;

    public ProductDetailPriceCallback(
            ProductDetailActivity activity,
            double finalPrice
    ) {
        this.activity = activity;
        this.finalPrice = finalPrice;
    }

    @Override
    public void deliverData(Object data) {
        JSONObject obj = (JSONObject) data;
        Product product = activity.product;
        // price is a float, so the double is narrowed: 19.99 is stored as the nearest float, while
        // finalPrice keeps the full double.
        product.price = (float) finalPrice;
        product.finalPrice = finalPrice;
        activity.updateSummary(true);
        activity.dismissDialog();
    }

    @Override
    public void deliverResult(ApiError error) {
        String message;
        JSONObject obj = (JSONObject) error.body;
        if (obj != null) {
            // Codes are matched as substrings of the whole body text, and the first matching group
            // wins; 1049 is checked only after the 1050–1054 groups.
            if (obj.toString().contains("1050") || obj.toString().contains("1051")) {
                message = activity.getString(2131951951);
            } else if (obj.toString().contains("1052") || obj.toString().contains("1053") || obj.toString().contains("1054")) {
                message = activity.getString(2131951953);
            } else if (obj.toString().contains("1049")) {
                message = activity.getString(2131951952);
            } else {
                message = activity.getString(2131951930);
            }
        } else {
            // An error with no body gets a separate message from the unrecognized-code fallback.
            message = activity.getString(2131951968);
        }
        DialogUtils.showDialog(activity, message, null, null, 6);
        activity.dismissDialog();
    }
}
