package app.screens;

import android.graphics.Bitmap;
import android.view.inputmethod.InputContentInfo;

import graphics.ThemeColors;
import input.ContentInfoHolder;

/**
 * Reads the bitmap of picked content into bitmapRef, writes it to "wall_temp.png" and stores that
 * file's path in the fragment's wallTitle.
 */
public final class SaveImageContinuation extends l9.i_2 implements t9.e_2 {
    public final ContentInfoHolder contentInfo;
    public final WallFragment fragment;
    public final u9.q_2 bitmapRef;

    public SaveImageContinuation(u9.q_2 objectRef, WallFragment wallFragment, ContentInfoHolder contentInfoHolder, j9.c_2 continuation) {
        super(2, continuation);
        this.bitmapRef = objectRef;
        this.fragment = wallFragment;
        this.contentInfo = contentInfoHolder;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        G9.y_2 scope = (G9.y_2) obj;
        // Each run works on a fresh copy built by p, sharing the same bitmapRef, fragment and
        // content.
        SaveImageContinuation continuation = (SaveImageContinuation) p((j9.c_2) obj2, scope);
        f9.y_2 unit = f9.y_2.a;
        continuation.r(unit);
        return unit;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object obj) {
        u9.q_2 objectRef = this.bitmapRef;
        WallFragment wallFragment = this.fragment;
        return new SaveImageContinuation(objectRef, wallFragment, this.contentInfo, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        WallFragment wallFragment = this.fragment;
        // contentInfo.content must be a ContentInfoHolder whose content is an InputContentInfo,
        // otherwise a cast throws.
        Bitmap bitmapP = ThemeColors.loadBitmap(wallFragment.getActivity(), ((InputContentInfo) ((ContentInfoHolder) this.contentInfo.content).content).getContentUri());
        u9.q_2 objectRef = this.bitmapRef;
        objectRef.c = bitmapP;
        // The file name is fixed, so each save replaces the previous temp image.
        String path = com.bumptech.glide.c_2.v(wallFragment.getActivity(), "wall_temp.png").getPath();
        // wallTitle is set before the bitmap is written.
        wallFragment.wallTitle = path;
        ThemeColors.saveBitmap((Bitmap) objectRef.c, path);
        return f9.y_2.a;
    }
}
