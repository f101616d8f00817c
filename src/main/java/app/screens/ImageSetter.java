/*
 * Coroutine block that puts a ready bitmap into a PhotoFragment's ZoomageView; p and h rebuild and
 * run it with a new continuation.
 */
package app.screens;

import android.graphics.Bitmap;

import app.callback.PhotoBinding;
import pl.elnobex.mkonferencja.view.ZoomageView;

public final class ImageSetter extends l9.i_2 implements t9.e_2 {
    public final Bitmap bitmap;
    public final PhotoFragment owner;

    public ImageSetter(PhotoFragment photoFragment, Bitmap bitmap, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = photoFragment;
        this.bitmap = bitmap;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ImageSetter(this.owner, this.bitmap, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((ImageSetter) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        PhotoFragment photoFragment = this.owner;
        PhotoBinding binding = (PhotoBinding) photoFragment.viewRef;
        // When the fragment's view binding is null, the bitmap is dropped and null is returned
        // instead of Unit.
        if (binding == null) {
            return null;
        }
        ZoomageView zoomageView = binding.zoomageView;
        // The ZoomageView field is checked too; Unit comes back only once the image has been set.
        if (zoomageView != null) {
            zoomageView.setImageBitmap(this.bitmap);
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}
