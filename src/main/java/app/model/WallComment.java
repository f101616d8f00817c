package app.model;

/**
 * A comment on a wall entry: the Room entity of the WallMessageComment table (the column order is
 * the one EntityInsertAdapter binds), as WallChatSync reads it from the server.
 */
public class WallComment {
    public int id;
    public int wallId;
    public String text;
    public int createdBy;
    public int updatedAt;
    public String status;
    public Venue venue;
}
