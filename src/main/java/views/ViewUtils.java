package views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Colours views with the conference's theme colours. A button, floating button or plain view gets
 * the colour as its background tint; an image button gets it on its icon; a text gets it as its
 * text colour.
 */
public class ViewUtils {

    protected ViewUtils() {
    }

    /** Background tint of a button, floating button or any view. */
    public static void setTint(View view, int color) {
        if (view != null) {
            view.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    /** Icon tint of an image button, background tint of anything else. */
    public static void tint(View view, int color) {
        if (view instanceof ImageView && !(view instanceof FloatingActionButton)) {
            ((ImageView) view).setImageTintList(ColorStateList.valueOf(color));
        } else {
            setTint(view, color);
        }
    }

    public static void applyTint(View view, int color) {
        tint(view, color);
    }

    public static void tintImageButton(ImageView button, int color) {
        if (button != null) {
            button.setImageTintList(ColorStateList.valueOf(color));
        }
    }

    public static void tintButton(View button, int color) {
        setTint(button, color);
    }

    public static void setButtonColor(View button, int color) {
        setTint(button, color);
    }

    public static void buttonBackgroundColor(View button, int color) {
        setTint(button, color);
    }

    public static void tintMaterialButton(View button, int color) {
        setTint(button, color);
    }

    public static void tintBackground(View view, int color) {
        setTint(view, color);
    }

    public static void tintView(View view, int color) {
        setTint(view, color);
    }

    public static void tintText(TextView view, int color) {
        if (view != null) {
            view.setTextColor(color);
        }
    }

    /** Text and icon colour of a (floating) button. */
    public static void setTextColor(View view, int color) {
        if (view instanceof MaterialButton) {
            ((MaterialButton) view).setIconTint(ColorStateList.valueOf(color));
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    /** Colours the compound drawables of a text or button. */
    public static void tintDrawables(TextView view, int color) {
        if (view == null) {
            return;
        }
        for (Drawable drawable : view.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            }
        }
    }

    /** A vertical list. */
    public static void setupList(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
    }

    /** Hides the soft keyboard opened for a view of the dialog. */
    public static void bindViews(Fragment dialog, View view) {
        hideKeyboard(dialog, view);
    }

    public static void hideKeyboard(Fragment dialog, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A tooltip on anchor, shown in root's window (tooltip.ContentInfoHolder). */
    public static tooltip.ContentInfoHolder tooltipOn(View anchor, View root) {
        return new tooltip.ContentInfoHolder(anchor, root);
    }

    /** Animates the view's translationY to y (see app.util2.AppUtils.translateY). */
    public static void translateY(View view, float y, int duration, kotlin.jvm.functions.Function0<kotlin.Unit> onEnd, int defaults) {
        app.util2.AppUtils.translateY(view, y, duration, onEnd, defaults);
    }

    /** Fades the view in (see app.util2.AppUtils.fadeIn). */
    public static void fadeIn(View view, kotlin.jvm.functions.Function0<kotlin.Unit> onEnd, int defaults) {
        app.util2.AppUtils.fadeIn(view, onEnd, defaults);
    }

    /** Packed int offsets (x in the high 32 bits, y in the low 32) added half by half. */
    public static long plus(long a, long b) {
        return (((long) ((int) (a >> 32) + (int) (b >> 32))) << 32) | (((int) a + (int) b) & 4294967295L);
    }

    /** Packed int offsets (x in the high 32 bits, y in the low 32) subtracted half by half. */
    public static long minus(long a, long b) {
        return (((long) ((int) (a >> 32) - (int) (b >> 32))) << 32) | (((int) a - (int) b) & 4294967295L);
    }
}
