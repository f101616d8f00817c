package app.factory;

import app.image.ByteRaster;
import app.image.ImageS16;
import app.image.ImageS32;
import app.image.ImageS8;
import app.image.ImageU16;
import app.image.PixelInfo;
import app.image.RasterBase;
import images.CompositeImage;
import images.DoubleImage;
import images.FloatImage;

/** Creates images from a description of their pixels. */
public final class ImageFactory {
    private ImageFactory() {
    }

    /** A new single band image of width by height pixels of the type in info. */
    public static RasterBase createGray(int width, int height, PixelInfo info) {
        switch (info.type) {
            case U8:
                return new ByteRaster(width, height);
            case S8:
                return new ImageS8(width, height);
            case U16:
                return new ImageU16(width, height);
            case S16:
                return new ImageS16(width, height);
            case S32:
                return new ImageS32(width, height);
            case S64:
                return new CompositeImage(width, height);
            case F32:
                return new FloatImage(width, height);
            default:
                return new DoubleImage(width, height);
        }
    }
}
