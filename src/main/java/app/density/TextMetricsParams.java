package app.density;

/** The display density and font scale of a context, with the mapping of text sizes for that scale. */
public final class TextMetricsParams {
    public final float density;
    public final float fontScale;
    public final TextMetricsSpan span;

    public TextMetricsParams(float density, float fontScale, TextMetricsSpan span) {
        this.density = density;
        this.fontScale = fontScale;
        this.span = span;
    }
}
