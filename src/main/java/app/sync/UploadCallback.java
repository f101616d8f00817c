/*
 * Receives the outcome of the article upload started by PushApi.sendArticle. g, called with an
 * IOException, reports through notifyEmpty. m reports notifyCompleted for a successful response.
 * Otherwise it passes the response, its parsed body and an UploadTask holding the original
 * arguments to ApiClient.handleResponse.
 */
package app.sync;

import admin.callbacks.NewsResponseCallback;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

public final class UploadCallback implements ba.d_2 {
    public final PushApi api;
    public final NewsResponseCallback callback;
    public final boolean replace;
    public final File file;
    public final String title;
    public final String message;
    public final int category;
    public final int push;
    public final int date;

    public UploadCallback(PushApi api, NewsResponseCallback callback, boolean replace, File file, String title, String message, int category, int push, int date) {
        this.api = api;
        this.callback = callback;
        this.replace = replace;
        this.file = file;
        this.title = title;
        this.message = message;
        this.category = category;
        this.push = push;
        this.date = date;
    }

    @Override
    public final void g(okhttp3.Call call, IOException exception) {
        // No UploadTask is created on an IOException; only the callback is told.
        this.api.notifyEmpty(this.callback);
    }

    @Override
    public final void m(okhttp3.Call call, okhttp3.Response response) {
        JSONObject body = ApiClient.readResponseBody(response);
        // The body is read before this check, even when a successful response leads to
        // notifyCompleted and handleResponse is skipped.
        NewsResponseCallback newsResponseCallback = this.callback;
        if (response.isSuccessful()) {
            this.api.notifyCompleted(newsResponseCallback);
            return;
        }
        // The UploadTask reuses this callback's api and the same article values, so running it
        // sends an identical request.
        ApiClient.handleResponse(response, body, newsResponseCallback, new UploadTask(this, this.replace, this.file, this.title, this.message, this.category, this.push, this.date, newsResponseCallback));
    }
}
