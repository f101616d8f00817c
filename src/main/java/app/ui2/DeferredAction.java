/*
 * Wraps one of three zero-argument actions for use as a dialog or button callback, with owner and
 * the two arguments cast according to kind. Kinds 0 and 1 act on a ProductDetailActivity with a
 * Product and token, and the remaining kinds act on a HotelRoomsFragment. CheckoutAddressHandler
 * uses kind 1 as the action of its missing-address dialog.
 */
package app.ui2;

import app.meeting.storage.MeetingRepository;
import app.meeting.storage.InvitationStatus;
import app.meetings.HotelRoomsFragment;
import app.meetings.InvitationsResponseHandler;
import app.model.Participant;
import app.shop.Product;
import app.sync.SurveySyncRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.activities.ProductDetailActivity;

/**
 * Deferred action: kind 0 registers for a product without address data, kind 1 starts
 * the product order, any other kind changes a participant's hotel match status.
 */
public final class DeferredAction implements Function0 {
    /**
     * Chooses the branch in invoke; only 0 and 1 are named, so every other value takes the hotel
     * branch.
     */
    public final int kind;
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

    public DeferredAction(Object owner, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ProductDetailActivity activity = (ProductDetailActivity) owner;
                Product product = (Product) firstArg;
                String token = (String) secondArg;
                ProductDetailCompanion companion = ProductDetailActivity.Companion;
                activity.showProgress(2131952523);
                SurveySyncRepository repository = activity.productRepository;
                if (repository != null) {
                    int productId = product.id;
                    ProductDetailCallback callback = new ProductDetailCallback(product, token, activity, 0);
                    // Same request and callback kind as in CheckoutAddressHandler, but all four
                    // address values are null; with no repository only the progress is shown.
                    repository.registerForProduct(productId, token, null, null, null, null, callback);
                }

                break;
            case 1:
                ProductDetailActivity activity2 = (ProductDetailActivity) owner;
                Product product2 = (Product) firstArg;
                String token2 = (String) secondArg;
                ProductDetailCompanion companion2 = ProductDetailActivity.Companion;
                // startOrder gets the product and token exactly as stored, with no address check
                // here.
                activity2.startOrder(product2, token2);

                break;
            // Every kind other than 0 and 1 lands here. owner must be a HotelRoomsFragment and the
            // arguments a Participant and a InvitationStatus, or the casts fail.
            default:
                HotelRoomsFragment fragment = (HotelRoomsFragment) owner;
                Participant participant = (Participant) firstArg;
                InvitationStatus status = (InvitationStatus) secondArg;

                // The message is shown before the request goes out, and InvitationsResponseHandler
                // kind 0 receives the response; with no repository only the message appears.
                String message = fragment.getString(2131952118);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                fragment.showDialogMessage(message);
                MeetingRepository repository2 = fragment.repository;
                if (repository2 != null) {
                    int participantId = participant.id;
                    InvitationsResponseHandler handler = new InvitationsResponseHandler(fragment, 0);
                    repository2.changeHotelMatchStatus(participantId, status, handler);
                }

                break;
        }

        // invoke returns Unit in every branch.
        return unit;
    }
}
