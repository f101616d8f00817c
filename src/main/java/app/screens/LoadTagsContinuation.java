package app.screens;

import pl.elnobex.mkonferencja.MKApp;

/**
 * Replaces the owner's tags with those loaded from the app database.
 */
public final class LoadTagsContinuation extends l9.i_2 implements t9.e_2 {
    public final RecyclerListFragment2 owner;

    public LoadTagsContinuation(RecyclerListFragment2 recyclerListFragment, j9.c_2 continuation) {
        super(2, continuation);
        this.owner = recyclerListFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        G9.y_2 scope = (G9.y_2) obj;
        LoadTagsContinuation continuation = (LoadTagsContinuation) p((j9.c_2) obj2, scope);
        f9.y_2 unit = f9.y_2.a;
        continuation.r(unit);
        return unit;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object obj) {
        return new LoadTagsContinuation(this.owner, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp2 = MKApp.instance;
        // The previous tags are dropped whole and never merged.
        this.owner.tags = mKApp2.getDatabase().loadTags();
        return f9.y_2.a;
    }
}
