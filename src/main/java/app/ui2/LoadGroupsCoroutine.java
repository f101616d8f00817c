/*
 * Reads the group list from the app's group repository into a shared ObjectRef, so the code that
 * created the ref can read the list once this coroutine body completes. p binds the same ref to a
 * new continuation and h runs r once. r requires MKApp.instance to be set and replaces whatever
 * the ref held before.
 */
package app.ui2;

import pl.elnobex.mkonferencja.MKApp;

public final class LoadGroupsCoroutine extends l9.i_2 implements t9.e_2 {
    public final kotlin.jvm.internal.Ref.ObjectRef holder;

    public LoadGroupsCoroutine(kotlin.jvm.internal.Ref.ObjectRef objectRef, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = objectRef;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadGroupsCoroutine(this.holder, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        LoadGroupsCoroutine loadGroupsCoroutine = (LoadGroupsCoroutine) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadGroupsCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        this.holder.element = mKApp.getGroupRepository().getGroups();
        return kotlin.Unit.INSTANCE;
    }
}
