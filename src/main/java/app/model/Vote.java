package app.model;

/**
 * A vote entry shown on a list row: its name, kind, flags and the groups it is limited to.
 */
public class Vote {
    public String name;
    public int kind;
    public int flags;
    public String groupIds;
}
