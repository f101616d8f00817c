/*
 * Animates the image by adding a fraction of fixed translation and scale deltas to a starting
 * matrix. Each frame restarts from startMatrix, adds each delta times the animated value to its
 * matrix entry, and applies the result. Because every frame starts over, the change is not
 * cumulative: an animated value of 0 shows the start matrix and 1 shows the full deltas applied.
 */
package app.ui3;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import pl.elnobex.mkonferencja.view.ZoomageView;

public final class ZoomTranslateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomageView view;
    public final Matrix workMatrix;
    public final Matrix startMatrix;
    public final float transX;
    public final float transY;
    public final float scaleX;
    public final float scaleY;
    public final float[] valueBuffer;

    public ZoomTranslateListener(ZoomageView view, Matrix startMatrix, float transX, float transY, float scaleX, float scaleY) {
        this.view = view;
        this.startMatrix = startMatrix;
        this.transX = transX;
        this.transY = transY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        // The copy of the view's matrix made here is overwritten by startMatrix on every frame, so
        // it only serves as a reusable buffer.
        workMatrix = new Matrix(view.getImageMatrix());
        valueBuffer = new float[9];
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        var val = (Float) animation.getAnimatedValue();

        workMatrix.set(startMatrix);
        workMatrix.getValues(valueBuffer);
        // For example, transX 200 at animated value 0.25 moves the image 50 pixels from its start.
        // Scale deltas are added rather than multiplied, so scaleX 1 at 0.5 raises the scale entry
        // by 0.5.
        valueBuffer[Matrix.MTRANS_X] += transX * val;
        valueBuffer[Matrix.MTRANS_Y] += transY * val;
        valueBuffer[Matrix.MSCALE_X] += scaleX * val;
        valueBuffer[Matrix.MSCALE_Y] += scaleY * val;
        workMatrix.setValues(valueBuffer);
        view.setImageMatrix(workMatrix);
    }
}
