/*
 * Loads a bitmap from a path, crops it to a centered square and saves it back under the same path.
 * The latest bitmap is kept in a shared ObjectRef so the caller can read it afterwards. p makes a
 * fresh instance bound to a new continuation, h runs that instance's r with Unit, and r does all
 * the work without suspending. When loading yields null, the ref is left unchanged and nothing is
 * saved.
 */
package app.ui2;

import android.graphics.Bitmap;

import theme.ThemeColors;

public final class CropBitmapCoroutine extends l9.i_2 implements t9.e_2 {
    public final String path;
    public final kotlin.jvm.internal.Ref.ObjectRef screenBitmap;

    public CropBitmapCoroutine(kotlin.jvm.internal.Ref.ObjectRef objectRef, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.screenBitmap = objectRef;
        this.path = str;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new CropBitmapCoroutine(this.screenBitmap, this.path, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        CropBitmapCoroutine cropBitmapCoroutine = (CropBitmapCoroutine) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        cropBitmapCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        String str = this.path;
        Bitmap loadBitmap = ThemeColors.loadBitmap(str);
        if (loadBitmap == null) {
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Ref.ObjectRef objectRef = this.screenBitmap;
        // The ref first holds the uncropped bitmap and is then replaced by the cropped one, so
        // readers see the square result once r returns.
        objectRef.element = loadBitmap;
        // crop the loaded bitmap to a centered square
        if (loadBitmap.getWidth() >= ((Bitmap) objectRef.element).getHeight()) {
            Object obj2 = objectRef.element;
            u9.h.b(obj2);
            Bitmap bitmap = (Bitmap) obj2;
            u9.h.b(objectRef.element);
            // For a landscape or square image, the square's side is the height and the left offset
            // is half of the extra width. For example, 1200x800 gives x = 600 - 400 = 200 and an
            // 800x800 crop, while a square image gives offset 0.
            int width = (((Bitmap) objectRef.element).getWidth() / 2) - (((Bitmap) objectRef.element).getHeight() / 2);
            u9.h.b(objectRef.element);
            int height = ((Bitmap) objectRef.element).getHeight();
            u9.h.b(objectRef.element);
            objectRef.element = Bitmap.createBitmap(bitmap, width, 0, height, ((Bitmap) objectRef.element).getHeight());
        } else {
            Object obj3 = objectRef.element;
            u9.h.b(obj3);
            Bitmap bitmap2 = (Bitmap) obj3;
            u9.h.b(objectRef.element);
            // For a portrait image, the side is the width and the top offset is half of the extra
            // height. For example, 600x1000 gives y = 500 - 300 = 200 and a 600x600 crop.
            int height2 = (((Bitmap) objectRef.element).getHeight() / 2) - (((Bitmap) objectRef.element).getWidth() / 2);
            u9.h.b(objectRef.element);
            int width2 = ((Bitmap) objectRef.element).getWidth();
            u9.h.b(objectRef.element);
            objectRef.element = Bitmap.createBitmap(bitmap2, 0, height2, width2, ((Bitmap) objectRef.element).getWidth());
        }
        // The cropped bitmap is saved under the same path it was read from.
        ThemeColors.saveBitmap((Bitmap) objectRef.element, str);
        return kotlin.Unit.INSTANCE;
    }
}
