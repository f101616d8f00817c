// kotlin.text.StringsKt
package D9;

import kotlin.text.StringsKt;

public final class p {
    private p() {
    }

    public static String R(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
