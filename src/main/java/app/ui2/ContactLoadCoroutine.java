/*
 * Looks up a conference by slug in the app-wide GroupRepository from inside a coroutine. The
 * result goes back through a shared Ref.ObjectRef, because r itself only returns Unit. The caller
 * reads holder.element once the coroutine has run.
 */
package app.ui2;

import pl.elnobex.mkonferencja.MKApp;

public final class ContactLoadCoroutine extends l9.i_2 implements t9.e_2 {
    public final String guid;
    /**
     * The caller owns this ref, and every copy made by p writes into the same one, so the result
     * is visible outside.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef holder;

    public ContactLoadCoroutine(kotlin.jvm.internal.Ref.ObjectRef ref, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = ref;
        this.guid = str;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((ContactLoadCoroutine) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object ignored) {
        return new ContactLoadCoroutine(this.holder, this.guid, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        kotlin.jvm.internal.Ref.ObjectRef ref = this.holder;
        MKApp.Companion.getClass();
        MKApp instance = MKApp.instance;
        u9.h.b(instance);
        // The guid field is passed as the slug, and the lookup result overwrites whatever
        // holder.element held before.
        ref.element = instance.getGroupRepository().findConferenceBySlug(this.guid);
        return kotlin.Unit.INSTANCE;
    }
}
