package tooltip;

import android.widget.TextView;

/** What a tooltip is built with: its view, and the animation that plays when it opens. */
public final class TooltipSettings {
    public final TooltipView view;
    public int animationRes;

    public TooltipSettings(TooltipView view) {
        this.view = view;
    }

    public TextView textView() {
        return view.textView();
    }
}
