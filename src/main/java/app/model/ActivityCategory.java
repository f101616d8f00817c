package app.model;

/**
 * An activity category: the Room entity of the ActivityCategory table, as WallChatSync reads it
 * from activities-integrated.json.
 */
public class ActivityCategory {
    public int id;
    public String name;
    public int position;
    public String photo;
    public boolean showParticipants;
    public boolean canCancel;
    public int canCancelUntil;
    public String status;
    public boolean partnersEnabled;
}
