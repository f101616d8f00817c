/*
 * Coroutine body that reads the active conference group from the app's group repository, using the
 * cached value, and stores it in the shared holder. The caller gets the group through the holder's
 * element; the body itself returns Unit.
 */
package app.ui2;

import pl.elnobex.mkonferencja.model.ConferenceGroup;
import pl.elnobex.mkonferencja.MKApp;

public final class LoadConfigCoroutine2 extends l9.i_2 implements t9.e_2 {
    public final kotlin.jvm.internal.Ref.ObjectRef holder;

    public LoadConfigCoroutine2(kotlin.jvm.internal.Ref.ObjectRef objectRef, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = objectRef;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation through p, then runs its body at
        // once with Unit as input.
        return ((LoadConfigCoroutine2) p((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) scope)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object value) {
        return new LoadConfigCoroutine2(this.holder, continuation);
    }

    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        MKApp.Companion.getClass();
        // The app instance is read from the static field each time the body runs, not when the
        // coroutine is built.
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        ConferenceGroup conferenceGroup = mKApp.getGroupRepository().getActiveGroupCached();
        this.holder.element = conferenceGroup;
        return kotlin.Unit.INSTANCE;
    }
}
