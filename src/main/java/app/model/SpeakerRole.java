package app.model;

/**
 * A speaker role as ConferenceSync.parseSpeakerRole reads it from agenda-update.json.
 */
public class SpeakerRole {
    public int id;
    public String name;
    public String status;

    public SpeakerRole(int id, String name, String status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }
}
