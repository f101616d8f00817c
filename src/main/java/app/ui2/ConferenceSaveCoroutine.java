package app.ui2;

import app.model.ChatMessageInfo;
import app.sync.GroupRepository;
import pl.elnobex.mkonferencja.MKApp;

/**
 * Coroutine that records the given conference as the active one for its group in the repository.
 */
public final class ConferenceSaveCoroutine extends l9.i_2 implements t9.e_2 {
    public final ChatMessageInfo conference;

    public ConferenceSaveCoroutine(ChatMessageInfo conferenceGroup, j9.c_2 continuation) {
        super(2, continuation);
        this.conference = conferenceGroup;
    }

    @Override
    public final Object h(Object obj, Object co) {
        // The body's return value is dropped; h always returns the same value once r has finished.
        ConferenceSaveCoroutine save = ((ConferenceSaveCoroutine) p((j9.c_2) co, (G9.y_2) obj));
        f9.y_2 unit = f9.y_2.a;
        save.r(unit);
        return unit;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object ignored) {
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
        String conferenceGuid = this.conference.guid;
        // The group guid is passed first and the conference's own guid second.
        repository.setActiveConference(groupGuid, conferenceGuid);
        return f9.y_2.a;
    }
}
