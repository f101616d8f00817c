package app.math;

/** Index arithmetic for image rows. */
public final class Offsets {
    private Offsets() {
    }

    /** The array index of column column in row row of an image starting at start. */
    public static int offset(int row, int stride, int start, int column) {
        return start + row * stride + column;
    }
}
