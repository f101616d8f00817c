/*
 * Repeats an article upload: run calls sendArticle on the PushApi held by the given
 * UploadCallback, passing the stored replace flag, file, title, message, category, push, date and
 * callback. Each run enqueues a new request with a new UploadCallback, which can in turn hand out
 * another UploadTask.
 */
package app.sync;

import admin.callbacks.NewsResponseCallback;

import java.io.File;

public final class UploadTask implements Runnable {
    public final UploadCallback task;
    public final boolean replace;
    public final File file;
    public final String title;
    public final String message;
    public final int category;
    public final int push;
    public final int date;
    public final NewsResponseCallback callback;

    public UploadTask(UploadCallback uploadCallback, boolean bl, File file, String string2, String string3, int n, int n2, int n3, NewsResponseCallback newsResponseCallback) {
        this.task = uploadCallback;
        this.replace = bl;
        this.file = file;
        this.title = string2;
        this.message = string3;
        this.category = n;
        this.push = n2;
        this.date = n3;
        callback = newsResponseCallback;
    }

    @Override
    public final void run() {
        NewsResponseCallback callback = this.callback;
        task.api.sendArticle(this.replace, this.file, this.title, this.message, this.category, this.push, this.date, callback);
    }
}
