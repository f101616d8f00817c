/*
 * Runs as a coroutine body that loads the photo-booth snapshot from the app's files directory, at
 * temp/photo_booth_temp.jpeg, into the fragment's imageBitmap. When the file is absent,
 * imageBitmap is left unchanged. invoke creates a fresh instance through p and runs invokeSuspend
 * on it at once.
 */
package app.screens;

import android.graphics.BitmapFactory;

import java.io.File;

import text.StringFormatter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import l9.i_2;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PhotoBoothImageLoader extends i_2 implements Function2<Object, Object, Object> {
    public final PhotoBoothFragment fragment;

    public PhotoBoothImageLoader(PhotoBoothFragment photoBoothFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = photoBoothFragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        PhotoBoothImageLoader loader = (PhotoBoothImageLoader) this.p((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation p(Continuation completion, Object value) {
        return new PhotoBoothImageLoader(this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PhotoBoothFragment fragment = this.fragment;
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        File mFile = new File(fragment.requireContext().getFilesDir(), "temp");
        File photoFile = new File(StringFormatter.join(mFile.getPath(), "/photo_booth_temp.jpeg"));
        if (photoFile.exists()) {
            // decodeFile returns null for a file it cannot decode, so imageBitmap can become null
            // even though the file exists.
            fragment.imageBitmap = BitmapFactory.decodeFile(photoFile.getPath());
        }

        return Unit.INSTANCE;
    }
}
