/*
 * Coroutine body that passes the string in the shared holder to the app database's saveValue and
 * returns Unit. The holder is read when the body runs, not when the coroutine is built, so the
 * value saved is whatever the element holds at that moment.
 */
package app.ui2;

import pl.elnobex.mkonferencja.MKApp;

public final class StoreCoroutine extends l9.i_2 implements t9.e_2 {
    public final kotlin.jvm.internal.Ref.ObjectRef holder;

    public StoreCoroutine(kotlin.jvm.internal.Ref.ObjectRef objectRef, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = objectRef;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((StoreCoroutine) p((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) scope)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object value) {
        // The new instance shares the same holder, so whatever is put into it before the run is
        // the value saved.
        return new StoreCoroutine(this.holder, continuation);
    }

    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        // The element is cast to String at run time.
        mKApp.getDatabase().saveValue((String) this.holder.element);
        return kotlin.Unit.INSTANCE;
    }
}
