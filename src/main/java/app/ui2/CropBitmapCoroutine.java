package app.ui2;

import android.graphics.Bitmap;

import app.theme.ThemeColors;

/**
 * Loads the image at path, crops it to a centred square, and writes it back to the same path. The
 * cropped bitmap stays in screenBitmap.c. If loading fails, nothing is written and screenBitmap is
 * left unchanged.
 */
public final class CropBitmapCoroutine extends l9.i_2 implements t9.e_2 {
    public final String path;
    public final u9.q_2 screenBitmap;

    public CropBitmapCoroutine(u9.q_2 objectRef, String str, j9.c_2 continuation) {
        super(2, continuation);
        this.screenBitmap = objectRef;
        this.path = str;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object obj) {
        return new CropBitmapCoroutine(this.screenBitmap, this.path, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        CropBitmapCoroutine cropBitmapCoroutine = (CropBitmapCoroutine) p((j9.c_2) obj2, (G9.y_2) obj);
        f9.y_2 unit = f9.y_2.a;
        cropBitmapCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        String str = this.path;
        Bitmap loadBitmap = ThemeColors.loadBitmap(str);
        if (loadBitmap == null) {
            return f9.y_2.a;
        }
        u9.q_2 objectRef = this.screenBitmap;
        objectRef.c = loadBitmap;
        // crop the loaded bitmap to a centered square
        if (loadBitmap.getWidth() >= ((Bitmap) objectRef.c).getHeight()) {
            Object obj2 = objectRef.c;
            u9.h.b(obj2);
            Bitmap bitmap = (Bitmap) obj2;
            u9.h.b(objectRef.c);
            // Wide or square image: the side is the height, and x = width/2 − height/2. For
            // example, 1200×800 gives x = 600 − 400 = 200, so an 800×800 square is cut from x 200.
            int width = (((Bitmap) objectRef.c).getWidth() / 2) - (((Bitmap) objectRef.c).getHeight() / 2);
            u9.h.b(objectRef.c);
            int height = ((Bitmap) objectRef.c).getHeight();
            u9.h.b(objectRef.c);
            objectRef.c = Bitmap.createBitmap(bitmap, width, 0, height, ((Bitmap) objectRef.c).getHeight());
        } else {
            Object obj3 = objectRef.c;
            u9.h.b(obj3);
            Bitmap bitmap2 = (Bitmap) obj3;
            u9.h.b(objectRef.c);
            // Tall image: the side is the width, and y = height/2 − width/2. For example, 600×1000
            // gives y = 500 − 300 = 200, so a 600×600 square is cut.
            int height2 = (((Bitmap) objectRef.c).getHeight() / 2) - (((Bitmap) objectRef.c).getWidth() / 2);
            u9.h.b(objectRef.c);
            int width2 = ((Bitmap) objectRef.c).getWidth();
            u9.h.b(objectRef.c);
            objectRef.c = Bitmap.createBitmap(bitmap2, 0, height2, width2, ((Bitmap) objectRef.c).getWidth());
        }
        // Overwrites the source file, so the uncropped image is not kept.
        ThemeColors.saveBitmap((Bitmap) objectRef.c, str);
        return f9.y_2.a;
    }
}
