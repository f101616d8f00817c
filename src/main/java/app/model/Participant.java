package app.model;

import app.meeting.storage.InvitationStatus;

/**
 * A meeting invitation as the invitations response lists it: its status, who created it and the
 * other participant (person). A seatNumber of -1 marks a row without a person.
 */
public class Participant {
    public int id;
    public InvitationStatus status;
    public Venue person;
    public int createdBy;
    public int seatNumber;
}
