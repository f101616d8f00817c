// Stand-in for Glide's Downsampler.DecodeCallbacks, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package bitmap;

import android.graphics.Bitmap;

import pool.BitmapPool;

public interface DecodeCallbacks {
    void onObtainBounds();

    void onDecodeComplete(Bitmap result, BitmapPool pool) throws java.io.IOException;
}
