package model;

/**
 * A user group as UserApi reads it from the user's "groups"; the agenda and hotel lists offer the
 * groups as filters (checked while selected).
 */
public class AgendaFilter {
    public int id;
    public String name;
    public boolean checked;
}
