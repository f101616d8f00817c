package app.fontscale;

import app.density.TextMetricsSpan;

/** Text size mappings kept for particular font scales. */
public final class FontScaleMappers {
    private FontScaleMappers() {
    }

    /** The mapping kept for fontScale, or null. None is kept, so every scale maps linearly. */
    public static TextMetricsSpan forScale(float fontScale) {
        return null;
    }
}
