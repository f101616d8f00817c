// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (media3 Util.toUpperInvariant); only the members the project names.
package locale;

import java.util.Locale;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static String toUpperInvariant(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }
}
