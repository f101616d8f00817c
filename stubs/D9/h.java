// kotlin.text.StringsKt
package D9;

import kotlin.text.StringsKt;

public final class h {
    private h() {
    }

    public static boolean W(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** indexOf(string, startIndex, ignoreCase); mask 2 and 4: startIndex and ignoreCase left out. */
    public static int e0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    public static boolean g0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String t0(String text, String delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }
}
