/*
 * Builds the bubble and its text once, then each show measures the bubble, places a PopupWindow at
 * screen coordinates taken from the anchor, and keeps that window so close can dismiss it. Because
 * show closes any earlier window first, at most one is open at a time.
 */
package tooltip;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tooltip next to an anchor view: its bubble with one line of text, shown in a popup window.
 * animationRes plays on the bubble when it opens (over and over while animated is set); a
 * dismissible tooltip closes on a tap. show(ms) closes it again after ms milliseconds (0: it stays
 * until it is tapped or closed).
 */
public class TooltipView {
    public final View anchor;
    public final View root;
    public final TooltipBubble bubble;
    private final TextView text;
    public int animationRes;
    public boolean animated;
    public boolean dismissible;
    private PopupWindow window;

    public TooltipView(View anchor, View root) {
        this.anchor = anchor;
        this.root = root;
        bubble = new TooltipBubble(anchor.getContext());
        text = new TextView(anchor.getContext());
        bubble.addView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // dismissible is read at tap time, so changing it after construction still takes effect.
        bubble.setOnClickListener(v -> {
            if (dismissible) {
                close();
            }
        });
    }

    public TextView textView() {
        return text;
    }

    /** The bubble, whose colour, corner and position the callers set. */
    public TooltipBubble getContent() {
        return bubble;
    }

    public void setColor(int color) {
        bubble.setColor(color);
    }

    public void setCorner$mk_dnibetonuRelease(int corner) {
        bubble.setCorner(corner);
    }

    public void setPosition$mk_dnibetonuRelease(TooltipPosition position) {
        bubble.setPosition(position);
    }

    public TooltipView show(long duration) {
        close();
        // An anchor that is not attached to a window has no token to show against, so the method
        // returns without opening anything.
        if (anchor.getWindowToken() == null) {
            return this;
        }
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = bubble.getMeasuredWidth();
        int h = bubble.getMeasuredHeight();
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int screenW = anchor.getResources().getDisplayMetrics().widthPixels;
        int x;
        int y;
        switch (bubble.getPosition()) {
            case TOP:
                // Centres the bubble over the anchor, with its bottom edge at the anchor's top.
                // For an anchor at x 100 that is 80 wide, a 120 px bubble gets x 80.
                x = at[0] + (anchor.getWidth() - w) / 2;
                y = at[1] - h;
                break;
            case START:
                x = at[0] - w;
                y = at[1] + (anchor.getHeight() - h) / 2;
                break;
            case END:
                x = at[0] + anchor.getWidth();
                y = at[1] + (anchor.getHeight() - h) / 2;
                break;
            default:
                x = at[0] + (anchor.getWidth() - w) / 2;
                y = at[1] + anchor.getHeight();
        }
        // Only x is clamped, to the range 0 to screenW - w; a 120 px bubble at x -20 moves to 0.
        x = Math.max(0, Math.min(x, screenW - w));
        TooltipPosition position = bubble.getPosition();
        // arrowAt is the anchor's centre measured from the clamped bubble, so the tip still points
        // at the anchor. An anchor centre at 60 with x at 0 gives 60.
        bubble.arrowAt = position == TooltipPosition.TOP || position == TooltipPosition.BOTTOM
                ? at[0] + anchor.getWidth() / 2 - x : -1;
        window = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(dismissible);
        window.showAtLocation(root, Gravity.NO_GRAVITY, x, y);
        if (animationRes != 0) {
            Animation animation = AnimationUtils.loadAnimation(bubble.getContext(), animationRes);
            if (animated) {
                // INFINITE with REVERSE plays the animation forward, then backward, without end.
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
            }
            bubble.startAnimation(animation);
        }
        if (duration > 0) {
            // The captured window makes a delayed close from an earlier show do nothing once a
            // newer window has replaced it.
            PopupWindow shown = window;
            bubble.postDelayed(() -> {
                if (window == shown) {
                    close();
                }
            }, duration);
        }
        return this;
    }

    public void close() {
        if (window != null) {
            // Clearing the animation stops a repeating one, and nulling window makes a second
            // close do nothing.
            bubble.clearAnimation();
            window.dismiss();
            window = null;
        }
    }
}
