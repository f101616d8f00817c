/*
 * Holds a batch and its version until run writes it. The sync's database is taken as the wall
 * store, the untyped lists become arrays of the kind's row type, and the version is handed on
 * last.
 */
package app.wallsync;

import java.util.List;

import app.model.WallComment;
import app.sync.ApiClient;
import app.sync.WallChatSync;
import app.versioning.JsonParser;
import pl.elnobex.mkonferencja.manager.wall.WallDatabase;
import pl.elnobex.mkonferencja.model.FileInfo;

/**
 * Writes one synced batch to the wall store inside its transaction: wall entries (kind 0) or
 * comments (kind 1) are saved or deleted, then the batch's version is kept.
 */
public final class WallSyncTask implements Runnable {
    public final WallChatSync sync;
    public final List toSave;
    public final List toDelete;
    public final JsonParser versions;
    public final int kind;

    public WallSyncTask(WallChatSync sync, List toSave, List toDelete, JsonParser versions, int kind) {
        this.sync = sync;
        this.toSave = toSave;
        this.toDelete = toDelete;
        this.versions = versions;
        this.kind = kind;
    }

    @Override
    public void run() {
        WallDatabase db = (WallDatabase) sync.database;
        // Any kind other than 0 is treated as comments.
        if (kind == 0) {
            // The list elements must be FileInfo, or toArray throws ArrayStoreException.
            db.wallMessageDao().save((FileInfo[]) toSave.toArray(new FileInfo[0]));
            db.wallMessageDao().delete((FileInfo[]) toDelete.toArray(new FileInfo[0]));
        } else {
            db.wallMessageCommentTable().save((WallComment[]) toSave.toArray(new WallComment[0]));
            db.wallMessageCommentTable().delete((WallComment[]) toDelete.toArray(new WallComment[0]));
        }
        // Reached only after both writes return, so a failed write leaves the version unsaved.
        ApiClient.saveIfNewer(versions);
    }
}
