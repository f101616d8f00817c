package app.image;

/** What an image holds: z bands of pixels of one type. */
public final class PixelInfo {
    public final int z;
    public final PixelType type;

    private PixelInfo(int z, PixelType type) {
        this.z = z;
        this.type = type;
    }

    public static PixelInfo of(int z, PixelType type) {
        return new PixelInfo(z, type);
    }
}
