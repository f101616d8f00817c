package app.ui2;

import app.model.AgendaItem;
import app.sync.GroupRepository;

/**
 * Coroutine body that fills two shared references. result gets the conferences for the group id,
 * and holder gets the active item looked up again by its slug.
 */
public final class LoadAgendaItemsCoroutine extends l9.i_2 implements t9.e_2 {
    public final u9.q_2 result;
    public final GroupRepository repository;
    public final String agendaId;
    public final u9.q_2 holder;

    public LoadAgendaItemsCoroutine(u9.q_2 objectRef, GroupRepository groupRepository, String str, u9.q_2 objectRef2, j9.c_2 continuation) {
        super(2, continuation);
        this.result = objectRef;
        this.repository = groupRepository;
        this.agendaId = str;
        this.holder = objectRef2;
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        this.result.c = this.repository.getConferencesForGroup(this.agendaId);
        AgendaItem agendaItem = this.repository.getActiveConferenceCached();
        this.holder.c = agendaItem;
        // Replace the cached item with the one looked up by its slug
        if (this.holder.c != null) {
            // The lookup result replaces the cached object outright. holder stays null when
            // nothing is cached.
            this.holder.c = this.repository.findConferenceBySlug(((AgendaItem) this.holder.c).slug);
        }
        return f9.y_2.a;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object obj) {
        // The new instance shares both references, so writes made in r reach the original caller.
        return new LoadAgendaItemsCoroutine(this.result, this.repository, this.agendaId, this.holder, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        G9.y_2 coroutineScope = (G9.y_2) obj;
        // Builds a fresh instance and runs its body at once. The scope is only cast.
        LoadAgendaItemsCoroutine coroutine = (LoadAgendaItemsCoroutine) p((j9.c_2) obj2, coroutineScope);
        f9.y_2 unit = f9.y_2.a;
        coroutine.r(unit);
        return unit;
    }
}
