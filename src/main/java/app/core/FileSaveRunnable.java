/*
 * Defers a profile update: run hands the callback, current user, file and flag to
 * cacheHolder.client.updateProfile in a single call, on whatever thread runs this runnable. All
 * values are final fields, fixed when it is constructed.
 */
package app.core;

import app.ui2.UserApiCallback;
import java.io.File;
import pl.elnobex.mkonferencja.model.CurrentUser;

public final class FileSaveRunnable implements Runnable {
    public final CacheHolder cacheHolder;
    public final UserApiCallback callback;
    public final CurrentUser currentUser;
    public final File file;
    public final boolean flag;

    public FileSaveRunnable(CacheHolder cacheHolder, UserApiCallback callback, CurrentUser currentUser, File file, boolean flag) {
        this.cacheHolder = cacheHolder;
        this.callback = callback;
        this.currentUser = currentUser;
        this.file = file;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.cacheHolder.client.updateProfile(this.callback, this.currentUser, this.file, this.flag);
    }
}
