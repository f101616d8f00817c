/*
 * Coroutine step that reloads the active conference and restarts the screen. When the active
 * config has a slug, it looks the conference up by that slug and stores it in the shared holder,
 * then recreates the fragment's activity. h builds a fresh copy through p and runs that copy's
 * body r at once.
 */
package app.screens;

import androidx.fragment.app.FragmentActivity;

import pl.elnobex.mkonferencja.MKApp;
import app.sync.GroupRepository;
import app.util.AppHelpers;

public final class EventLoadJob extends l9.i_2 implements t9.e_2 {
    public final kotlin.jvm.internal.Ref.ObjectRef holder;
    public final EventFragment fragment;

    public EventLoadJob(kotlin.jvm.internal.Ref.ObjectRef objectRef, EventFragment eventFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = objectRef;
        this.fragment = eventFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((EventLoadJob) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new EventLoadJob(this.holder, this.fragment, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp app = MKApp.di;
        if (((String) app.getActiveConfig().slug) != null) {
            MKApp app2 = MKApp.di;
            GroupRepository groupRepository = app2.getGroupRepository();
            MKApp app3 = MKApp.di;
            // Writing into the ObjectRef hands the result to whoever created this job with the
            // same holder; with no slug the holder keeps its old value.
            this.holder.element = groupRepository.findConferenceBySlug((String) app3.getActiveConfig().slug);
        }
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.recreate();
            return kotlin.Unit.INSTANCE;
        }
        // Without an attached activity nothing is recreated and the step returns null instead of
        // Unit.
        return null;
    }
}
