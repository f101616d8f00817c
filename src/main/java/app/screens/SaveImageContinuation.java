/*
 * A coroutine body that decodes the image behind an InputContentInfo content URI and writes it to
 * a temporary PNG for a WallFragment. The decoded bitmap is placed in the shared ObjectRef so the
 * code that launched this body can use it afterwards. The file path is recorded in the fragment's
 * wallTitle field.
 */
package app.screens;

import android.graphics.Bitmap;
import android.view.inputmethod.InputContentInfo;

import theme.ThemeColors;
import app.content.ContentInfoHolder;

public final class SaveImageContinuation extends l9.i_2 implements t9.e_2 {
    public final ContentInfoHolder contentInfo;
    public final WallFragment fragment;
    public final kotlin.jvm.internal.Ref.ObjectRef bitmapRef;

    public SaveImageContinuation(kotlin.jvm.internal.Ref.ObjectRef objectRef, WallFragment wallFragment, ContentInfoHolder contentInfoHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.bitmapRef = objectRef;
        this.fragment = wallFragment;
        this.contentInfo = contentInfoHolder;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        SaveImageContinuation continuation = (SaveImageContinuation) p((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        kotlin.jvm.internal.Ref.ObjectRef objectRef = this.bitmapRef;
        WallFragment wallFragment = this.fragment;
        return new SaveImageContinuation(objectRef, wallFragment, this.contentInfo, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        WallFragment wallFragment = this.fragment;
        // The holder wraps a second holder whose content is the InputContentInfo, and its content
        // URI is what ThemeColors.loadBitmap reads.
        Bitmap bitmapP = ThemeColors.loadBitmap(wallFragment.getActivity(), ((InputContentInfo) ((ContentInfoHolder) this.contentInfo.content).content).getContentUri());
        kotlin.jvm.internal.Ref.ObjectRef objectRef = this.bitmapRef;
        objectRef.element = bitmapP;
        // The path is stored on the fragment before the bitmap is written, and the bitmap saved is
        // the one just placed in the ObjectRef.
        String path = com.bumptech.glide.c_2.v(wallFragment.getActivity(), "wall_temp.png").getPath();
        wallFragment.wallTitle = path;
        ThemeColors.saveBitmap((Bitmap) objectRef.element, path);
        return kotlin.Unit.INSTANCE;
    }
}
