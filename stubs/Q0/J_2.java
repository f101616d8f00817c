// androidx.core.view.ViewCompat: window insets requests
package Q0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class J_2 {
    private J_2() {
    }

    public static void c(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
