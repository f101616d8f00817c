package app.model;

import java.util.ArrayList;
import java.util.Date;

/**
 * One calendar day of the agenda with its items; start is the first item's start (seconds) and
 * serves as the day's id.
 */
public class AgendaDay {
    public int start;
    public Date date;
    public ArrayList items;
    /** The page's id in the agenda pager, handed out anew on each load. */
    public long stableId;
}
