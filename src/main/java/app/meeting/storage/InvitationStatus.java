/*
 * Six invitation states; declaration order fixes each constant's ordinal.
 */
package app.meeting.storage;

public enum InvitationStatus {
    STATUS_NEW, STATUS_ACCEPTED, STATUS_REJECTED, STATUS_CANCELED_AUTO, STATUS_CANCELED, STATUS_UNKNOWN
}
