package pl.elnobex.mkonferencja.manager.log;

import dispatch.BaseDatabase;

import app.database.ConfigHolder;
import app.database.LogDaos;

public abstract class LogDatabase extends BaseDatabase {
    /**
     * Exposes the log DAOs; LogDatabase_Impl supplies their instances.
     */
    public abstract LogDaos logDaos();

    public abstract ConfigHolder configHolder();

    // The callers reach the DAOs under these names as well.
    public final ConfigHolder sessionDao() {
        return configHolder();
    }

    public final LogDaos eventDao() {
        return logDaos();
    }
}
