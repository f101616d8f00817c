package app.screens;

import android.database.Cursor;

import java.util.ArrayList;

import app.sync.AgendaDatabase;
import pl.elnobex.mkonferencja.MKApp;

// Coroutine body that reads the Stream rows marked inList = 1 (ordered by start) into
// the given reference.
public final class LoadStreamsListContinuation extends l9.i_2 implements t9.e_2 {
    public final u9.q_2 result;

    public LoadStreamsListContinuation(u9.q_2 objectRef, j9.c_2 continuation) {
        super(2, continuation);
        this.result = objectRef;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        G9.y_2 scope = (G9.y_2) obj;
        LoadStreamsListContinuation loadStreamsListContinuation = (LoadStreamsListContinuation) p((j9.c_2) obj2, scope);
        f9.y_2 unit = f9.y_2.a;
        loadStreamsListContinuation.r(unit);
        return unit;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object obj) {
        return new LoadStreamsListContinuation(this.result, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        // SELECT * ties readStream to the table's column layout. Only rows with inList = 1 are
        // read, earliest streamStart first.
        Cursor rawQuery = mKApp.getDatabase().getReadableDatabase().rawQuery("SELECT * FROM Stream WHERE inList = 1 ORDER BY streamStart ASC ", null);
        rawQuery.moveToFirst();
        ArrayList arrayList = new ArrayList();
        // An empty result skips the loop and yields an empty list.
        while (!rawQuery.isAfterLast()) {
            arrayList.add(AgendaDatabase.readStream(rawQuery));
            rawQuery.moveToNext();
        }
        rawQuery.close();
        // result always receives a new list, never null, once the query succeeds.
        this.result.c = arrayList;
        return f9.y_2.a;
    }
}
