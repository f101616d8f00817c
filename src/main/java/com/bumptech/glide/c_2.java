package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Holder of unrelated parts: the base of the Room delete/update adapters
 * (EntityDeleteAdapter) and static helpers for view bindings, files, map markers and drawables.
 */
public abstract class c_2 extends EntityDeleteOrUpdateAdapter<Object> {

    public c_2(int kind) {
    }

    /** Binds value to the statement of the adapter's query. */
    public abstract void c(SQLiteStatement statement, Object value);

    /** The adapter's SQL. */
    public abstract String l();

    @Override
    protected final void bind(SQLiteStatement statement, Object value) {
        c(statement, value);
    }

    @Override
    protected final String createQuery() {
        return l();
    }

    /** A typeface from downloaded font files (TypefaceCompat.createFromFontInfo). */
    public final android.graphics.Typeface i(Context context, androidx.core.provider.FontsContractCompat.FontInfo[] fonts, int style) {
        return androidx.core.graphics.TypefaceCompat.createFromFontInfo(context, null, fonts, style);
    }

    public final int u(SQLiteConnection connection, Object[] entities) {
        return handleMultiple(connection, entities);
    }

    public final int u(SQLiteConnection connection, Iterable entities) {
        return handleMultiple(connection, entities);
    }

    public final int x(SQLiteConnection connection, Object[] entities) {
        return handleMultiple(connection, entities);
    }

    public final int x(SQLiteConnection connection, Iterable entities) {
        return handleMultiple(connection, entities);
    }

    /**
     * The view with the given id below rootView's children, as a view binding looks it up; null
     * when rootView is no ViewGroup or no child holds it.
     */
    public static View s(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The file of that name in the app's cache directory; null without a context. */
    public static File v(Context context, String name) {
        if (context == null) {
            return null;
        }
        return new File(context.getCacheDir(), name);
    }

    /** Makes the links in the text view's (HTML) text clickable. */
    public static void E(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static BitmapDescriptor t(Bitmap bitmap) {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static Drawable u(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * Deletes file; a directory goes with everything below it. With deleteRoot false a directory
     * itself stays, emptied.
     */
    public static void m(File file, boolean deleteRoot) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    m(child, true);
                }
            }
        }
        if (deleteRoot || !file.isDirectory()) {
            file.delete();
        }
    }

    /** Runs the suspending block to its end on the calling thread. */
    public static Object D(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Steps forward from index0 to index1 in a ring of size entries. */
    public static int p(int index0, int index1, int size) {
        int difference = index1 - index0;
        if (difference < 0) {
            difference += size;
        }
        return difference;
    }

    /** Copies source over target. */
    public static void g(File source, File target) throws IOException {
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
