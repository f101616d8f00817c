package app.ui2;

import app.sync.GroupRepository;

/**
 * Coroutine body that stores the repository's groups in the shared reference for the caller to
 * read after completion.
 */
public final class LoadMyAgendaCoroutine extends l9.i_2 implements t9.e_2 {
    public final u9.q_2 result;
    public final GroupRepository repository;

    public LoadMyAgendaCoroutine(u9.q_2 objectRef, GroupRepository groupRepository, j9.c_2 continuation) {
        super(2, continuation);
        this.result = objectRef;
        this.repository = groupRepository;
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        this.result.c = this.repository.getGroups();
        return f9.y_2.a;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object obj) {
        // The copy shares the same reference, so the write in r reaches whoever created the
        // original.
        return new LoadMyAgendaCoroutine(this.result, this.repository, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        G9.y_2 coroutineScope = (G9.y_2) obj;
        LoadMyAgendaCoroutine coroutine = (LoadMyAgendaCoroutine) p((j9.c_2) obj2, coroutineScope);
        f9.y_2 unit = f9.y_2.a;
        coroutine.r(unit);
        return unit;
    }
}
