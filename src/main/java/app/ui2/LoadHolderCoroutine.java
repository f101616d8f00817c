package app.ui2;

import pl.elnobex.mkonferencja.MKApp;

/**
 * Looks up the conference for selectedGroupId and leaves the result in holder.c. The caller reads
 * it from holder after the coroutine has run.
 */
public final class LoadHolderCoroutine extends l9.i_2 implements t9.e_2 {
    public final u9.q_2 holder;
    public final String selectedGroupId;

    public LoadHolderCoroutine(u9.q_2 objectRef, String str, j9.c_2 continuation) {
        super(2, continuation);
        this.holder = objectRef;
        this.selectedGroupId = str;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object obj) {
        return new LoadHolderCoroutine(this.holder, this.selectedGroupId, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // h builds a fresh instance through p and runs its body with the unit value.
        LoadHolderCoroutine loadHolderCoroutine = (LoadHolderCoroutine) p((j9.c_2) obj2, (G9.y_2) obj);
        f9.y_2 unit = f9.y_2.a;
        loadHolderCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        this.holder.c = mKApp.getGroupRepository().findConferenceBySlug(this.selectedGroupId);
        return f9.y_2.a;
    }
}
