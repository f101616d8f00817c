/*
 * Captures a meeting invite request at construction and, when run, passes it unchanged to
 * MeetingRepository.sendMeetingInvite.
 */
package app.meeting.storage;

import app.meeting.MeetingActivityCallback;

public final class MeetingUpdateTask implements Runnable {
    public final MeetingRepository service;
    public final int requestId;
    public final String token;
    public final int start;
    public final int end;
    public final int placeId;
    public final MeetingActivityCallback status;

    /**
     * Parameter order here differs from the sendMeetingInvite call below (token comes after
     * placeId), so positional arguments must follow this signature.
     */
    public MeetingUpdateTask(int requestId, int start, int end, int placeId, String token, MeetingActivityCallback status, MeetingRepository service) {
        this.service = service;
        this.requestId = requestId;
        this.token = token;
        this.start = start;
        this.end = end;
        this.placeId = placeId;
        this.status = status;
    }

    @Override
    public void run()  {
        this.service.sendMeetingInvite(this.requestId, this.token, this.start, this.end, this.placeId, this.status);

    }
}
