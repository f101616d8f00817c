package app.density;

/** Maps text sizes linearly: a size in sp is fontScale times as large in dp. */
public class TextMetricsSpan {
    public final float fontScale;

    public TextMetricsSpan(float fontScale) {
        this.fontScale = fontScale;
    }
}
