package pl.elnobex.mkonferencja.manager.wall;

import dispatch.BaseDatabase;

import dao.WallMessageCommentTable;
import dao.WallMessageTable;

public abstract class WallDatabase extends BaseDatabase {
    /**
     * Exposes the wall DAOs; WallDatabase_Impl supplies their instances.
     */
    public abstract WallMessageCommentTable wallMessageCommentTable();

    public abstract WallMessageTable wallMessageTable();

    // The callers reach the message DAO under this name as well.
    public final WallMessageTable wallMessageDao() {
        return wallMessageTable();
    }
}
