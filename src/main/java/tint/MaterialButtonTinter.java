package tint;

import android.content.res.ColorStateList;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Colours buttons with a theme colour. */
public final class MaterialButtonTinter {
    private MaterialButtonTinter() {
    }

    /** An outlined button: its text, outline and icon. */
    public static void setTint(MaterialButton button, int color) {
        button.setTextColor(color);
        button.setStrokeColor(ColorStateList.valueOf(color));
        button.setIconTint(ColorStateList.valueOf(color));
    }

    public static void setFabTint(FloatingActionButton fab, int color) {
        fab.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** A filled button: its background. */
    public static void setButtonTint(MaterialButton button, int color) {
        button.setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
