package app.model;

/**
 * An agenda room as ConferenceSync.parseRoom reads it from agenda-update.json (colours always
 * start with '#').
 */
public class ItemBadge {
    public int id;
    public String name;
    public String color;
    public String textColor;
    public int position;
    public String status;
}
