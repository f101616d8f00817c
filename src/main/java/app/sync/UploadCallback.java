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

    public UploadCallback(PushApi newsRequest, NewsResponseCallback newsResponseCallback, boolean bl, File file, String string2, String string3, int n, int n2, int n3) {
        this.api = newsRequest;
        this.callback = newsResponseCallback;
        this.replace = bl;
        this.file = file;
        this.title = string2;
        this.message = string3;
        this.category = n;
        this.push = n2;
        this.date = n3;
    }

    /**
     * A transport failure reports through notifyEmpty.
     */
    @Override
    public final void g(okhttp3.Call call, IOException exception) {
        this.api.notifyEmpty(this.callback);
    }

    @Override
    public final void m(okhttp3.Call call, okhttp3.Response response) {
        JSONObject jSONObject = ApiClient.readResponseBody(response);
        // The body is read before this check, even when a successful response leads to
        // notifyCompleted and handleResponse is skipped.
        NewsResponseCallback newsResponseCallback = this.callback;
        if (response.isSuccessful()) {
            this.api.notifyCompleted(newsResponseCallback);
            return;
        }
        // The UploadTask carries the same arguments, so handleResponse can run the upload again.
        ApiClient.handleResponse(response, jSONObject, newsResponseCallback, new UploadTask(this, this.replace, this.file, this.title, this.message, this.category, this.push, this.date, newsResponseCallback));
    }
}
