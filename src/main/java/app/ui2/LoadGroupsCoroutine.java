package app.ui2;

import pl.elnobex.mkonferencja.MKApp;

/**
 * Reads the full group list into holder.c. The caller takes the list from holder once the
 * coroutine has run.
 */
public final class LoadGroupsCoroutine extends l9.i_2 implements t9.e_2 {
    public final u9.q_2 holder;

    public LoadGroupsCoroutine(u9.q_2 objectRef, j9.c_2 continuation) {
        super(2, continuation);
        this.holder = objectRef;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object obj) {
        return new LoadGroupsCoroutine(this.holder, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        LoadGroupsCoroutine loadGroupsCoroutine = (LoadGroupsCoroutine) p((j9.c_2) obj2, (G9.y_2) obj);
        f9.y_2 unit = f9.y_2.a;
        loadGroupsCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        this.holder.c = mKApp.getGroupRepository().getGroups();
        return f9.y_2.a;
    }
}
