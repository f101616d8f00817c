/*
 * Looks up the place of a given meeting in the local database inside a coroutine and passes it
 * back through a shared Ref holder. h casts its first argument to a CoroutineScope, has p build a
 * fresh loader for the given continuation, and runs that copy's r body. p passes on the same
 * holder, so its owner can read the place once r has run.
 */
package app.meeting;

import pl.elnobex.mkonferencja.meeting.MeetingPreviewActivity;

import app.model.MeetingPlace;
import app.meeting.storage.MeetingRepository;
import app.model.Meeting;

public final class PlaceByIdLoader extends l9.i_2 implements t9.e_2 {
    public final kotlin.jvm.internal.Ref.ObjectRef holder;
    public final MeetingPreviewActivity activity;
    public final Meeting meeting;

    public PlaceByIdLoader(kotlin.jvm.internal.Ref.ObjectRef objectRef, MeetingPreviewActivity meetingPreviewActivity, Meeting meeting, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = objectRef;
        this.activity = meetingPreviewActivity;
        this.meeting = meeting;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        PlaceByIdLoader loader = (PlaceByIdLoader) p((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loader.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        MeetingPreviewActivity meetingPreviewActivity = this.activity;
        Meeting meeting = this.meeting;
        return new PlaceByIdLoader(this.holder, meetingPreviewActivity, meeting, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        int i = MeetingPreviewActivity.REQUEST_CODE;
        MeetingRepository meetingRepository = (MeetingRepository) this.activity.repository.getValue();
        // Uses the meeting given at construction, not the activity's current meeting.
        int placeId = this.meeting.placeId;
        MeetingPlace place = meetingRepository.database.readMeetingPlace(placeId);
        // Whatever readMeetingPlace returns is stored as is; the holder's owner reads it from
        // element.
        this.holder.element = place;
        return kotlin.Unit.INSTANCE;
    }
}
