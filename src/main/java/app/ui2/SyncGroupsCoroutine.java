/*
 * Saves one conference group to the repository database, then reports back through two shared
 * ObjectRefs. One ref receives the saved group's guid and the other the repository's group list.
 * The list is read after saveGroup, so it is taken once the new group has been stored. p binds the
 * request and both refs to a new continuation and h runs r once. r requires MKApp.instance to be
 * set.
 */
package app.ui2;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.model.ConferenceGroup;
import app.sync.GroupDatabase;

public final class SyncGroupsCoroutine extends l9.i_2 implements t9.e_2 {
    public final kotlin.jvm.internal.Ref.ObjectRef groupsHolder;
    public final ConferenceGroup request;
    public final kotlin.jvm.internal.Ref.ObjectRef resultHolder;

    public SyncGroupsCoroutine(ConferenceGroup conferenceGroup, kotlin.jvm.internal.Ref.ObjectRef objectRef, kotlin.jvm.internal.Ref.ObjectRef objectRef2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.request = conferenceGroup;
        this.resultHolder = objectRef;
        this.groupsHolder = objectRef2;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new SyncGroupsCoroutine(this.request, this.resultHolder, this.groupsHolder, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        SyncGroupsCoroutine syncGroupsCoroutine = (SyncGroupsCoroutine) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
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
        GroupDatabase.saveGroup(groupDatabase, conferenceGroup);
        // The guid is taken from the request object itself, not read back from the database.
        this.resultHolder.element = conferenceGroup.guid;
        MKApp mKApp2 = MKApp.instance;
        u9.h.b(mKApp2);
        this.groupsHolder.element = mKApp2.getGroupRepository().getGroups();
        return kotlin.Unit.INSTANCE;
    }
}
