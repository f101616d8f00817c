package app.screens;

import androidx.fragment.app.FragmentActivity;

import pl.elnobex.mkonferencja.MKApp;
import app.sync.GroupRepository;
import app.util.AppHelpers;

/**
 * Looks up the current event by slug into the shared holder, then reloads the hosting activity.
 */
public final class EventLoadJob extends l9.i_2 implements t9.e_2 {
    public final u9.q_2 holder;
    public final EventFragment fragment;

    public EventLoadJob(u9.q_2 objectRef, EventFragment eventFragment, j9.c_2 continuation) {
        super(2, continuation);
        this.holder = objectRef;
        this.fragment = eventFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // Builds a fresh job bound to the given continuation and runs its body immediately.
        return ((EventLoadJob) p((j9.c_2) obj2, (G9.y_2) obj)).r(f9.y_2.a);
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object obj) {
        return new EventLoadJob(this.holder, this.fragment, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp app = MKApp.di;
        // Without a slug the holder keeps whatever value it already had.
        if (((String) app.getEventSlug().value) != null) {
            MKApp app2 = MKApp.di;
            GroupRepository groupRepository = app2.getGroupRepository();
            MKApp app3 = MKApp.di;
            this.holder.c = groupRepository.findEvent((String) app3.getEventSlug().value);
        }
        FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity, and in that case the job returns null instead of
        // f9.y_2.a.
        if (activity != null) {
            AppHelpers.reloadActivity(activity);
            return f9.y_2.a;
        }
        return null;
    }
}
