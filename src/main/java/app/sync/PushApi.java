/*
 * Builds HTTP calls for article, photo and notification uploads and for two fetches, using server
 * or content URLs from the app config, with the session slug placed in most paths. Fetches and
 * sends are enqueued at once with a callback, while buildArticleRequest only returns the Call.
 * sendArticle and sendNotification give their callback every argument they received, so UploadTask
 * and NotifyTask can repeat the same call later.
 */
package app.sync;

import android.content.Context;

import admin.callbacks.AdminPushCallback;
import admin.callbacks.LanguageOption;
import admin.callbacks.NewsResponseCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.MKApp;

import app.callback.DataCallback;

import app.text.StringUtils;

public final class PushApi extends ApiClient {
    public PushApi(Context context) {
        super(context);
    }

    public final void fetchArticles(NewsResponseCallback callback) {
        // The URL is contentUrl followed by the fixed articles path and the query string from
        // buildLangUuidQuery; no session slug is used here.
        getRequest((String) StringUtils.getConfig(MKApp.di).contentUrl + "/0/2147483647/articles-integrated.json" + ApiClient.buildLangUuidQuery())
                .enqueue(new DataCallback(8, this, callback, false));
    }

    public final void fetchUserGroups(AdminPushCallback bigSendNotification) {
        String string2 = (String) StringUtils.getConfig(MKApp.di).serverUrl;
        MKApp mKApp = MKApp.di;
        // A null session slug is concatenated as the text null, giving that path segment rather
        // than an exception.
        getRequest(string2 + "/api/1/secured/user/" + ((String) mKApp.getSession().slug) + "/user-groups-for-backend.json")
                .enqueue(new DataCallback(9, this, bigSendNotification, false));
    }

    /**
     * z decides whether the file is attached as a photo. The category, push and date ints travel
     * as decimal strings, so 3 becomes "3".
     */
    public final void sendArticle(boolean z, File file, String str, String str2, int i, int i2, int i3, NewsResponseCallback newsRequest) {
        okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
        bodyBuilder.setType(okhttp3.MultipartBody.FORM);
        bodyBuilder.addFormDataPart("device_type", "android");
        bodyBuilder.addFormDataPart("app_version", "2025.5.4");
        bodyBuilder.addFormDataPart("category", "" + i);
        bodyBuilder.addFormDataPart("title", str);
        bodyBuilder.addFormDataPart("message", str2);
        bodyBuilder.addFormDataPart("push", String.valueOf(i2));
        bodyBuilder.addFormDataPart("date", String.valueOf(i3));
        if (z) {
            String name = file.getName();
            okhttp3.MediaType mediaType = com.bumptech.glide.d_2.I("image/jpeg");
            bodyBuilder.addFormDataPart("photo", name, okhttp3.RequestBody.create(file, mediaType));
        }
        String string2 = (String) StringUtils.getConfig(MKApp.di).serverUrl;
        MKApp mKApp = MKApp.di;
        // UploadCallback gets every argument, so after a failed upload UploadTask can rebuild the
        // request with the same parts.
        postMultipart(string2 + "/api/1/admin/secured/" + ((String) mKApp.getSession().slug) + "/article.json", bodyBuilder)
                .enqueue(new UploadCallback(this, newsRequest, z, file, str, str2, i, i2, i3));
    }

