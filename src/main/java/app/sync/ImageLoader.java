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
        // Without flag 2 the fixed id is the placeholder; with it, -1.
        int placeholder = (i & 2) != 0 ? -1 : 2131231177;
        ProductQueryFunction function1 = new ProductQueryFunction(20);
        // A null view returns silently; loadImageFull would throw on it.
        if (imageView == null) {
            return;
        }
        // Flags 128 leave fade true as passed, and because bit 32 is clear, z3 is true.
        loadImageWithOptions(imageView, str, placeholder, true, function1, 128);
    }

    public static void loadImageFull(ImageView imageView, String str, int i, boolean z, boolean z2, boolean z3, Function1 function1, int i2) {
        // imageView must be non-null, since its context is read first.
        com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.d(imageView.getContext());
        requestManager.getClass();
        t4.a_2 request = new com.bumptech.glide.l_2(requestManager.c, requestManager, Drawable.class, requestManager.r).A(str).j(i);
        Intrinsics.checkNotNullExpressionValue(request, "placeholder(...)");
        com.bumptech.glide.l_2 requestBuilder = (com.bumptech.glide.l_2) request;
        if (z) {
            u1.c_2 transitionFactory = new u1.c_2(3, false);
            m4.b_2 transitionOptions = new m4.b_2();
            transitionOptions.c = transitionFactory;
            requestBuilder.B(transitionOptions);
        }
        if (!z2) {
            requestBuilder.i(Integer.MIN_VALUE, Integer.MIN_VALUE);
            requestBuilder.e();
        }
        // Runs after the MIN_VALUE pair, so when z2 is false and i2 is nonzero both calls are
        // made, i2 last.
        if (i2 != 0) {
            requestBuilder.i(i2, i2);
            requestBuilder.e();
        }
        if (z3) {
            requestBuilder.o();
        }
        t4.a_2 withListener = requestBuilder.z(new ImageRequestHolder(imageView, function1));
        withListener.getClass();
        b4.g_2 decodeFormatOption = k4.p.f;
        // ARGB_8888 is preferred under two option keys.
        b4.a_2 argb8888 = b4.a_2.PREFER_ARGB_8888;
        ((com.bumptech.glide.l_2) withListener.m(decodeFormatOption, argb8888).m(o4.g_2.a, argb8888)).x(imageView);
    }

    public static void loadImage(ImageView imageView, String str, int i) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Flags 184 = 128+32+16+8: bit 8 forces fade on even though false is passed, and bit 32
        // makes z3 false.
        loadImageWithOptions(imageView, str, i, false, new ProductQueryFunction(20), 184);
    }

    public static void loadImageWithOptions(ImageView imageView, String str, int i, boolean z, Function1 function1, int i2) {
        // Always passes z2 false and size 0, so the MIN_VALUE pair is applied and the i2 step is
        // skipped.
        loadImageFull(imageView, str, i, (i2 & 8) != 0 ? true : z, false, (i2 & 32) == 0, function1, 0);
    }

    // flags: bit 2 drops the placeholder, bit 4 fades in, bit 8 keeps the original size, bit 16 drops the size
    public static void loadSizedImage(ImageView imageView, String str, int i, int i2, int i3) {
        int placeholder = (i3 & 2) != 0 ? -1 : i;
        boolean z = (i3 & 4) != 0;
        boolean z2 = (i3 & 8) == 0;
        // A size of 0 skips the i2 step in loadImageFull.
        int size = (i3 & 16) != 0 ? 0 : i2;
        ProductQueryFunction function1 = new ProductQueryFunction(20);
        if (imageView == null) {
            return;
        }
        loadImageFull(imageView, str, placeholder, z, z2, false, function1, size);
    }

    /**
     * Both callbacks are empty; nothing happens on either outcome.
     */
    @Override
    public void g(fa.i_2 call, IOException iOException) {
    }

    @Override
    public void m(fa.i_2 call, ba.x_2 response) {
    }
}
