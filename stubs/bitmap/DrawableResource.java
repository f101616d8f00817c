// Stand-in for Glide's drawable resource of an animated image, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package bitmap;

import android.graphics.drawable.Drawable;

public class DrawableResource {
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
