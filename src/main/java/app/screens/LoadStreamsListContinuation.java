/*
 * On the coroutine, maps each matching Stream row with AgendaDatabase.readStream and publishes the
 * list through the ObjectRef given at construction; h builds a fresh instance through p and runs
 * r.
 */
package app.screens;

import android.database.Cursor;

import java.util.ArrayList;

import app.sync.AgendaDatabase;
import pl.elnobex.mkonferencja.MKApp;

// Coroutine body that reads the Stream rows marked inList = 1 (ordered by start) into
// the given reference.
public final class LoadStreamsListContinuation extends l9.i_2 implements t9.e_2 {
    /**
     * p hands the same reference to each copy, so the holder keeps the list from the last run.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef result;

    public LoadStreamsListContinuation(kotlin.jvm.internal.Ref.ObjectRef objectRef, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = objectRef;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        LoadStreamsListContinuation loadStreamsListContinuation = (LoadStreamsListContinuation) p((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadStreamsListContinuation.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadStreamsListContinuation(this.result, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        // SELECT * leaves the column layout to readStream, which gets the cursor positioned on
        // each row in turn.
        Cursor rawQuery = mKApp.getDatabase().getReadableDatabase().rawQuery("SELECT * FROM Stream WHERE inList = 1 ORDER BY streamStart ASC ", null);
        rawQuery.moveToFirst();
        ArrayList arrayList = new ArrayList();
        // With no matching rows, moveToFirst fails and isAfterLast is already true, so the result
        // is an empty list, not null.
        while (!rawQuery.isAfterLast()) {
            arrayList.add(AgendaDatabase.readStream(rawQuery));
            rawQuery.moveToNext();
        }
        rawQuery.close();
        // The list is published only after all rows are read and the cursor is closed.
        this.result.element = arrayList;
        return kotlin.Unit.INSTANCE;
    }
}
