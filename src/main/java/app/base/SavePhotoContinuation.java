/*
 * Coroutine body that downloads an image, decodes it into the fragment's photo field and writes it
 * to a file, handing the File back through a caller-owned ObjectRef. The URL first goes through
 * ServerRedirect.rewrite, the File is what com.bumptech.glide.c_2.v returns for "photo.jpeg", and
 * ThemeColors.save writes the bitmap to its path.
 */
package app.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.ResultKt;
import kotlin.Unit;
import l9.i_2;
import theme.ThemeColors;

public final class SavePhotoContinuation extends i_2 implements Function2<Object, Object, Object> {

    public final String url;
    public final BaseFragment fragment;
    public final ObjectRef fileHolder;
    public final Context context;

    public SavePhotoContinuation(String url, BaseFragment fragment, ObjectRef fileRef, Context context, Continuation continuation) {
        super(2, continuation);
        this.url = url;
        this.fragment = fragment;
        this.fileHolder = fileRef;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SavePhotoContinuation) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // Copies carry the same fragment and ObjectRef, so a copy's results reach the original
        // caller.
        return new SavePhotoContinuation(url, fragment, fileHolder, context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ObjectRef ref = fileHolder;
        BaseFragment fragment = this.fragment;
        ResultKt.throwOnFailure(result);

        try {
            // try-with-resources closes the stream even when decoding fails;
            // BitmapFactory.decodeStream gives null for data it cannot decode.
            try (InputStream in = new URL(app.sync.ServerRedirect.rewrite(url)).openStream()) {
                fragment.photo = BitmapFactory.decodeStream(in);
            }
            File file = com.bumptech.glide.c_2.v(context, "photo.jpeg");
            ref.element = file;
            Bitmap bitmap = fragment.photo;

            // Saving is skipped when no file was returned, though fileHolder still receives the
            // null.
            if (file != null) {
                ThemeColors.save(bitmap, file.getPath());
            }

        } catch (IOException e) {
        }
        // An IOException skips the remaining steps, so photo or fileHolder can keep their earlier
        // values; Unit is returned either way.
        return Unit.INSTANCE;
    }
}
