// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (media3 Util); only the members the project names.
package media;

import android.os.Build;

public final class MediaUtil {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private MediaUtil() {
    }
}
