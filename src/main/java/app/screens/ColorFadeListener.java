/*
 * Listens for the end of an animation and then starts a second color animation on the same view.
 * It waits 1500 ms and runs for 500 ms, passing ARGB values from startColor to a target picked by
 * mode.
 */
package app.screens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import app.ui2.ColorAnimatorUpdateListener;
import kotlin.jvm.internal.Intrinsics;

public final class ColorFadeListener extends AnimatorListenerAdapter {
    public final View view;
    public final int startColor;
    public final int mode;

    public ColorFadeListener(View view, int color, int mode) {
        this.mode = mode;
        this.startColor = color;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Mode 0 fades to opaque white; any other value fades to fully transparent.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                // -1 is 0xFFFFFFFF, opaque white, when read as ARGB by ArgbEvaluator.
                ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(this.startColor), -1);
                valueAnimator.setDuration(500);
                valueAnimator.addUpdateListener(new ColorAnimatorUpdateListener(this.view, 3));
                valueAnimator.setStartDelay(1500);
                valueAnimator.start();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                // 0 is 0x00000000, so the colour fades out to full transparency.
                ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(this.startColor), 0);
                valueAnimator.setDuration(500);
                valueAnimator.addUpdateListener(new ColorAnimatorUpdateListener(this.view, 4));
                valueAnimator.setStartDelay(1500);
                valueAnimator.start();
                return;
            }
        }
    }

}
