/*
 * Drives the image matrix from touch input. fitMatrix holds the fitted placement and is recomputed
 * whenever the drawable or the view size changes. Pinching and dragging change a copy of the
 * current image matrix, with scale capped at MAX_SCALE times the fitted scale. On release, settle
 * computes a target matrix, and animateTo hands the start matrix and the deltas to
 * ZoomTranslateListener over 200 ms. The detectors must run before doubleTapDetected is checked,
 * because that flag is set while they handle the event and is consumed in the same call.
 */
package pl.elnobex.mkonferencja.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui3.ZoomGestureListener;
import app.ui3.ZoomTranslateListener;

/**
 * An image view that zooms: pinch to scale, drag to move a zoomed image, double-tap to zoom in or
 * back out (ZoomGestureListener sets the tap flags). The image starts fitted in the view, and a
 * released gesture animates back into the allowed range (ZoomTranslateListener).
 */
public class ZoomageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * A multiplier on the fitted scale, not an absolute scale.
     */
    public static final float MAX_SCALE = 8f;
    public static final float DOUBLE_TAP_SCALE = 3f;

    public boolean doubleTapDetected;
    public boolean singleTapDetected;
    public final Matrix fitMatrix = new Matrix();
    public final Matrix current = new Matrix();
    /**
     * Scratch array overwritten by every scaleOf call.
     */
    public final float[] values = new float[9];
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public float lastX;
    public float lastY;

    public ZoomageView(Context context) {
        this(context, null);
    }

    public ZoomageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // setImageMatrix only takes effect under the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Centres the whole image in the view.
     */
    public final void fitImage() {
        Drawable drawable = getDrawable();
        // Skips before layout or when there is no image; onSizeChanged calls again once a size is
        // known.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // For example, a 1000x500 image in a 500x500 view gets scale 0.5 and shifts down 125 to
        // sit centred vertically.
        fitMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(fitMatrix);
    }

    public final float scaleOf(Matrix matrix) {
        matrix.getValues(values);
        // Reads only the x scale, because every scaling here is uniform and keeps x and y equal.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (doubleTapDetected) {
            doubleTapDetected = false;
            Matrix target = new Matrix(fitMatrix);
            // The 1.01 tolerance treats a nearly fitted image as fitted. At fit it zooms to 3x the
            // fitted scale around the tap; otherwise it returns to the fitted matrix.
            if (scaleOf(getImageMatrix()) <= scaleOf(fitMatrix) * 1.01f) {
                target.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, event.getX(), event.getY());
            }
            animateTo(target);
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags with one finger only, leaving two-finger movement to onScale.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    current.set(getImageMatrix());
                    current.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(current);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking moves to the remaining pointer (index 1 if pointer
                // 0 left, else 0) so the next move does not jump.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
            default:
                break;
        }
        // A zoomed image keeps the gesture from a surrounding pager.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scaleOf(getImageMatrix()) > scaleOf(fitMatrix) * 1.01f);
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        current.set(getImageMatrix());
        float scale = scaleOf(current);
        float factor = detector.getScaleFactor();
        float max = scaleOf(fitMatrix) * MAX_SCALE;
        // Example: a fitted scale of 0.5 gives a max of 4. At scale 3.5, a factor of 1.2 would
        // reach 4.2, so the factor becomes 4/3.5, about 1.143. No lower limit is applied here;
        // settle restores the minimum.
        if (scale * factor > max) {
            factor = max / scale;
        }
        current.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        setImageMatrix(current);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    /**
     * Brings a released image back into range: no smaller than fitted, and no gap at an edge the
     * image could cover.
     */
    public final void settle() {
        Drawable drawable = getDrawable();
        Matrix target = new Matrix(getImageMatrix());
        // Below the fitted scale the image snaps back to the whole fitted matrix, position
        // included.
        if (scaleOf(target) < scaleOf(fitMatrix)) {
            target.set(fitMatrix);
        } else {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            target.mapRect(bounds);
            // An image no wider than the view is centred. A wider one moves only enough to close a
            // gap at the left or right edge. For example, with a width of 500 and bounds 100 to
            // 1100, dx is -100. dy follows the same rule vertically.
            float dx = bounds.width() <= getWidth() ? getWidth() / 2f - bounds.centerX()
                    : bounds.left > 0 ? -bounds.left : bounds.right < getWidth() ? getWidth() - bounds.right : 0;
            float dy = bounds.height() <= getHeight() ? getHeight() / 2f - bounds.centerY()
                    : bounds.top > 0 ? -bounds.top : bounds.bottom < getHeight() ? getHeight() - bounds.bottom : 0;
            target.postTranslate(dx, dy);
        }
        animateTo(target);
    }

    public final void animateTo(Matrix target) {
        // Copied so the listener keeps a fixed base while the view's matrix changes during the
        // animation.
        Matrix start = new Matrix(getImageMatrix());
        float[] from = new float[9];
        float[] to = new float[9];
        start.getValues(from);
        target.getValues(to);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        // Passes deltas for the translation and scale entries only, each computed as the target
        // minus the start.
        animator.addUpdateListener(new ZoomTranslateListener(this, start,
                to[Matrix.MTRANS_X] - from[Matrix.MTRANS_X], to[Matrix.MTRANS_Y] - from[Matrix.MTRANS_Y],
                to[Matrix.MSCALE_X] - from[Matrix.MSCALE_X], to[Matrix.MSCALE_Y] - from[Matrix.MSCALE_Y]));
        animator.start();
    }
}
