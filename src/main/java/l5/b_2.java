package l5;

import android.content.res.ColorStateList;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Static helpers held in one class: button tints and request bodies.
 */
public final class b_2 {
    private b_2() {
    }

    /** Tints the button's background with color. */
    public static void L(FloatingActionButton button, int color) {
        button.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** Tints the button's background with color. */
    public static void K(MaterialButton button, int color) {
        button.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public static RequestBody S(String content, MediaType mediaType) {
        return RequestBody.create(content, mediaType);
    }
}
