/*
 * Shows one business card from the list passed in the intent as a padded, scrollable text view
 * built in code rather than from a layout. The title is the first and last name, and the body
 * holds title with company, email, phone, link and bio, one per line. join drops the empty parts
 * so no blank lines or stray separators appear.
 */
package app.screens;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.model.BusinessCard;

/**
 * Shows one collected business card: the one at Constant.SELECTED_POSITION in the
 * Constant.BUSINESS_CARD list. Mail addresses, phone numbers and links can be tapped.
 */
public final class ContactBusinessCardActivity extends BaseActivity {
    public ArrayList cards;
    public BusinessCard card;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // With no list in the intent, cards stays null and the screen shows only the empty padded
        // view.
        cards = (ArrayList) getIntent().getSerializableExtra(Constant.BUSINESS_CARD);
        int position = getIntent().getIntExtra(Constant.SELECTED_POSITION, 0);
        TextView textView = new TextView(this);
        // 16 dp converted to pixels, e.g. density 2.0 gives 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setAutoLinkMask(Linkify.ALL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
        // An out-of-range position or a missing list leaves the title and text unset rather than
        // throwing.
        if (cards != null && position >= 0 && position < cards.size()) {
            card = (BusinessCard) cards.get(position);
            setTitle(join(" ", card.firstName, card.lastName));
            // The nested join drops the whole first line when both title and company are empty;
            // title "CTO" with an empty company gives just "CTO".
            textView.setText(join("\n", join(", ", card.title, card.company), card.contactEmail, card.contactPhone,
                    card.link, card.bio));
        }
    }

    /**
     * The non-empty parts, separated by separator.
     */
    public static String join(String separator, String... parts) {
        ArrayList<String> present = new ArrayList<>();
        for (String part : parts) {
            // isEmpty is true for both null and "", so both are skipped.
            if (!TextUtils.isEmpty(part)) {
                present.add(part);
            }
        }
        // When every part is empty, the result is an empty string.
        return TextUtils.join(separator, present);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up closes only this screen, returning to whatever launched it.
        finish();
        return true;
    }
}