    /**
     * Returns the multipart Call without enqueuing it, so the caller decides when it runs. i
     * selects the path: 0 posts to /api/1/admin/secured/<slug>/photo.json, any other value to
     * /api/1/secured/user/<slug>/photo.json.
     */
    public final okhttp3.Call buildArticleRequest(int i, File file, String str, String str2, int i2) {
        okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
        bodyBuilder.setType(okhttp3.MultipartBody.FORM);
        bodyBuilder.addFormDataPart("device_type", "android");
        bodyBuilder.addFormDataPart("app_version", "2025.5.4");
        bodyBuilder.addFormDataPart("title", str);
        bodyBuilder.addFormDataPart("videoLink", str2);
        // Any negative album id leaves the part out, while 0 and above are sent, so 0 becomes "0"
        // and -1 sends nothing.
        if (i2 > -1) {
            bodyBuilder.addFormDataPart("albumId", String.valueOf(i2));
        }
        // The photo part is added only when the file exists on disk; file itself must be non-null
        // because exists() is called on it.
        if (file.exists()) {
            String name = file.getName();
            okhttp3.MediaType mediaType = com.bumptech.glide.d_2.I("image/jpeg");
            bodyBuilder.addFormDataPart("photo", name, okhttp3.RequestBody.create(file, mediaType));
        }
        StringBuilder path;
        String slug;
        if (i == 0) {
            path = new StringBuilder();
            path.append((String) StringUtils.getConfig(MKApp.di).serverUrl);
            path.append("/api/1/admin/secured/");
            MKApp mKApp = MKApp.di;
            slug = (String) mKApp.getSession().slug;
        } else {
            path = new StringBuilder();
            path.append((String) StringUtils.getConfig(MKApp.di).serverUrl);
            path.append("/api/1/secured/user/");
            MKApp mKApp = MKApp.di;
            slug = (String) mKApp.getSession().slug;
        }
        path.append(slug);
        path.append("/photo.json");
        return postMultipart(path.toString(), bodyBuilder);
    }

    /**
     * hashMap maps language keys to LanguageOption values, and str names the default language,
     * whose label and note become the top-level title and message. hashMap.get(str) must not be
     * null: the resulting NullPointerException is not a JSONException and escapes the catch.
     */
    public final void sendNotification(HashMap hashMap, String str, int i, JSONArray jSONArray, JSONArray jSONArray2, AdminPushCallback bigSendNotification) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("title", ((LanguageOption) hashMap.get(str)).label);
            jSONObject.put("message", ((LanguageOption) hashMap.get(str)).note);
            // A date of 0 or below is left out; push is always 1.
            if (i > 0) {
                jSONObject.put("date", i);
            }
            jSONObject.put("push", 1);
            // Both arrays must be non-null; an empty one is omitted rather than sent as [].
            if (jSONArray.length() > 0) {
                jSONObject.put("groups", jSONArray);
            }
            if (jSONArray2.length() > 0) {
                jSONObject.put("tags", jSONArray2);
            }
            // translations for every language except the default one
            JSONArray jSONArray3 = new JSONArray();
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                String key = (String) entry.getKey();
                if (key.compareTo(str) != 0) {
                    LanguageOption option = (LanguageOption) entry.getValue();
                    String label = option.label;
                    // An entry is dropped only when both label and note are null or empty. Label
                    // "" with note "Hi" is still sent, with an empty title.
                    if (label == null || label.length() <= 0) {
                        String note = option.note;
                        if (note == null || note.length() <= 0) {
                            continue;
                        }
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("lang", key);
                    jSONObject2.put("title", option.label);
                    jSONObject2.put("message", option.note);
                    jSONArray3.put(jSONObject2);
                }
            }
            if (jSONArray3.length() > 0) {
                jSONObject.put("locales", jSONArray3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String string2 = (String) StringUtils.getConfig(MKApp.di).serverUrl;
        MKApp mKApp = MKApp.di;
        okhttp3.Call request = postJson(string2 + "/api/1/admin/secured/" + ((String) mKApp.getSession().slug) + "/notification.json", jSONObject);
        // The NotificationCallback keeps this client and every argument, which NotifyTask later
        // reads to call sendNotification again.
        NotificationCallback notificationCallback = new NotificationCallback();
        notificationCallback.api = this;
        notificationCallback.callback = bigSendNotification;
        notificationCallback.map = hashMap;
        notificationCallback.title = str;
        notificationCallback.date = i;
        notificationCallback.groups = jSONArray;
        notificationCallback.tags = jSONArray2;
        request.enqueue(notificationCallback);
    }
}
