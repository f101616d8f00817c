// com.bumptech.glide.request.target.CustomTarget: base of the project's Glide targets
package u4;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class b_2 extends CustomTarget<Object> {
    public abstract void b(Object resource, Transition transition);

    public void e(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }

    public abstract void i(Drawable placeholder);

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        b(resource, transition);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        e(errorDrawable);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        i(placeholder);
    }
}
