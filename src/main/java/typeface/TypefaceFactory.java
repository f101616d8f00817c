package typeface;

/** The typeface maker the emoji font loading of DeferredTask uses (core TypefaceCompat's impl). */
public final class TypefaceFactory {
    public static com.bumptech.glide.c_2 impl;

    private TypefaceFactory() {
    }
}
