package app.model;

/**
 * A business card received from another participant, as the meeting sync reads it from the server
 * and the BusinessCard table of the meeting database stores it. ownerId is the participant the
 * profile screen shows for the card.
 */
public class BusinessCard extends Venue {
    public int id;
    public int participantId;
    public int ownerId;
}
