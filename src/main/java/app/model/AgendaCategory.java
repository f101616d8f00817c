package app.model;

/**
 * An agenda category as ConferenceSync.parseAgendaCategory reads it from agenda-update.json; read
 * marks a category whose items were all seen.
 */
public class AgendaCategory {
    public int recordId;
    public String name;
    public int position;
    public String status;
    public String color;
    public String textColor;
    public boolean read;
    public boolean filter;
}
