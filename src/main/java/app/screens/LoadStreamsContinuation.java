package app.screens;

import pl.elnobex.mkonferencja.MKApp;

// Coroutine body of ListViewFragment: loads the list items from the database into the
// fragment's items.
public final class LoadStreamsContinuation extends l9.i_2 implements t9.e_2 {
    public final ListViewFragment fragment;

    public LoadStreamsContinuation(ListViewFragment listViewFragment, j9.c_2 continuation) {
        super(2, continuation);
        this.fragment = listViewFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        G9.y_2 scope = (G9.y_2) obj;
        LoadStreamsContinuation loadStreamsContinuation = (LoadStreamsContinuation) p((j9.c_2) obj2, scope);
        f9.y_2 unit = f9.y_2.a;
        loadStreamsContinuation.r(unit);
        return unit;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object obj) {
        return new LoadStreamsContinuation(this.fragment, continuation);
    }

    /**
     * The loaded list reaches the screen only through fragment.items, which is replaced whole.
     */
    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        // The arguments 1 and "" go to getItems as written, and whatever it returns becomes the
        // new items.
        this.fragment.items = mKApp.getDatabase().getItems(1, "");
        return f9.y_2.a;
    }
}
