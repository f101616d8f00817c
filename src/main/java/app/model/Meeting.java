package app.model;

import java.io.Serializable;

import app.meeting.storage.MeetingStatus2;

/**
 * A meeting between two participants, as MeetingRepository reads it from the server and the
 * Meeting table of the meeting database stores it. Passed as the "meeting" extra.
 */
public class Meeting implements Serializable {
    public int id;
    public int start;
    public int end;
    public String description;
    public int createdBy;
    public int placeId;
    public MeetingStatus2 meetingStatus;
    public int invited;
    public int awaitsFrom;
    public String meetingToken;
    public String status;
    public MeetingPlace place;
    public Venue venue;
    public Venue participant;

    public boolean isCancelled() {
        return this.meetingStatus == MeetingStatus2.STATUS_CANCELED;
    }
}
