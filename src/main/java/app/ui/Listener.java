package app.ui;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

/**
 * Runs the actions of a view animation (AppUtils' fades, scale and slide; kind tells which one
 * made it): onStart when it starts, onEnd, when given, when it ends.
 */
public final class Listener implements Animator.AnimatorListener {
    public final Function0<?> onStart;
    public final Function0<?> onEnd;
    public final int kind;

    public Listener(Function0<?> onStart, Function0<?> onEnd, int kind) {
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        onStart.invoke();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (onEnd != null) {
            onEnd.invoke();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
