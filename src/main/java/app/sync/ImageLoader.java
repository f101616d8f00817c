/*
 * Builds Glide image requests for ImageViews. loadImageFull is where every request is configured:
 * placeholder, optional cross-fade, sizing, center crop, and a listener that reports success or
 * failure to a Boolean callback through ImageRequestHolder. It also sets ARGB_8888 decoding for
 * both bitmaps and GIFs. The other load methods turn bit flags into its arguments;
 * loadImageWithDefaults and loadSizedImage return silently when the view is null. The two OkHttp
 * callback methods are empty.
 */
package app.sync;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;

import app.conference.query.ProductQueryFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader implements ba.d_2 {
    // bit 2 of the flags drops the placeholder
    public static void loadImageWithDefaults(ImageView imageView, String str, int i) {
        // For example, flags 2 give placeholder -1, while flags 0 use the fixed resource id.
        int placeholder = (i & 2) != 0 ? -1 : 2131231177;
        ProductQueryFunction function1 = new ProductQueryFunction(20);
        if (imageView == null) {
            return;
        }
        // 128 has neither bit 8 nor bit 32 set, so loadImageWithOptions keeps the fade from z
        // (true here) and turns center crop on.
        loadImageWithOptions(imageView, str, placeholder, true, function1, 128);
    }

    public static void loadImageFull(ImageView imageView, String str, int i, boolean z, boolean z2, boolean z3, Function1 function1, int i2) {
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(imageView.getContext());
        requestManager.getClass();
        // Glide.with reads the view's context, and this method has no null check of its own.
        com.bumptech.glide.request.BaseRequestOptions request = requestManager.as(Drawable.class).load(str).placeholder(i);
        Intrinsics.checkNotNullExpressionValue(request, "placeholder(...)");
        com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) request;
        if (z) {
            com.bumptech.glide.request.transition.DrawableCrossFadeFactory transitionFactory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder().build();
            com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions transitionOptions = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
            transitionOptions.crossFade(transitionFactory);
            requestBuilder.transition(transitionOptions);
        }
        // Without z2 the target size is Integer.MIN_VALUE, Glide's Target.SIZE_ORIGINAL, so the
        // image loads at its own size with no transformation.
        if (!z2) {
            requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            requestBuilder.dontTransform();
        }
        // A nonzero i2 then overrides the size to an i2-by-i2 square, replacing any earlier
        // override.
        if (i2 != 0) {
            requestBuilder.override(i2, i2);
            requestBuilder.dontTransform();
        }
        if (z3) {
            requestBuilder.centerCrop();
        }
        com.bumptech.glide.request.BaseRequestOptions withListener = requestBuilder.listener(new ImageRequestHolder(imageView, function1));
        withListener.getClass();
        com.bumptech.glide.load.Option decodeFormatOption = com.bumptech.glide.load.resource.bitmap.Downsampler.DECODE_FORMAT;
        com.bumptech.glide.load.DecodeFormat argb8888 = com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888;
        ((com.bumptech.glide.RequestBuilder) withListener.set(decodeFormatOption, argb8888).set(com.bumptech.glide.load.resource.gif.GifOptions.DECODE_FORMAT, argb8888)).into(imageView);
    }

    public static void loadImage(ImageView imageView, String str, int i) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // 184 is 128+32+16+8: bit 8 forces the fade on despite the false argument, and bit 32
        // turns center crop off.
        loadImageWithOptions(imageView, str, i, false, new ProductQueryFunction(20), 184);
    }

    public static void loadImageWithOptions(ImageView imageView, String str, int i, boolean z, Function1 function1, int i2) {
        // z2 is passed as false and the size as 0, so every request from here loads at original
        // size. Bit 8 of i2 forces the cross-fade, and a set bit 32 disables center crop.
        loadImageFull(imageView, str, i, (i2 & 8) != 0 ? true : z, false, (i2 & 32) == 0, function1, 0);
    }

    // flags: bit 2 drops the placeholder, bit 4 fades in, bit 8 keeps the original size, bit 16 drops the size
    public static void loadSizedImage(ImageView imageView, String str, int i, int i2, int i3) {
        // For example, i3 = 4 keeps placeholder i and fades in. Bit 8 is clear, so z2 is true and
        // the original-size override is skipped; bit 16 is clear, so the image is resized to an
        // i2-by-i2 square.
        int placeholder = (i3 & 2) != 0 ? -1 : i;
        boolean z = (i3 & 4) != 0;
        boolean z2 = (i3 & 8) == 0;
        int size = (i3 & 16) != 0 ? 0 : i2;
        ProductQueryFunction function1 = new ProductQueryFunction(20);
        if (imageView == null) {
            return;
        }
        loadImageFull(imageView, str, placeholder, z, z2, false, function1, size);
    }

    /**
     * Empty implementation; OkHttp call results are not used by this class.
     */
    @Override
    public void g(okhttp3.Call call, IOException iOException) {
    }

    @Override
    public void m(okhttp3.Call call, okhttp3.Response response) {
    }
}
