// Stand-in for Glide's BitmapResource, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package bitmap;

import android.graphics.Bitmap;

import pool.BitmapPool;

public class BitmapResource {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }
}
