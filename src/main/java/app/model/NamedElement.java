package app.model;

/**
 * A tag as ConferenceSync.parseTag reads it from the server (names always start with '#'); the
 * tag lists mark it checked while selected.
 */
public class NamedElement {
    public int recordId;
    public int assignable;
    public String name;
    public String status;
    public boolean checked;
}
