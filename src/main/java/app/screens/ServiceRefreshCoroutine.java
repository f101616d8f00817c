/*
 * Coroutine body that calls refreshState on the MKApp singleton and returns. h builds a fresh
 * instance through p and runs it.
 */
package app.screens;

import pl.elnobex.mkonferencja.MKApp;

public final class ServiceRefreshCoroutine extends l9.i_2 implements t9.e_2 {
    public ServiceRefreshCoroutine(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object h(Object coroutineScope, Object continuation) {
        return ((ServiceRefreshCoroutine) p((kotlin.coroutines.Continuation) continuation, coroutineScope)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        // The copy always gets arity 2, whatever value the constructor received for this instance.
        return new ServiceRefreshCoroutine(2, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        mKApp.refreshState();
        return kotlin.Unit.INSTANCE;
    }
}
