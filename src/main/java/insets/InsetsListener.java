package insets;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Stateless callbacks of the splash and event-list screens, by kind: 11 and 14 receive the answer
 * to the notification permission request, which needs nothing more; 13 pads the splash layout by
 * the system bars, as it is drawn behind them. The checkable list dialogs (ListChoiceDialog, MultiChoiceDialog) also
 * keep one (kinds 15 and 18) for their rows.
 */
public final class InsetsListener implements ActivityResultCallback<Object>, OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /** A checkable row changed its flag; the dialogs read the flags when they close. */
    public final void onChanged() {
    }
}
