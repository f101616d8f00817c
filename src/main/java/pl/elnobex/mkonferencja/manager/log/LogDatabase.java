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
}
