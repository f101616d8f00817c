/*
 * Reacts to the outcome of a product request by first calling c() on the ProductDatabase held in
 * the repository's database field, on both paths. Data then raises an auction notification through
 * the push service, built from the amount, the int json and the tag. An ApiError raises no
 * notification.
 */
package app.sync;

import app.core.ResultCallback;

import pl.elnobex.mkonferencja.manager.PushMessagingService;
import pl.elnobex.mkonferencja.manager.product.ProductDatabase;

public final class ProductCallback implements ResultCallback {
    public final SurveySyncRepository productDatabase;
    public final int kind;
    public final PushMessagingService context;
    public final String tag;
    public final double googleAmount;
    public final int json;

    public ProductCallback(SurveySyncRepository productDatabase, int kind, PushMessagingService context, String tag, double googleAmount, int json) {
        this.productDatabase = productDatabase;
        this.kind = kind;
        this.context = context;
        this.tag = tag;
        this.googleAmount = googleAmount;
        this.json = json;
    }

    @Override
    public final void deliverData(Object object) {
        ((ProductDatabase) this.productDatabase.database).c();
        int n = this.kind;
        int n2 = this.json;
        double d = this.googleAmount;
        String string2 = this.tag;
        PushMessagingService pushMessagingService = this.context;
        // Kind 0 reports the auction as changed; any other kind reports it as finished. Both
        // methods take the amount, then the int, then the tag.
        if (n == 0) {
            pushMessagingService.notifyAuctionChanged(d, n2, string2);
            return;
        }
        pushMessagingService.notifyAuctionFinished(d, n2, string2);
    }

    @Override
    public final void deliverResult(app.network.ApiError apiError) {
        ((ProductDatabase) this.productDatabase.database).c();
    }
}
