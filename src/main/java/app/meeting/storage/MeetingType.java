/*
 * The two meeting kinds, Normal and SpeedDating.
 */
package app.meeting.storage;

public enum MeetingType {
    Normal,
    SpeedDating;
}
