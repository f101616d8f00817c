/*
 * h builds a fresh continuation through p and runs r with Unit at once. r does the query, the row
 * mapping and the cursor close in one pass, then publishes the list.
 */
package app.screens;

import android.database.Cursor;

import java.util.ArrayList;

import app.model.ContactRecord;
import pl.elnobex.mkonferencja.MKApp;

// Coroutine body of ContactsListFragment: reads the Contact table (ordered by position)
// and stores the rows into the fragment's items.
public final class LoadContactsContinuation extends l9.i_2 implements t9.e_2 {
    public final ContactsListFragment fragment;

    public LoadContactsContinuation(ContactsListFragment contactsListFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        fragment = contactsListFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        // p copies the fragment into a new instance, so each invocation runs with its own
        // continuation.
        LoadContactsContinuation loadContactsContinuation = (LoadContactsContinuation) p((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadContactsContinuation.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadContactsContinuation(fragment, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        // The column order in this SELECT fixes the indices read below; reordering the columns
        // without changing the getInt and getString indices would put values into the wrong
        // fields.
        Cursor rawQuery = mKApp.getDatabase().getReadableDatabase().rawQuery("SELECT id, position, descriptionText, email, name, phone, photo, type, additionalDescription, groupIds, userId FROM Contact ORDER BY position", null);
        // On an empty table moveToFirst finds no row and isAfterLast is already true, so the loop
        // is skipped and items becomes an empty list.
        rawQuery.moveToFirst();
        ArrayList arrayList = new ArrayList();
        while (!rawQuery.isAfterLast()) {
            ContactRecord contactRecord = new ContactRecord();
            contactRecord.id = rawQuery.getInt(0);
            contactRecord.position = rawQuery.getInt(1);
            contactRecord.descriptionText = rawQuery.getString(2);
            contactRecord.email = rawQuery.getString(3);
            contactRecord.name = rawQuery.getString(4);
            contactRecord.phone = rawQuery.getString(5);
            contactRecord.photo = rawQuery.getString(6);
            contactRecord.type = rawQuery.getInt(7);
            contactRecord.additionalDescription = rawQuery.getString(8);
            contactRecord.groupIds = rawQuery.getString(9);
            contactRecord.userId = rawQuery.getInt(10);
            arrayList.add(contactRecord);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        // The field is swapped for the new list rather than appended to, so each run drops the
        // previous contents.
        fragment.items = arrayList;
        return kotlin.Unit.INSTANCE;
    }
}
