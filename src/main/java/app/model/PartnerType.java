package app.model;

/**
 * A partner type as ConferenceSync.parsePartnerType reads it from partners-integrated.json.
 */
public class PartnerType {
    public int id;
    public String name;
    public int position;
    public int grid;
    public int priority;
    public String status;
}
