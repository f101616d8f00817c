package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.text.HtmlCompat;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.google.android.material.snackbar.Snackbar;

import java.nio.MappedByteBuffer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holder of unrelated parts: the base of the Room insert adapters
 * (EntityInsertAdapter) and static helpers for JSON fields, text, snackbars, fonts and geometry.
 */
public abstract class d_2 extends EntityInsertAdapter<Object> {

    /** Binds value to the statement of the adapter's query. */
    public abstract void b(SQLiteStatement statement, Object value);

    /** The adapter's SQL. */
    public abstract String l();

    @Override
    protected final void bind(SQLiteStatement statement, Object value) {
        b(statement, value);
    }

    @Override
    protected final String createQuery() {
        return l();
    }

    public final void u(SQLiteConnection connection, Object[] entities) {
        insert(connection, entities);
    }

    public final void u(SQLiteConnection connection, Iterable entities) {
        insert(connection, entities);
    }

    public final void x(SQLiteConnection connection, Object[] entities) {
        insert(connection, entities);
    }

    public final void x(SQLiteConnection connection, Iterable entities) {
        insert(connection, entities);
    }

    /** The string under key, or null when the key is missing or null. */
    public static String G(String key, JSONObject json) {
        if (json.isNull(key)) {
            return null;
        }
        return json.optString(key, null);
    }

    /** As G, and null for a null object. */
    public static String H(String key, JSONObject json) {
        if (json == null) {
            return null;
        }
        return G(key, json);
    }

    /** True for a null or empty array. */
    public static boolean x(JSONArray array) {
        return array == null || array.length() == 0;
    }

    /** True for a null, empty or blank string. */
    public static boolean w(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The HTML text as styled text; null stays null. */
    public static CharSequence C(String html) {
        if (html == null) {
            return null;
        }
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** Sets the view's top margin, in pixels. */
    public static void L(View view, int topMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }

    /** Shows text in a long snackbar on view; a color other than 0 tints its background. */
    public static void M(View view, CharSequence text, int color) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        if (color != 0) {
            snackbar.setBackgroundTint(color);
        }
        snackbar.show();
    }

    public static KSerializer r(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static MediaType I(String mediaType) {
        return MediaType.get(mediaType);
    }

    public static boolean A(org.slf4j.Logger logger) {
        return logger.isTraceEnabled();
    }

    public static FontRequestEmojiCompatConfig k(Context context) {
        return DefaultEmojiCompatConfig.create(context);
    }

    public static MappedByteBuffer D(Context context, Uri uri) {
        return (MappedByteBuffer) TypefaceCompatUtil.mmap(context, null, uri);
    }

    /** True when a, b, c turn counter-clockwise (positive z of the cross product). */
    public static boolean z(app.points.PixelPoint a, app.points.PixelPoint b, app.points.PixelPoint c) {
        return (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x) > 0;
    }
}
