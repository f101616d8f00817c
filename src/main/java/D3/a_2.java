package D3;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.util2.DialogUtils;

/**
 * The project's message helpers held in this class: a snackbar with a message on
 * a fragment's screen (K with an anchor view, L with a parent and an anchor view). They are
 * DialogUtils.showMessage.
 */
public final class a_2 {
    private a_2() {
    }

    public static void K(Fragment fragment, String message, View anchor, int mask) {
        DialogUtils.showMessage(fragment, message, anchor, mask);
    }

    public static void L(Fragment fragment, String message, View parent, View anchor, int mask) {
        DialogUtils.showMessage(fragment, message, parent, anchor, mask);
    }
}
