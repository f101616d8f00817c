/*
 * Wraps the participant-binding step as a two-argument function that MeetingActivity's coroutine
 * launch can run. invoke drops the scope and passes the stored activity and participant, plus the
 * given continuation, to BindMeetingJobKt.BindMeetingJob.
 */
package app.meeting;

import app.model.Venue;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import pl.elnobex.mkonferencja.meeting.MeetingActivity;

/** The block MeetingActivity launches to show the invited participant: runs BindMeetingJob. */
public final class BindMeetingJob implements Function2<Object, Continuation<Object>, Object> {
    private final MeetingActivity activity;
    private final Venue participant;

    public BindMeetingJob(Continuation completion, MeetingActivity activity, Venue participant) {
        this.activity = activity;
        this.participant = participant;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // The delegate's return value goes back to the caller as it is.
        return BindMeetingJobKt.BindMeetingJob(activity, participant, continuation);
    }
}
