package app.ui2;

import pl.elnobex.mkonferencja.MKApp;

/**
 * Coroutine that looks up a conference, using the stored guid as the slug, and writes the result
 * into the holder it was given.
 */
public final class ContactLoadCoroutine extends l9.i_2 implements t9.e_2 {
    public final String guid;
    public final u9.q_2 holder;

    public ContactLoadCoroutine(u9.q_2 ref, String str, j9.c_2 continuation) {
        super(2, continuation);
        this.holder = ref;
        this.guid = str;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((ContactLoadCoroutine) p((j9.c_2) obj2, (G9.y_2) obj)).r(f9.y_2.a);
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object ignored) {
        return new ContactLoadCoroutine(this.holder, this.guid, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        u9.q_2 ref = this.holder;
        MKApp.Companion.getClass();
        MKApp instance = MKApp.instance;
        u9.h.b(instance);
        // The lookup result reaches the caller only through the holder; the return value carries
        // nothing.
        ref.c = instance.getGroupRepository().findConferenceBySlug(this.guid);
        return f9.y_2.a;
    }
}
