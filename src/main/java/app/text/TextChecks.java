package app.text;

import android.text.SpannableString;

import app.util.AppHelpers;

/** AppHelpers' text checks under the name some screens use. */
public final class TextChecks {
    private TextChecks() {
    }

    /** Non-empty text; the literal "null" counts as empty, as in AppHelpers.isEmpty. */
    public static boolean isNotEmpty(CharSequence text) {
        return AppHelpers.isNotEmpty(text);
    }

    public static boolean hasText(CharSequence text) {
        return AppHelpers.isNotEmpty(text);
    }

    /** HTML text as shown in a row: see AppHelpers.htmlToSpannable. */
    public static SpannableString toDisplayText(Integer color, String html) {
        return AppHelpers.htmlToSpannable(color, html);
    }
}
