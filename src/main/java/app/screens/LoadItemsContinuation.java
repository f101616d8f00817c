/*
 * h builds a fresh instance through p and runs r with Unit; r reads the fragment's repository and
 * overwrites its cards field.
 */
package app.screens;

import app.meeting.storage.MeetingRepository;

// Coroutine body of BusinessCardFragment: reloads the business cards from the meeting
// repository into the fragment's `cards` list.
public final class LoadItemsContinuation extends l9.i_2 implements t9.e_2 {
    public final BusinessCardFragment fragment;

    public LoadItemsContinuation(BusinessCardFragment businessCardFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = businessCardFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        LoadItemsContinuation loadItemsContinuation = (LoadItemsContinuation) p((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadItemsContinuation.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        // Each call gets a fresh continuation bound to the same fragment.
        return new LoadItemsContinuation(this.fragment, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        BusinessCardFragment businessCardFragment = this.fragment;
        MeetingRepository meetingRepository = businessCardFragment.dataSource;
        // With no repository set, cards becomes null rather than an empty list, so readers of
        // cards have to handle null.
        businessCardFragment.cards = meetingRepository != null ? meetingRepository.getBusinessCards() : null;
        return kotlin.Unit.INSTANCE;
    }
}
