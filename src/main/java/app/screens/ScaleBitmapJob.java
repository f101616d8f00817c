/*
 * Coroutine step that composes a photo booth picture. It rescales the fragment's overlay bitmap so
 * its width is photoBoothWidth percent of the source width. It then draws the overlay onto the
 * source at the corner or edge chosen by photoBoothLayout and hands the result back through the
 * shared ObjectRef. When a path is given, the result also becomes the fragment's previewBitmap and
 * is saved there. The overlay is replaced on the fragment itself, so later readers see the scaled
 * version.
 */
package app.screens;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import theme.ThemeColors;
import app.sync.AppConfig;
import app.util.AppHelpers;

public final class ScaleBitmapJob extends l9.i_2 implements t9.e_2 {
    public final Bitmap source;
    public final PhotoBoothFragment fragment;

    public ScaleBitmapJob(Bitmap bitmap, PhotoBoothFragment overlayFragment, kotlin.jvm.internal.Ref.ObjectRef ref, String path, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = bitmap;
        this.fragment = overlayFragment;
        this.ref = ref;
        this.path = path;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((ScaleBitmapJob) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ScaleBitmapJob(this.source, this.fragment, this.ref, this.path, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        double sourceWidth = this.source.getWidth();
        AppConfig config = this.fragment.getSession();
        // With no session the scale is 0. Example: a 2000 px wide source with photoBoothWidth 25
        // gives scale 0.25 and targetWidth 500.
        double scale = (config == null ? 0.0d : config.photoBoothWidth) / 100.0d;
        PhotoBoothFragment overlayFragment = this.fragment;
        int targetWidth = (int) (scale * sourceWidth);
        Bitmap bitmap = overlayFragment.bitmap;
        Matrix matrix = new Matrix();
        // The second term keeps the overlay's shorter side at least one pixel, since createBitmap
        // rejects zero sizes. Example: a 1000x200 overlay with targetWidth 500 scales by 0.5 to
        // 500x100; with targetWidth 0 it scales by 1/200 to 5x1.
        float scaleFactor = Math.max((float) targetWidth / bitmap.getWidth(), 1.0f / Math.min(bitmap.getWidth(), bitmap.getHeight()));
        matrix.postScale(scaleFactor, scaleFactor);
        overlayFragment.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Sizes are read after the swap, so the offsets below use the scaled overlay. Example:
        // base 1000x800, overlay 200x100 and position 1 place it at x 400, y 700.
        int baseWidth = this.source.getWidth();
        int baseHeight = this.source.getHeight();
        int overlayWidth = this.fragment.bitmap.getWidth();
        int overlayHeight = this.fragment.bitmap.getHeight();
        AppConfig config2 = this.fragment.getSession();
        // A null session, or any position outside 0 to 7, draws at the top-left, the same as
        // position 6.
        Integer position = config2 != null ? new Integer(config2.photoBoothLayout) : null;
        // Positions 0-7 walk around the edges, starting at the bottom-left corner.
        Bitmap result = (position != null && position.intValue() == 0) ? ThemeColors.drawOverlay(this.source, this.fragment.bitmap, 0, baseHeight - overlayHeight) : (position != null && position.intValue() == 1) ? ThemeColors.drawOverlay(this.source, this.fragment.bitmap, (baseWidth / 2) - (overlayWidth / 2), baseHeight - overlayHeight) : (position != null && position.intValue() == 2) ? ThemeColors.drawOverlay(this.source, this.fragment.bitmap, baseWidth - overlayWidth, baseHeight - overlayHeight) : (position != null && position.intValue() == 3) ? ThemeColors.drawOverlay(this.source, this.fragment.bitmap, baseWidth - overlayWidth, (baseHeight / 2) - (overlayHeight / 2)) : (position != null && position.intValue() == 4) ? ThemeColors.drawOverlay(this.source, this.fragment.bitmap, baseWidth - overlayWidth, 0) : (position != null && position.intValue() == 5) ? ThemeColors.drawOverlay(this.source, this.fragment.bitmap, (baseWidth / 2) - (overlayWidth / 2), 0) : (position != null && position.intValue() == 6) ? ThemeColors.drawOverlay(this.source, this.fragment.bitmap, 0, 0) : (position != null && position.intValue() == 7) ? ThemeColors.drawOverlay(this.source, this.fragment.bitmap, 0, (baseHeight / 2) - (overlayHeight / 2)) : ThemeColors.drawOverlay(this.source, this.fragment.bitmap, 0, 0);
        // The caller reads the composite from this shared ObjectRef.
        this.ref.element = result;
        if (AppHelpers.isNotEmpty(this.path)) {
            ThemeColors.saveBitmap(this.fragment.previewBitmap = (Bitmap) this.ref.element, this.path);
        }
        return kotlin.Unit.INSTANCE;
    }

    public final kotlin.jvm.internal.Ref.ObjectRef ref;
    public final String path;
}
