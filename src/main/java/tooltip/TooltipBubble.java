/*
 * Paints a tooltip bubble as one filled path: a rounded box plus a triangular tip. Padding
 * reserves the tip's strip so the text child stays inside the box. Changing the position redoes
 * both padding and drawing. The tooltip sets arrowAt before showing so the tip points at the
 * anchor.
 */
package tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * The bubble of a tooltip: a rounded box in one colour with a small arrow on the side that faces
 * the anchor (a tooltip at the BOTTOM of its anchor points up). It holds the tooltip's text.
 */
public class TooltipBubble extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private final int arrow;
    private int corner;
    private TooltipPosition position = TooltipPosition.BOTTOM;
    /** Where along its side the arrow points, in pixels from the left or top; -1 is the middle. */
    public int arrowAt = -1;

    public TooltipBubble(Context context) {
        super(context);
        // A FrameLayout skips onDraw by default; without this call the bubble would not be
        // painted.
        setWillNotDraw(false);
        // The arrow is fixed at 8 dp deep when the view is created, and its base spans at ± arrow,
        // so it is 16 dp wide.
        arrow = dp(8);
        paint.setColor(Color.DKGRAY);
        applyPadding();
    }

    public int getColor() {
        return paint.getColor();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** The corner radius in dp. */
    public int getCorner() {
        return corner;
    }

    public void setCorner(int corner) {
        this.corner = corner;
        invalidate();
    }

    public void setCorner$mk_dnibetonuRelease(int corner) {
        setCorner(corner);
    }

    public TooltipPosition getPosition() {
        return position;
    }

    public void setPosition(TooltipPosition position) {
        this.position = position;
        applyPadding();
        invalidate();
    }

    public void setPosition$mk_dnibetonuRelease(TooltipPosition position) {
        setPosition(position);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void applyPadding() {
        int pad = dp(8);
        // Padding order is left, top, right, bottom. END puts the arrow on the left, BOTTOM on
        // top, START on the right and TOP on the bottom.
        setPadding(pad + (position == TooltipPosition.END ? arrow : 0), pad + (position == TooltipPosition.BOTTOM ? arrow : 0),
                pad + (position == TooltipPosition.START ? arrow : 0), pad + (position == TooltipPosition.TOP ? arrow : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The box leaves the arrow's strip empty, on the same side that the padding reserves.
        box.set(position == TooltipPosition.END ? arrow : 0, position == TooltipPosition.BOTTOM ? arrow : 0,
                w - (position == TooltipPosition.START ? arrow : 0), h - (position == TooltipPosition.TOP ? arrow : 0));
        float radius = dp(corner);
        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        boolean vertical = position == TooltipPosition.TOP || position == TooltipPosition.BOTTOM;
        float length = vertical ? w : h;
        // The tip is clamped away from the rounded corners. On a 200 px bubble with a 16 px radius
        // and a 20 px arrow, arrowAt 10 becomes 36 and 190 becomes 164.
        float at = arrowAt < 0 ? length / 2 : Math.max(radius + arrow, Math.min(length - radius - arrow, arrowAt));
        // The tip is added into path so that the box and arrow fill in one pass.
        Path tip = new Path();
        switch (position) {
            case TOP:
                tip.moveTo(at - arrow, box.bottom);
                tip.lineTo(at, h);
                tip.lineTo(at + arrow, box.bottom);
                break;
            case BOTTOM:
                tip.moveTo(at - arrow, box.top);
                tip.lineTo(at, 0);
                tip.lineTo(at + arrow, box.top);
                break;
            case START:
                tip.moveTo(box.right, at - arrow);
                tip.lineTo(w, at);
                tip.lineTo(box.right, at + arrow);
                break;
            default:
                tip.moveTo(box.left, at - arrow);
                tip.lineTo(0, at);
                tip.lineTo(box.left, at + arrow);
        }
        tip.close();
        path.addPath(tip);
        canvas.drawPath(path, paint);
        // FrameLayout draws its text child after onDraw, so the text lands on top of the filled
        // shape.
        super.onDraw(canvas);
    }
}
