package app.sync;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

/**
 * Pairs the target view with its callback; loadImageFull hands it to the request builder.
 */
public final class ImageRequestHolder {
    public final Function1 callback;
    public final ImageView imageView;

    public ImageRequestHolder(ImageView imageView2, Function1 function1) {
        this.imageView = imageView2;
        this.callback = function1;
    }
}
