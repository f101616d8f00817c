/*
 * Runs the application's refreshState as a coroutine body that returns Unit. h casts its
 * arguments, gets a fresh instance for the continuation from p and runs r on it with Unit. r calls
 * f9.a_2.f on its argument before the refresh.
 */
package app.sync;

import pl.elnobex.mkonferencja.MKApp;

public final class PersistCoroutine extends l9.i_2 implements t9.e_2 {
    public PersistCoroutine(int n, kotlin.coroutines.Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Object h(Object scopeObject, Object continuationObject) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeObject;
        PersistCoroutine persistCoroutine = (PersistCoroutine) p((kotlin.coroutines.Continuation) continuationObject, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        persistCoroutine.r(unit);
        return unit;
    }

    /**
     * Calls MKApp.di.refreshState once per run.
     */
    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        MKApp mKApp = MKApp.di;
        mKApp.refreshState();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object object) {
        // The copy always receives 2 as its first constructor argument, whatever value this
        // instance was built with.
        return new PersistCoroutine(2, continuation);
    }
}
