/*
 * Meeting states; each constant's ordinal is the status number exchanged with the server.
 */
package app.meeting.storage;

public enum MeetingStatus2 {
    STATUS_NEW,
    STATUS_ACCEPTED,
    STATUS_MODIFY,
    STATUS_REJECTED,
    STATUS_CANCELED,
    STATUS_5,
    STATUS_6,
    STATUS_UNKNOWN,
}
