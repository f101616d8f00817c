/*
 * Completes the product calls of the survey repository: each handler records which call it answers
 * (kind) and that call's arguments, so the lambda given to ApiClient.handleResponse can issue
 * exactly the same call again. A network failure goes to notifyFailure, a successful reply to
 * notifyWithValue.
 */
package app.sync;

import java.io.IOException;

import org.json.JSONObject;

import app.core.ResultCallback;
import app.ui2.ProductDetailCallback;
import app.ui2.ProductDetailPriceCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answers of the product calls of SurveySyncRepository: the product list (kind 5, stored in
 * the product database before the listener gets it), a product registration (kind 0) and a bid
 * (kind 1). An error goes through ApiClient's handling, whose retry sends the same call again.
 */
public final class ResultHandler implements Callback {
    public final SurveySyncRepository repository;
    public final int kind;
    public final ResultCallback listener;
    public final int productId;
    public final String[] fields;
    public final double amount;

    /**
     * Used for calls without arguments; any kind other than 0 or 1, such as 5, retries as
     * fetchProducts.
     */
    public ResultHandler(SurveySyncRepository repository, int kind, ResultCallback listener) {
        this(repository, kind, listener, 0, null, 0);
    }

    public ResultHandler(SurveySyncRepository repository, ProductDetailCallback listener, int productId, String attributeId, String street, String postalCode, String city, String phone) {
        // The five address fields are packed in this order so the retry can pass fields[0] to
        // fields[4] back into registerForProduct's parameters.
        this(repository, 0, listener, productId, new String[]{attributeId, street, postalCode, city, phone}, 0);
    }

    public ResultHandler(SurveySyncRepository repository, ProductDetailPriceCallback listener, int productId, double amount) {
        this(repository, 1, listener, productId, null, amount);
    }

    private ResultHandler(SurveySyncRepository repository, int kind, ResultCallback listener, int productId, String[] fields, double amount) {
        this.repository = repository;
        this.kind = kind;
        this.listener = listener;
        this.productId = productId;
        this.fields = fields;
        this.amount = amount;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        repository.notifyFailure(listener);
    }

    @Override
    public void onResponse(Call call, Response response) {
        JSONObject json = ApiClient.readJson(response);
        if (response.isSuccessful()) {
            if (kind == 5) {
                SurveySyncRepository.syncProducts(repository, json);
            }
            repository.notifyWithValue(listener, json);
            return;
        }
        ApiClient.handleResponse(response, json, listener, () -> {
            switch (kind) {
                case 0:
                    // Kinds 0 and 1 rely on the constructors that take the product callbacks,
                    // which fix the listener type and, for kind 0, fill the fields array these
                    // casts and indexes read.
                    repository.registerForProduct(productId, fields[0], fields[1], fields[2], fields[3], fields[4], (ProductDetailCallback) listener);
                    return;
                case 1:
                    repository.placeBid(productId, amount, (ProductDetailPriceCallback) listener);
                    return;
                // The default branch covers kind 5 and any other kind built by the three-argument
                // constructor.
                default:
                    repository.fetchProducts(listener);
            }
        });
    }
}
