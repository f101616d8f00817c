/*
 * Loads, inside a coroutine body, the conference list for one group and the active conference. It
 * writes both into reference holders that the caller owns and reads after the body has run. Every
 * copy made through p keeps the same two holders, so any copy writes to the same slots.
 */
package app.ui2;

import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import app.sync.GroupRepository;

public final class LoadAgendaItemsCoroutine extends l9.i_2 implements t9.e_2 {
    public final kotlin.jvm.internal.Ref.ObjectRef result;
    public final GroupRepository repository;
    public final String agendaId;
    public final kotlin.jvm.internal.Ref.ObjectRef holder;

    public LoadAgendaItemsCoroutine(kotlin.jvm.internal.Ref.ObjectRef objectRef, GroupRepository groupRepository, String str, kotlin.jvm.internal.Ref.ObjectRef objectRef2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = objectRef;
        this.repository = groupRepository;
        this.agendaId = str;
        this.holder = objectRef2;
    }

    /**
     * There is no suspension point here, so both holders are set before this method returns.
     */
    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        this.result.element = this.repository.getConferencesForGroup(this.agendaId);
        ChatMessageInfo agendaItem = this.repository.getActiveConferenceCached();
        this.holder.element = agendaItem;
        // Replace the cached item with the one looked up by its slug
        if (this.holder.element != null) {
            this.holder.element = this.repository.findConferenceBySlug(((ChatMessageInfo) this.holder.element).slug);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadAgendaItemsCoroutine(this.result, this.repository, this.agendaId, this.holder, continuation);
    }

    /**
     * Builds a fresh copy through p with the given continuation and runs its body at once, with
     * Unit as input.
     */
    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        LoadAgendaItemsCoroutine coroutine = (LoadAgendaItemsCoroutine) p((kotlin.coroutines.Continuation) obj2, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.r(unit);
        return unit;
    }
}
