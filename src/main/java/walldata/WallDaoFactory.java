package walldata;

import dao.WallMessageCommentTable;
import dao.WallMessageTable;

import pl.elnobex.mkonferencja.manager.wall.WallDatabase_Impl;

import t9.a_2;

public final class WallDaoFactory implements a_2 {
    public final int kind;
    public final WallDatabase_Impl database;

    public WallDaoFactory(WallDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object a() {
        // Kind 0 builds a WallMessageTable and any other value a WallMessageCommentTable, both on
        // the same database.
        switch (kind) {
            case 0:
                return new WallMessageTable(database);
            default:
                return new WallMessageCommentTable(database);
        }
    }
}
