/*
 * Loads the photos of one gallery album on a coroutine and stores them in the gallery fragment.
 * When no album is chosen, the album list is refreshed first and album 0 is queried. The
 * fragment's searchQuery is reduced to an ORDER BY direction of ASC or DESC. invoke copies the
 * task through p and runs the body once with Unit.
 */
package app.screens;

import android.database.Cursor;
import android.text.TextUtils;

import A0.CursorReader;
import app.sync.AgendaDatabase;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import l9.i_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.model.Item;
import app.model.PhotoItem;

public final class LoadPhotosContinuation extends i_2 implements Function2<Object, Object, Object> {
    /**
     * Source of sortMode and searchQuery, and target of displayedItems and allItems.
     */
    public final GalleryFragment state;


    public LoadPhotosContinuation(GalleryFragment galleryFragment, Continuation continuation) {
        super(2, continuation);
        this.state = galleryFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadPhotosContinuation loadPhotosContinuation = (LoadPhotosContinuation) p((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        loadPhotosContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation p(Continuation continuation, Object obj) {
        return new LoadPhotosContinuation(this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before touching the database.
        ResultKt.throwOnFailure(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        Intrinsics.checkNotNull(mKApp);
        AgendaDatabase g = mKApp.getDatabase();
        GalleryFragment galleryFragment = this.state;
        // The album list is reloaded only in the no-album state.
        if (galleryFragment.sortMode == -2) {
            galleryFragment.displayedItems = g.getAlbums();
        }
        GalleryFragment galleryFragment2 = this.state;
        int i = galleryFragment2.sortMode;
        // -2 means no album chosen; photos of album 0 are loaded then
        if (i == -2) {
            i = 0;
        }
        String str = galleryFragment2.searchQuery;
        boolean isTextEmpty = TextUtils.isEmpty(str);
        // An empty or null query means newest first.
        if (isTextEmpty) {
            str = "DESC";
        }
        // only a plain sort direction may go into the query
        String direction = str.toUpperCase();
        // For example "asc" becomes "ASC" and is kept, while "title" becomes "TITLE" and is
        // replaced by "DESC".
        if (!direction.equals("ASC")) {
            direction = "DESC";
        }
        String str2 = "SELECT id, title, photo, video, photoOriginal FROM Photo WHERE photoAlbum = ? ORDER BY id " + direction;
        // The album id is bound as a parameter rather than joined into the SQL text.
        String[] strArr = {String.valueOf(i)};
        Cursor rawQuery = g.getReadableDatabase().rawQuery(str2, strArr);
        ArrayList l = CursorReader.startList(rawQuery);
        while (!rawQuery.isAfterLast()) {
            Item photoItem = new PhotoItem();
            photoItem.id = rawQuery.getInt(0);
            String string = rawQuery.getString(1);
            // When this check on the title holds, the item gets an empty title.
            if (com.bumptech.glide.d_2.w(string)) {
                string = "";
            }
            photoItem.title = string;
            photoItem.photo = rawQuery.getString(2);
            photoItem.video = rawQuery.getString(3);
            photoItem.photoOriginal = rawQuery.getString(4);
            // Every photo item is marked with type 0.
            photoItem.type = 0;
            l.add(photoItem);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        // Writes to the same fragment as state, replacing its full photo list.
        galleryFragment.allItems = l;
        return Unit.INSTANCE;
    }
}
