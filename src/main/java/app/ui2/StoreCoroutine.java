package app.ui2;

import pl.elnobex.mkonferencja.MKApp;

/**
 * Coroutine body that saves the value in the holder to the app database. p builds a fresh instance
 * for each run.
 */
public final class StoreCoroutine extends l9.i_2 implements t9.e_2 {
    public final u9.q_2 holder;

    public StoreCoroutine(u9.q_2 objectRef, j9.c_2 continuation) {
        super(2, continuation);
        this.holder = objectRef;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((StoreCoroutine) p((j9.c_2) continuation, (G9.y_2) scope)).r(f9.y_2.a);
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object value) {
        return new StoreCoroutine(this.holder, continuation);
    }

    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        // Throws ClassCastException if the holder does not contain a String. A null is passed on
        // as is.
        mKApp.getDatabase().saveValue((String) this.holder.c);
        return f9.y_2.a;
    }
}
