/*
 * Decodes the image file at val$path, stores the result on PhotoBoothFragment.bitmap and, when
 * decoding succeeds, passes the bitmap on to a LoadImageCoroutine2. h builds a fresh instance
 * through p and runs its body r at once.
 */
package app.screens;

import android.graphics.Bitmap;

import app.callback.PhotoBoothBinding;

public final class LoadBitmapCoroutine extends l9.i_2 implements t9.e_2 {
    public final PhotoBoothFragment this$0;
    public final String val$path;

    public LoadBitmapCoroutine(PhotoBoothFragment imageFragment, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = imageFragment;
        this.val$path = str;
    }

    @Override
    public final Object h(Object coroutineScope, Object continuation) {
        return ((LoadBitmapCoroutine) p((kotlin.coroutines.Continuation) continuation, coroutineScope)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadBitmapCoroutine(this.this$0, this.val$path, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        Bitmap decodeBitmap = b5.a_2.E(1536, this.val$path);
        PhotoBoothFragment imageFragment = this.this$0;
        // Assigned before the null check, so a failed decode also clears any earlier bitmap.
        imageFragment.bitmap = decodeBitmap;
        if (decodeBitmap != null) {
            PhotoBoothBinding imageBinding = (PhotoBoothBinding) imageFragment.viewRef;
            // The preview view is null when viewRef holds no binding. LoadImageCoroutine2 receives
            // it as is, along with the path.
            G9.B_2.w(androidx.lifecycle.S_2.f(imageFragment), null, new LoadImageCoroutine2(imageFragment, imageBinding != null ? imageBinding.previewImage : null, decodeBitmap, this.val$path, null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
