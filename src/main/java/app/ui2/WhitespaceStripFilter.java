/*
 * Input filter that either removes whitespace from typed text or blocks multi-character inserts,
 * depending on mode. Modes 0 and 1 behave the same, and the default mode rejects any source longer
 * than one character.
 */
package app.ui2;

import android.text.InputFilter;
import android.text.Spanned;

import pl.elnobex.mkonferencja.activities.UserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WhitespaceStripFilter implements InputFilter {
	public final int mode;

	public WhitespaceStripFilter(int i) {
		this.mode = i;
	}

	@Override
	public final CharSequence filter(CharSequence charSequence, int i, int i2,
							  Spanned spanned, int i3, int i4) {
		int mode = this.mode;
		String result = null;
		switch (mode) {
			case 0:
				int flag = UserActivity.DEFAULT_FLAG;
				Intrinsics.checkNotNullParameter(charSequence, "source");
				// Scans start to end for the first whitespace character. Returning null when none
				// is found keeps the insert as it is.
				while (i < i2) {
					if (!Character.isWhitespace(charSequence.charAt(i))) {
						i++;
						continue;
					}
					// Cuts from the whole source string, so only that one character is removed.
					// Example: "a b c" becomes "ab c".
					String substring = charSequence.toString().substring(0, i);
					Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
					String substring2 = charSequence.toString().substring(i + 1);
					Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
					result = substring.concat(substring2);
					break;
				}
				return result;
			case 1:
				Intrinsics.checkNotNullParameter(charSequence, "source");
				while (i < i2) {
					if (!Character.isWhitespace(charSequence.charAt(i))) {
						i++;
						continue;
					}
					String substring = charSequence.toString().substring(0, i);
					Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
					String substring2 = charSequence.toString().substring(i + 1);
					Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
					result = substring.concat(substring2);
					break;
				}
				return result;
			default:
				Intrinsics.checkNotNullParameter(charSequence, "source");
				// Returns "" to drop a multi-character insert such as "abc". A single typed
				// character or an empty deletion source is kept.
				return charSequence.length() > 1 ? "" : result;
		}
	}
}
