package app.sync;

import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function1;

/**
 * Pairs the target view with its callback; loadImageFull hands it to the request builder.
 */
public final class ImageRequestHolder implements RequestListener {
    public final Function1 callback;
    public final ImageView imageView;

    public ImageRequestHolder(ImageView imageView2, Function1 function1) {
        this.imageView = imageView2;
        this.callback = function1;
    }

    /** Tells the callback the load failed; the request then shows its placeholder as usual. */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        this.callback.invoke(Boolean.FALSE);
        return false;
    }

    /** Tells the callback the image loaded; the request then shows it as usual. */
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.callback.invoke(Boolean.TRUE);
        return false;
    }
}
