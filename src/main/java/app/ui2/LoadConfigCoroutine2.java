package app.ui2;

import app.models.ConferenceGroup;
import pl.elnobex.mkonferencja.MKApp;

/**
 * Loads the conference group from the app database into the holder. Callers read it there after
 * the coroutine completes, since the result is only the unit value.
 */
public final class LoadConfigCoroutine2 extends l9.i_2 implements t9.e_2 {
    public final u9.q_2 holder;

    public LoadConfigCoroutine2(u9.q_2 objectRef, j9.c_2 continuation) {
        super(2, continuation);
        this.holder = objectRef;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((LoadConfigCoroutine2) p((j9.c_2) continuation, (G9.y_2) scope)).r(f9.y_2.a);
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object value) {
        return new LoadConfigCoroutine2(this.holder, continuation);
    }

    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        ConferenceGroup conferenceGroup = mKApp.getDatabase().loadConferenceGroup();
        this.holder.c = conferenceGroup;
        return f9.y_2.a;
    }
}
