package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A snackbar action: kind 1 runs the task it was given (the camera screen's open-settings task).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((Function0) this.target).invoke();
    }
}
