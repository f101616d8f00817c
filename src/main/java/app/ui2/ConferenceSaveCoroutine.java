/*
 * Marks one conference as the active conference of its group in the app-wide GroupRepository, from
 * inside a coroutine body. h makes a fresh copy bound to the given continuation through p, then
 * runs r on that copy. Each invocation therefore works on its own instance but carries the same
 * conference.
 */
package app.ui2;

import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import app.sync.GroupRepository;
import pl.elnobex.mkonferencja.MKApp;

public final class ConferenceSaveCoroutine extends l9.i_2 implements t9.e_2 {
    /**
     * Supplies both the groupGuid and the slug that get saved; p hands it unchanged to every copy
     * it creates.
     */
    public final ChatMessageInfo conference;

    public ConferenceSaveCoroutine(ChatMessageInfo conferenceGroup, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.conference = conferenceGroup;
    }

    @Override
    public final Object h(Object obj, Object co) {
        // h receives (scope, continuation), but p takes them in the reverse order, and p ignores
        // the scope.
        ConferenceSaveCoroutine save = ((ConferenceSaveCoroutine) p((kotlin.coroutines.Continuation) co, (kotlinx.coroutines.CoroutineScope) obj));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        save.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object ignored) {
        return new ConferenceSaveCoroutine(this.conference, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp instance = MKApp.instance;
        u9.h.b(instance);
        GroupRepository repository = instance.getGroupRepository();
        String groupGuid = this.conference.groupGuid;
        String conferenceGuid = this.conference.slug;
        // The conference's slug is what the repository receives as its conference identifier.
        repository.setActiveConference(groupGuid, conferenceGuid);
        return kotlin.Unit.INSTANCE;
    }
}
