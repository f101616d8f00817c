package app.sync;

import pl.elnobex.mkonferencja.MKApp;

public final class PersistCoroutine extends l9.i_2 implements t9.e_2 {
    public PersistCoroutine(int n, j9.c_2 continuation) {
        super(n, continuation);
    }

    /**
     * h builds a fresh copy through p and runs it, so this instance is not reused.
     */
    @Override
    public final Object h(Object scopeObject, Object continuationObject) {
        G9.y_2 scope = (G9.y_2) scopeObject;
        PersistCoroutine persistCoroutine = (PersistCoroutine) p((j9.c_2) continuationObject, scope);
        f9.y_2 unit = f9.y_2.a;
        persistCoroutine.r(unit);
        return unit;
    }

    /**
     * Calls MKApp.di.persist once per run.
     */
    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        MKApp mKApp = MKApp.di;
        mKApp.persist();
        return f9.y_2.a;
    }

    /**
     * object is ignored, and the first argument is always 2.
     */
    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object object) {
        return new PersistCoroutine(2, continuation);
    }
}
