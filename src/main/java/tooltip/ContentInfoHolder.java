package tooltip;

import android.view.View;

/**
 * A tooltip built on an anchor view inside a root view, reached either through its settings or
 * through its view (tooltip and tooltipView are the same view). show(ms) opens it.
 */
public final class ContentInfoHolder {
    public final TooltipView tooltip;
    public final TooltipView tooltipView;
    public final TooltipSettings settings;

    public ContentInfoHolder(View anchor, View root) {
        tooltip = new TooltipView(anchor, root);
        tooltipView = tooltip;
        settings = new TooltipSettings(tooltip);
    }

    public TooltipView show(long duration) {
        if (settings.animationRes != 0) {
            tooltip.animationRes = settings.animationRes;
        }
        return tooltip.show(duration);
    }
}
