/*
 * Bundles the four inputs that text measurement depends on into public fields. They are either
 * passed in one by one or copied out of a PrecomputedTextCompat.Params, so that code reading them
 * needs no Params instance.
 */
package app.textlayout;

import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import androidx.core.text.PrecomputedTextCompat;

/** What text measurement depends on: the paint, the text direction and the line break settings. */
public final class TextParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextParams(TextPaint paint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        this.paint = paint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Reads the paint, direction, break strategy and hyphenation frequency from params through its
     * getters and hands them to the main constructor.
     */
    public TextParams(PrecomputedTextCompat.Params params) {
        this(params.getTextPaint(), params.getTextDirection(), params.getBreakStrategy(), params.getHyphenationFrequency());
    }
}
