package app.gestures;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Kind 2: a map inside a scrolling screen (HotelMapFragment) keeps the gestures that start on it,
 * so dragging moves the map and not the screen.
 */
public final class MapTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public MapTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
