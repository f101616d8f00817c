package app.view;

public interface TouchTargetConfig {
    /**
     * The default minimum touch target is 48 by 48, packed into one long as two float bit
     * patterns.
     */
    default long getMinimumTouchTargetSize() {
        float size = 48;
        // width in the high 32 bits, height in the low 32 bits
        return (((long) Float.floatToRawIntBits(size)) & 4294967295L) | (((long) Float.floatToRawIntBits(size)) << 32);
    }
}
