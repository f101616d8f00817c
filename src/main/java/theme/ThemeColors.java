/*
 * Static helpers that look up the current conference's config through the application singleton on
 * every call, so results follow a config change at once. Many methods are plain aliases that
 * forward to one implementation, so changing that implementation changes every alias. The bitmap
 * helpers return null or false instead of throwing when input is null or a read or write fails.
 */
package theme;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.EdgeEffect;
import androidx.recyclerview.widget.RecyclerView;
import app.sync.AppConfig;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TimeZone;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

/**
 * The current conference's colours and time zone (from its config, with the app's own colours and
 * UTC when there is none), and the bitmap helpers of the photo screens.
 */
public class ThemeColors {

    protected ThemeColors() {
    }

    /**
     * Returns null both when the application object is unset and when it has no current config, so
     * callers cannot tell these cases apart.
     */
    private static AppConfig config() {
        MKApp app = MKApp.instance;
        return app != null ? app.getCurrentAppConfig() : null;
    }

    // ---- colours

    public static int getPrimaryColor() {
        AppConfig config = config();
        // A loaded config always wins; the resource colour is used only when config() returns
        // null.
        return config != null ? config.colorPrimary : MKApp.instance.getColor(R.color.colorPrimary);
    }

    public static int getAccentColor() {
        AppConfig config = config();
        return config != null ? config.colorAccent : MKApp.instance.getColor(R.color.colorAccent);
    }

    public static int statusBarColor() {
        AppConfig config = config();
        // Gives the dark primary colour for the status bar, falling back to a resource colour
        // referenced by its raw id.
        return config != null ? config.colorPrimaryDark : MKApp.instance.getColor(2131100486);
    }

    /**
     * The aliases from here to cardBackground all return the primary colour, including textColor
     * and cardBackground.
     */
    public static int getPrimary() {
        return getPrimaryColor();
    }

    public static int primary() {
        return getPrimaryColor();
    }

    public static int primaryColor() {
        return getPrimaryColor();
    }

    public static int toolbarColor() {
        return getPrimaryColor();
    }

    public static int textColor() {
        return getPrimaryColor();
    }

    public static int iconTint() {
        return getPrimaryColor();
    }

    public static int buttonColor() {
        return getPrimaryColor();
    }

    public static int buttonTint() {
        return getPrimaryColor();
    }

    public static int cardBackground() {
        return getPrimaryColor();
    }

    /**
     * accentColor, accent, secondary and secondaryColor all return the same accent lookup.
     */
    public static int accentColor() {
        return getAccentColor();
    }

    public static int accent() {
        return getAccentColor();
    }

    public static int secondary() {
        return getAccentColor();
    }

    public static int secondaryColor() {
        return getAccentColor();
    }

    /** Gives a list's overscroll glow the primary colour. */
    public static void apply(RecyclerView list) {
        if (list == null) {
            return;
        }
        // The colour is read once here, so an existing list keeps its glow colour after a
        // conference change until apply runs again.
        int color = getPrimaryColor();
        list.setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory() {
            @Override
            protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
                EdgeEffect effect = new EdgeEffect(view.getContext());
                effect.setColor(color);
                return effect;
            }
        });
    }

    public static void applyTo(RecyclerView list) {
        apply(list);
    }

    public static void applyTheme(RecyclerView list) {
        apply(list);
    }

    public static void setUp(RecyclerView list) {
        apply(list);
    }

    // ---- time zone

    /** The conference's time zone, UTC when the config names none. */
    public static TimeZone currentTimeZone() {
        AppConfig config = config();
        String id = config != null ? config.timezone : null;
        // A null id becomes "UTC"; an id that TimeZone does not recognise yields GMT.
        return TimeZone.getTimeZone(id != null ? id : "UTC");
    }

    public static TimeZone getZone() {
        return currentTimeZone();
    }

    // ---- bitmaps

    public static Bitmap loadBitmap(String path) {
        // A null path gives null, and so does a file that BitmapFactory cannot decode.
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static Bitmap loadBitmap(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        // try-with-resources closes the stream. A null stream or any IOException gives null, and
        // FileNotFoundException is an IOException, so a missing Uri is covered too.
        try (InputStream in = resolver.openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap decodeBitmap(Context context, Uri uri) {
        return loadBitmap(context, uri);
    }

    /** Decodes the file scaled down so that neither side is longer than maxSize; null if it can't. */
    public static Bitmap decodeScaled(int maxSize, String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This first pass reads only the dimensions and allocates no pixels.
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        // Doubles the sample while halving still leaves the longer side at least maxSize. For 4000
        // px and maxSize 1000: 2000 and 1000 pass, 500 stops, so the sample is 4 and the decode is
        // 1000 px.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Power-of-two sampling can leave the bitmap larger than maxSize. For example, 3000 px at
        // maxSize 1000 decodes at sample 2 to 1500 px, so an exact rescale follows.
        if (longer <= maxSize) {
            return bitmap;
        }
        float scale = maxSize / (float) longer;
        // Both sides shrink by the same factor and stay at least 1 px. A 1500x900 bitmap at
        // maxSize 1000 gives scale 0.667 and 1000x600.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public static Bitmap loadScaledBitmap(int maxSize, String path) {
        return decodeScaled(maxSize, path);
    }

    /** Writes the bitmap to the path as a JPEG. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            // Quality is 90 of 100. The result is compress's own flag, and an IOException from
            // opening or closing the file gives false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean save(Bitmap bitmap, String path) {
        return saveBitmap(bitmap, path);
    }

    /** A copy of source with overlay drawn at (left, top). */
    public static Bitmap drawOverlay(Bitmap source, Bitmap overlay, int left, int top) {
        // Draws onto a mutable ARGB_8888 copy, so source itself stays unchanged.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(overlay, left, top, null);
        return result;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A bitmap drawable hands back its own bitmap, not a copy, so drawing on the result also
        // changes the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, as colour drawables do, and are rendered at
        // 1x1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return drawableToBitmap(drawable);
    }

    /** A tooltip on anchor, shown in root's window (tooltip.ContentInfoHolder). */
    public static tooltip.ContentInfoHolder forView(android.view.View anchor, android.view.View root) {
        // Each call builds a new tooltip, and nothing appears until show is called on the holder.
        return new tooltip.ContentInfoHolder(anchor, root);
    }

    /** The same as forView. */
    public static tooltip.ContentInfoHolder attach(android.view.View anchor, android.view.View root) {
        return new tooltip.ContentInfoHolder(anchor, root);
    }
}
