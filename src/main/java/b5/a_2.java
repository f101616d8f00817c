package b5;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.DividerDecoration;

/**
 * Static helpers held in one class: bitmaps and list decorations.
 */
public final class a_2 {
    private a_2() {
    }

    /** The drawable drawn into a bitmap of its intrinsic size. */
    public static Bitmap o(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }

    /** Adds a divider decoration to the list and returns it. */
    public static C2.d0_2 c(RecyclerView recyclerView) {
        DividerDecoration decoration = new DividerDecoration(recyclerView.getContext());
        recyclerView.addItemDecoration(decoration);
        return decoration;
    }

    /**
     * Decodes the image file at path, halving its size until neither side exceeds maxSize; null
     * when the file does not decode.
     */
    public static Bitmap E(int maxSize, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > maxSize || options.outHeight / sampleSize > maxSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
