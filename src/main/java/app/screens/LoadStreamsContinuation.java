/*
 * h builds a fresh instance through p and runs r with Unit; r asks the database for items with the
 * arguments 1 and an empty string.
 */
package app.screens;

import pl.elnobex.mkonferencja.MKApp;

// Coroutine body of ListViewFragment: loads the list items from the database into the
// fragment's items.
public final class LoadStreamsContinuation extends l9.i_2 implements t9.e_2 {
    public final ListViewFragment fragment;

    public LoadStreamsContinuation(ListViewFragment listViewFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = listViewFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        LoadStreamsContinuation loadStreamsContinuation = (LoadStreamsContinuation) p((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadStreamsContinuation.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        // Each call binds a new continuation to the same fragment.
        return new LoadStreamsContinuation(this.fragment, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        // The whole field is reassigned, so whatever it held before is dropped; the RankingAdapter
        // is not touched here.
        this.fragment.items = mKApp.getDatabase().getItems(1, "");
        return kotlin.Unit.INSTANCE;
    }
}
