// Stand-in for Glide's BitmapPool, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package pool;

import android.graphics.Bitmap;

public interface BitmapPool {
    void put(Bitmap bitmap);
}
