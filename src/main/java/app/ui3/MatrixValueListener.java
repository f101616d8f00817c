/*
 * On each animation frame, copies the view's current image matrix, replaces the single entry at
 * index with the animated value, and applies the result. Only that entry animates, and the other
 * entries keep whatever the view holds at that moment. The matrix and the nine-value array are
 * allocated once and reused on every frame.
 */
package app.ui3;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.widget.ImageView;

import pl.elnobex.mkonferencja.view.ZoomageView;

public final class MatrixValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomageView view;
    public final float[] values;
    public final int index;
    public final Matrix matrix;

    public MatrixValueListener(final ZoomageView view, final int index) {
        super();
        this.view = view;
        this.index = index;
        values = new float[9];
        matrix = new Matrix();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final ImageView iv = view;
        var m = iv.getImageMatrix();
        matrix.set(m);
        matrix.getValues(values);
        // The animated value must be a Float, as produced by ValueAnimator.ofFloat, and index must
        // lie in 0..8.
        values[index] = (float) animation.getAnimatedValue();
        matrix.setValues(values);

        iv.setImageMatrix(matrix);
    }
}
