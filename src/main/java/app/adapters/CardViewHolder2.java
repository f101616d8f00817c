/*
 * Holds the views of one card row, which are a click area, the card, an image and a title. Each is
 * looked up by id once, when the holder is built, and kept in a final field. Taps on the click
 * area go to a ClickDispatcher created with code 10 and the owning ConferenceAdapter.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.base.ClickDispatcher;
import app.recycler.PartHolder;
import kotlin.jvm.internal.Intrinsics;

import pl.elnobex.mkonferencja.R;

public final class CardViewHolder2 extends PartHolder {
    public final MaterialCardView card;
    public final View clickView;
    public final ImageView imageView;
    public final TextView titleText;

    public CardViewHolder2(ConferenceAdapter cardsAdapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.click_view);
        // Each lookup is checked for null at once, so a layout that lacks one of these ids throws
        // here, when the holder is created, rather than when the view is first used.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.clickView = findViewById;
        View findViewById2 = view.findViewById(R.id.card);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.card = (MaterialCardView) findViewById2;
        View findViewById3 = view.findViewById(R.id.image_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.imageView = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.text_title);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.titleText = (TextView) findViewById4;
        // The listener is set on the local lookup result, which is the same view stored in
        // clickView.
        findViewById.setOnClickListener(new ClickDispatcher(10, cardsAdapter));
    }
}
