/*
 * Reads the material rows marked for the general list from the local SQLite database into Material
 * objects, in position order. h obtains a fresh instance through p and runs r with Unit. r does
 * the query and replaces the fragment's items with the new list.
 */
package app.screens;

import android.database.Cursor;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.model.Material;

/**
 * Coroutine block that reads the general materials with a non-empty url from the local
 * database and hands them to the fragment.
 */
public final class MaterialsLoader extends l9.i_2 implements t9.e_2 {
    public final MaterialListFragment this$0;

    public MaterialsLoader(MaterialListFragment materialListFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = materialListFragment;
    }

    @Override
    public final Object h(Object coroutineScope, Object continuation) {
        // Each run uses a new instance from p, so one block can be started more than once.
        return ((MaterialsLoader) p((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) coroutineScope)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new MaterialsLoader(this.this$0, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        Intrinsics.checkNotNull(mKApp);
        // Only rows with showInGeneral = 1 and a url that is neither null nor empty are read. The
        // column order here fixes the indexes 0 to 5 used below.
        Cursor rawQuery = mKApp.getDatabaseHelper().getReadableDatabase().rawQuery("SELECT id, name, url, onlyLogged, size, fileName FROM Material WHERE showInGeneral = 1 AND (url IS NOT NULL AND url != '') ORDER BY position", null);
        // On an empty result the cursor is already after the last row, so the loop is skipped and
        // items becomes an empty list.
        rawQuery.moveToFirst();
        ArrayList arrayList = new ArrayList();
        while (!rawQuery.isAfterLast()) {
            Material material = new Material();
            material.id = rawQuery.getInt(0);
            material.name = rawQuery.getString(1);
            material.url = rawQuery.getString(2);
            material.onlyLogged = rawQuery.getInt(3);
            material.fileSize = rawQuery.getString(4);
            String string = rawQuery.getString(5);
            material.fileName = string;
            // A null fileName is stored as "", so readers of the list never see null there.
            if (string == null) {
                material.fileName = "";
            }
            arrayList.add(material);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        // The whole list is replaced, not merged, so rows deleted from the table disappear from
        // items.
        this.this$0.items = arrayList;
        return kotlin.Unit.INSTANCE;
    }
}
