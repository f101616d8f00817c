package model;

/**
 * A user group an admin push can be addressed to, as user-groups-for-backend.json lists it;
 * checked while selected.
 */
public class PushRecipient {
    public int id;
    public String name;
    public boolean checked;
}
