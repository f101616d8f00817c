package app.sync;

import dao.StoredEntry;

import pl.elnobex.mkonferencja.MKApp;

public final class LoadCoroutine extends l9.i_2 implements t9.e_2 {
    public final u9.q_2 result;
    public final String key;

    public LoadCoroutine(u9.q_2 objectRef, String string2, j9.c_2 continuation) {
        super(2, continuation);
        this.result = objectRef;
        this.key = string2;
    }

    @Override
    public final Object h(Object scopeObject, Object continuationObject) {
        G9.y_2 scope = (G9.y_2) scopeObject;
        LoadCoroutine loadCoroutine = (LoadCoroutine) p((j9.c_2) continuationObject, scope);
        f9.y_2 unit = f9.y_2.a;
        loadCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object outcome) {
        f9.a_2.f(outcome);
        MKApp mKApp = MKApp.di;
        StoredEntry entry = mKApp.getRepository().findById(this.key);
        // The entry is written into the shared ref, which is how the caller sees it.
        this.result.c = entry;
        return f9.y_2.a;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object object) {
        // The copy shares result and key, so a run of any copy writes into the same ref.
        return new LoadCoroutine(this.result, this.key, continuation);
    }
}
