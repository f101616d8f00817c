package pl.elnobex.mkonferencja.model;

import java.io.Serializable;

import app.model.Venue;

/**
 * A wall entry: the Room entity of the WallMessage table (the column order is the one
 * EntityInsertAdapter binds), as WallChatSync.parseWallEntry reads it from the server, plus the
 * values the wall screens fill in for display. Passed as the "wallMessage" extra.
 */
public class FileInfo implements Serializable {
    public int id;
    public String text;
    public String photo;
    public String video;
    public int createdBy;
    public int createdAt;
    public int likesCount;
    public int commentsCount;
    public boolean liked;
    public int updatedAt;
    public String usersLiked;
    public int entryStatus;
    public String status;
    public boolean highlighted;
    public boolean opened;
    public String timeLabel;
    public Venue venue;
    public String link;
    public boolean hasTags;
    public String tagsJson;
    public String path;
    public String resolvedPath;
    public String userName;
}
