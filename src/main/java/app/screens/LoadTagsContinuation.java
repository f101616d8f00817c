/*
 * A coroutine body that reads the tags from the application database and stores them in the tags
 * field of the owning RecyclerListFragment2.
 */
package app.screens;

import pl.elnobex.mkonferencja.MKApp;

public final class LoadTagsContinuation extends l9.i_2 implements t9.e_2 {
    public final RecyclerListFragment2 owner;

    public LoadTagsContinuation(RecyclerListFragment2 recyclerListFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = recyclerListFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        LoadTagsContinuation continuation = (LoadTagsContinuation) p((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadTagsContinuation(this.owner, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp2 = MKApp.instance;
        // The result is written straight into the fragment's field, so code reading tags sees the
        // loaded list only after this body has run.
        this.owner.tags = mKApp2.getDatabase().loadTags();
        return kotlin.Unit.INSTANCE;
    }
}
