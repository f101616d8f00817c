package app.image;

/** The element type of an image: unsigned or signed integers of 8 to 64 bits, or floats. */
public enum PixelType {
    U8, S8, U16, S16, S32, S64, F32, F64
}
