package tooltip;

/** The side of its anchor a tooltip opens on. */
public enum TooltipPosition {
    TOP,
    BOTTOM,
    START,
    END
}
