package app.convert;

/**
 * The image converters that convertImage looks up by name and by the classes of its two images,
 * as static methods convert(From, To). None is kept here, so convertImage reports every
 * conversion it has to look up as unknown.
 */
public final class ImageConverters {
    private ImageConverters() {
    }
}
