package app.model;

import app.meeting.storage.MeetingStatus2;

/**
 * One slot of the meeting schedule grid: its start (seconds), the meeting in it if any, and the
 * selection state of the grid.
 */
public class ScheduleItem {
    public int time;
    public Meeting meeting;
    public MeetingStatus2 status;
    public boolean available;
    public boolean selected;
    public boolean highlighted;
    public boolean disabled;
}
