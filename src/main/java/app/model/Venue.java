package app.model;

import java.io.Serializable;

/**
 * A conference participant as ConferenceSync.parseParticipant reads it from the server's users
 * array and the Participant table stores it. Passed to the profile screen as the "object" extra.
 */
public class Venue implements Serializable {
    public int recordId;
    public String nick;
    public String firstName;
    public String lastName;
    public String title;
    public String company;
    public String bio;
    public String status;
    public String photo;
    public String socialFacebook;
    public String socialTwitter;
    public String socialGoogle;
    public String socialLinkedin;
    public String contactEmail;
    public String socialYouTube;
    public String socialInstagram;
    public String socialXing;
    public String socialEndomondo;
    public String link;
    public String vatId;
    public int isPublic;
    public int gamificationPoints;
    public String contactPhone;
    public int checkedIn;
    public String usersGroup;
    public String hotelMatchGroups;
    public String tags;
    public int rankLevel;

    /** First and last name, or the nick when both are empty. */
    public String getName() {
        String first = this.firstName != null ? this.firstName : "";
        String last = this.lastName != null ? this.lastName : "";
        String full = (first + " " + last).trim();
        return full.length() > 0 ? full : this.nick;
    }
}
