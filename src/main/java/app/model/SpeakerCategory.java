package app.model;

/**
 * A speaker category as ConferenceSync.parseSpeakerCategory reads it from agenda-update.json; the
 * speaker list turns its hex colours into textColor and bgColor.
 */
public class SpeakerCategory {
    public int id;
    public String name;
    public String hexBgColor;
    public String hexTextColor;
    public int position;
    public String status;
    public int textColor;
    public int bgColor;
    public int sortOrder;
}
