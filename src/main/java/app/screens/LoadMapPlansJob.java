/*
 * Coroutine body that reads every MapPlan row, in position order, into PhotoItem objects and
 * stores the list on a ChatRoomsFragment as its rooms. h makes a fresh copy through p, runs r on
 * it at once with kotlin.Unit, and returns Unit.
 */
package app.screens;

import android.database.Cursor;

import java.util.ArrayList;

import app.model.PhotoItem;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.model.Item;

public final class LoadMapPlansJob extends l9.i_2 implements t9.e_2 {
    public final ChatRoomsFragment owner;

    public LoadMapPlansJob(ChatRoomsFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        owner = fragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        LoadMapPlansJob job = (LoadMapPlansJob) p((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadMapPlansJob(owner, continuation);
    }

    @Override
    public final Object r(Object i) {
        f9.a_2.f(i);
        MKApp di = MKApp.instance;
        u9.h.b(di);
        // Columns are read by index, so the order id, title, photo in this query must match the
        // getInt and getString calls below.
        Cursor mapPlansQuery = di.getDatabaseHelper().getReadableDatabase().rawQuery("SELECT id, title, photo FROM MapPlan ORDER BY position", null);
        mapPlansQuery.moveToFirst();
        ArrayList rs = new ArrayList();
        // On an empty table, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and rooms becomes an empty list.
        while (!mapPlansQuery.isAfterLast()) {
            Item item = new PhotoItem();
            item.id = mapPlansQuery.getInt(0);
            String title = mapPlansQuery.getString(1);
            // When d_2.w(title) is true, the title is stored as an empty string.
            if (com.bumptech.glide.d_2.w(title)) {
                title = "";
            }
            item.title = title;
            item.photo = mapPlansQuery.getString(2);
            // Each row is marked with view type 1.
            item.viewType = 1;
            rs.add(item);
            mapPlansQuery.moveToNext();
        }
        mapPlansQuery.close();
        owner.rooms = rs;
        return kotlin.Unit.INSTANCE;
    }
}
