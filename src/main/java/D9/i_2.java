/*
 * Runs one filtered, sorted query over the wall messages table and turns each row into a FileInfo.
 * b receives the open SQLite connection and prepares the statement. It binds pattern as the only
 * parameter, resolves the column positions by name once, then steps row by row into a list. The
 * statement is closed in every case, including when a column lookup throws.
 */
package D9;

import java.util.ArrayList;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.sync.AgendaDatabase;
import pl.elnobex.mkonferencja.model.FileInfo;

/**
 * Room query over the WallMessage table for the wall screen: the messages whose text matches
 * pattern, in the order the user picked. kind 1 is most commented first, 2 oldest first, 3 newest
 * first and 4 most liked first, each with its author (the participant who wrote it). An empty list means nothing matched.
 */
public final class i_2 implements t9.c_2 {
    /**
     * Bound as the LIKE operand unchanged, so any % or _ wildcards must already be in it. It is
     * compared against the text after SQL LOWER.
     */
    public final String pattern;
    public final int kind;

    public i_2(String pattern, int kind) {
        this.pattern = pattern;
        this.kind = kind;
    }

    /**
     * obj must be an androidx.sqlite.SQLiteConnection.
     */
    @Override
    public final Object b(Object obj) {
        String order;
        // ORDER BY cannot take a bound parameter, so the clause is spliced into the SQL from one
        // of these four fixed strings. Any kind other than 1, 2 or 3, including 0, sorts by likes.
        switch (this.kind) {
            case 1:
                order = "commentsCount DESC";
                break;
            case 2:
                order = "createdAt ASC";
                break;
            case 3:
                order = "createdAt DESC";
                break;
            default:
                order = "likesCount DESC";
                break;
        }
        SQLiteStatement stmt = ((SQLiteConnection) obj).prepare("SELECT * FROM WallMessage WHERE LOWER(text) LIKE ? ORDER BY " + order);
        try {
            stmt.bindText(1, this.pattern);
            // Columns are found by name rather than by their SELECT * position, so a reordered
            // table still maps correctly. A missing column throws here, before any row is read.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "text");
            int _columnIndexOfPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "photo");
            int _columnIndexOfVideo = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "video");
            int _columnIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createdBy");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createdAt");
            int _columnIndexOfLikesCount = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "likesCount");
            int _columnIndexOfCommentsCount = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "commentsCount");
            int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "liked");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedAt");
            int _columnIndexOfUsersLiked = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "usersLiked");
            int _columnIndexOfEntryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "entryStatus");
            ArrayList _result = new ArrayList();
            while (stmt.step()) {
                FileInfo _item = new FileInfo();
                // Integer columns come back as long and are narrowed to int, which drops the high
                // bits of any value beyond the int range.
                _item.id = (int) stmt.getLong(_columnIndexOfId);
                // Nullable text columns are checked first so that a SQL NULL becomes a Java null.
                _item.text = stmt.isNull(_columnIndexOfText) ? null : stmt.getText(_columnIndexOfText);
                _item.photo = stmt.isNull(_columnIndexOfPhoto) ? null : stmt.getText(_columnIndexOfPhoto);
                _item.video = stmt.isNull(_columnIndexOfVideo) ? null : stmt.getText(_columnIndexOfVideo);
                _item.createdBy = (int) stmt.getLong(_columnIndexOfCreatedBy);
                // The author is looked up from createdBy once per row, so a result of n messages
                // makes n lookups.
                _item.venue = AgendaDatabase.findVenue(null, _item.createdBy);
                _item.createdAt = (int) stmt.getLong(_columnIndexOfCreatedAt);
                _item.likesCount = (int) stmt.getLong(_columnIndexOfLikesCount);
                _item.commentsCount = (int) stmt.getLong(_columnIndexOfCommentsCount);
                // liked is stored as an integer; any nonzero value reads as true.
                _item.liked = ((int) stmt.getLong(_columnIndexOfLiked)) != 0;
                _item.updatedAt = (int) stmt.getLong(_columnIndexOfUpdatedAt);
                _item.usersLiked = stmt.isNull(_columnIndexOfUsersLiked) ? null : stmt.getText(_columnIndexOfUsersLiked);
                _item.entryStatus = (int) stmt.getLong(_columnIndexOfEntryStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both return and exception, releasing the prepared statement.
            stmt.close();
        }
    }
}
