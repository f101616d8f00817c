/*
 * Passes a conference selection to GroupRepository.selectGroup from inside a coroutine. The call
 * takes the splash activity, the conference's groupGuid and the conference record itself. h makes
 * a fresh copy through p that keeps the same activity and conference, then runs r on it.
 */
package app.ui2;

import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import app.sync.GroupRepository;
import pl.elnobex.mkonferencja.activities.SplashActivity;

public final class SplashSyncCoroutine extends l9.i_2 implements t9.e_2 {
    public final SplashActivity activity;
    /**
     * The selected conference; its groupGuid names the group that is selected along with it.
     */
    public final ChatMessageInfo conference;

    public SplashSyncCoroutine(kotlin.coroutines.Continuation continuation, SplashActivity splashActivity, ChatMessageInfo conferenceGroup) {
        super(2, continuation);
        this.activity = splashActivity;
        this.conference = conferenceGroup;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((SplashSyncCoroutine) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object ignored) {
        return new SplashSyncCoroutine(continuation, this.activity, this.conference);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        ChatMessageInfo info = this.conference;
        String guid = info.groupGuid;
        // selectGroup receives both the group key and the full conference record, so it does not
        // need to look the group up first.
        GroupRepository.selectGroup(this.activity, guid, info);
        return kotlin.Unit.INSTANCE;
    }
}
