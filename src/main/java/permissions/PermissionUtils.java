/*
 * Both public methods give the same answer: whether ContextCompat reports the permission as
 * PERMISSION_GRANTED for the given context; isPermissionGranted only forwards to hasPermission.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

/** Whether the app holds a runtime permission. */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return hasPermission(context, permission);
    }
}
