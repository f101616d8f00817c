/*
 * Fetches the groups from a repository inside a coroutine body and stores them in a reference
 * holder that the caller shares and reads after the body completes.
 */
package app.ui2;

import app.sync.GroupRepository;

public final class LoadMyAgendaCoroutine extends l9.i_2 implements t9.e_2 {
    public final kotlin.jvm.internal.Ref.ObjectRef result;
    public final GroupRepository repository;

    public LoadMyAgendaCoroutine(kotlin.jvm.internal.Ref.ObjectRef objectRef, GroupRepository groupRepository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = objectRef;
        this.repository = groupRepository;
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        this.result.element = this.repository.getGroups();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Each copy keeps the caller's holder, so whichever copy runs writes to the same slot.
     */
    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadMyAgendaCoroutine(this.result, this.repository, continuation);
    }

    /**
     * Creates a copy bound to the given continuation and runs its body at once with Unit.
     */
    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        LoadMyAgendaCoroutine coroutine = (LoadMyAgendaCoroutine) p((kotlin.coroutines.Continuation) obj2, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.r(unit);
        return unit;
    }
}
