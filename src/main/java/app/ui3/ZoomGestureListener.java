/*
 * Records tap state in the ZoomageView's public flags. A single tap-up sets singleTapDetected, and
 * a confirmed single tap or any double-tap event clears it. The up event of a double tap also sets
 * doubleTapDetected.
 */
package app.ui3;

import android.view.GestureDetector;
import android.view.MotionEvent;

import pl.elnobex.mkonferencja.view.ZoomageView;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
	public final ZoomageView view;

	public ZoomGestureListener(ZoomageView view) {
		this.view = view;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returns true so the down event is reported as consumed.
		return true;
	}
	
	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP) view.doubleTapDetected = true;
		view.singleTapDetected = false;
		// Every tap callback returns false and only updates flags, leaving the event unconsumed.
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		view.singleTapDetected = true;
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		view.singleTapDetected = false;
		return false;
	}

}
