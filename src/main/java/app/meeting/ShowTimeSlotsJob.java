/*
 * Wraps the time-slot loading step as a two-argument function for MeetingActivity's coroutine
 * launch. invoke drops the scope and passes the stored activity and repository, plus the caller's
 * continuation, to ShowTimeSlotsJobKt.ShowTimeSlotsJob.
 */
package app.meeting;

import app.meeting.storage.MeetingRepository;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import pl.elnobex.mkonferencja.meeting.MeetingActivity;

/** The block MeetingActivity launches to fill the time-slot picker: runs ShowTimeSlotsJob. */
public final class ShowTimeSlotsJob implements Function2<Object, Continuation<Object>, Object> {
    private final MeetingActivity activity;
    private final MeetingRepository repository;

    public ShowTimeSlotsJob(MeetingActivity activity, MeetingRepository repository, Continuation completion) {
        this.activity = activity;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // Only the activity, repository and continuation reach the delegate, whose result is
        // returned as it is.
        return ShowTimeSlotsJobKt.ShowTimeSlotsJob(activity, repository, continuation);
    }
}
