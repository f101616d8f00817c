/*
 * Holds the arguments of a meeting change and replays them through MeetingRepository.changeMeeting
 * whenever the task runs.
 */
package app.meeting.storage;

import app.core.ResultCallback;

public final class RetryTask implements Runnable {
    public final MeetingRepository service;
    public final int requestId;
    public final String token;
    public final int start;
    public final int end;
    public final int placeId;
    public final MeetingStatus2 status;
    public final ResultCallback listener;

    /**
     * Argument order differs from the changeMeeting call: listener precedes token, and service
     * precedes status here, so callers must match this signature.
     */
    public RetryTask(int requestId, int start, int end, int placeId, ResultCallback listener, String token, MeetingRepository service, MeetingStatus2 status) {

        this.service = service;
        this.requestId = requestId;
        this.token = token;
        this.start = start;
        this.end = end;
        this.placeId = placeId;
        this.status = status;
        this.listener = listener;

    }

    @Override
    public void run() {

        service.changeMeeting(this.requestId, this.token, this.start, this.end, this.placeId, this.status, this.listener);

    }
}
