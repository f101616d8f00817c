package app.meeting;

import pl.elnobex.mkonferencja.meeting.MeetingPreviewActivity;

import qc.MeetingPlace;
import app.meeting.storage.MeetingRepository;
import oc.Meeting;

/**
 * Coroutine body that reads one meeting place by the meeting's placeId and passes it out through
 * the holder.
 */
public final class PlaceByIdLoader extends l9.i_2 implements t9.e_2 {
    public final u9.q_2 holder;
    public final MeetingPreviewActivity activity;
    public final Meeting meeting;

    public PlaceByIdLoader(u9.q_2 objectRef, MeetingPreviewActivity meetingPreviewActivity, Meeting meeting, j9.c_2 continuation) {
        super(2, continuation);
        this.holder = objectRef;
        this.activity = meetingPreviewActivity;
        this.meeting = meeting;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        G9.y_2 scope = (G9.y_2) obj;
        PlaceByIdLoader loader = (PlaceByIdLoader) p((j9.c_2) obj2, scope);
        f9.y_2 unit = f9.y_2.a;
        loader.r(unit);
        return unit;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object obj) {
        MeetingPreviewActivity meetingPreviewActivity = this.activity;
        Meeting meeting = this.meeting;
        // Each new instance shares the same holder, so the caller reads the place from it after
        // the run.
        return new PlaceByIdLoader(this.holder, meetingPreviewActivity, meeting, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        int i = MeetingPreviewActivity.REQUEST_CODE;
        MeetingRepository meetingRepository = (MeetingRepository) this.activity.repository.getValue();
        int placeId = this.meeting.placeId;
        MeetingPlace place = meetingRepository.database.readMeetingPlace(placeId);
        // The place is handed out through the holder; the return value is always Unit.
        this.holder.c = place;
        return f9.y_2.a;
    }
}
