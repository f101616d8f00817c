/*
 * Looks up a conference by slug in the app's group repository and stores the result in a shared
 * ObjectRef for the caller to read after the body finishes. The value passed as that slug is the
 * field named selectedGroupId. p copies the ref and the slug onto a new continuation, and h runs r
 * once. r requires MKApp.instance to be set and overwrites the ref's previous content.
 */
package app.ui2;

import pl.elnobex.mkonferencja.MKApp;

public final class LoadHolderCoroutine extends l9.i_2 implements t9.e_2 {
    public final kotlin.jvm.internal.Ref.ObjectRef holder;
    public final String selectedGroupId;

    public LoadHolderCoroutine(kotlin.jvm.internal.Ref.ObjectRef objectRef, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = objectRef;
        this.selectedGroupId = str;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadHolderCoroutine(this.holder, this.selectedGroupId, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        LoadHolderCoroutine loadHolderCoroutine = (LoadHolderCoroutine) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadHolderCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        this.holder.element = mKApp.getGroupRepository().findConferenceBySlug(this.selectedGroupId);
        return kotlin.Unit.INSTANCE;
    }
}
