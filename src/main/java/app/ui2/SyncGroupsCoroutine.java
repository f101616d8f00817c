package app.ui2;

import pl.elnobex.mkonferencja.MKApp;
import app.model.ConferenceGroup;
import app.sync.GroupDatabase;

/**
 * Saves request to the group database, then publishes its id in resultHolder.c and reloads the
 * whole group list into groupsHolder.c.
 */
public final class SyncGroupsCoroutine extends l9.i_2 implements t9.e_2 {
    public final u9.q_2 groupsHolder;
    public final ConferenceGroup request;
    public final u9.q_2 resultHolder;

    public SyncGroupsCoroutine(ConferenceGroup conferenceGroup, u9.q_2 objectRef, u9.q_2 objectRef2, j9.c_2 continuation) {
        super(2, continuation);
        this.request = conferenceGroup;
        this.resultHolder = objectRef;
        this.groupsHolder = objectRef2;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object obj) {
        return new SyncGroupsCoroutine(this.request, this.resultHolder, this.groupsHolder, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        SyncGroupsCoroutine syncGroupsCoroutine = (SyncGroupsCoroutine) p((j9.c_2) obj2, (G9.y_2) obj);
        f9.y_2 unit = f9.y_2.a;
        syncGroupsCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        GroupDatabase groupDatabase = mKApp.getGroupRepository().database;
        ConferenceGroup conferenceGroup = this.request;
        // The save runs before getGroups, so the list is read after this group has been written.
        GroupDatabase.saveGroup(groupDatabase, conferenceGroup);
        this.resultHolder.c = conferenceGroup.id;
        MKApp mKApp2 = MKApp.instance;
        u9.h.b(mKApp2);
        this.groupsHolder.c = mKApp2.getGroupRepository().getGroups();
        return f9.y_2.a;
    }
}
