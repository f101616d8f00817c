package app.model;

import java.io.Serializable;

/**
 * A speaker as ConferenceSync.parseSpeaker reads it from agenda-update.json, or a category header
 * row of the speaker list (isHeader, with the category's title and colours). Passed as the
 * "tag_speaker" extra.
 */
public class AgendaItemRoom implements Serializable {
    public int id;
    public String name;
    public String firstName;
    public String lastName;
    public String prefix;
    public String description;
    public String title;
    public String photo;
    public int position;
    public String status;
    public int inList;
    public String socialFacebook;
    public String socialGoogle;
    public String socialTwitter;
    public String socialLinkedIn;
    public String socialEmail;
    public String socialPhone;
    public String socialYouTube;
    public String socialInstagram;
    public String link;
    public int userId;
    public boolean isHeader;
    public int textColor;
    public int backgroundColor;
}
