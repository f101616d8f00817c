/*
 * Builds authenticated OkHttp calls to the app server, reads their JSON replies and delivers
 * outcomes to ResultCallback instances. getRequest, postJson and postMultipart each derive a fresh
 * client from the shared one, add a new ConnectionInterceptor and set a Bearer header from the
 * credentials of the app-wide WallChatSync, returning an unstarted Call. handleResponse turns a
 * failed reply into one of several paths: an event screen, a session wipe with an access-denied
 * broadcast, a single token refresh with a delayed retry, or an error handed to the callback.
 * Static helpers keep per-conference values in EncryptedPrefs files named "config_" plus the
 * session slug, keyed by a name followed by the session language.
 */
package app.sync;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ApiError;
import app.auth.AuthToken;
import app.callback.ApiCallback;
import app.callback.DataCallback;
import app.core.ResultCallback;
import app.core.ShowEventsRunnable;
import app.versioning.JsonParser;
import app.text.StringUtils;
import pl.elnobex.mkonferencja.MKApp;
import u9.h;

public abstract class ApiClient {
    public static int counter = 0;
    public static boolean flag = false;

    public final okhttp3.OkHttpClient httpClient;
    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Failed requests in a row and whether the connection loss was already reported
    // (ConnectionInterceptor).
    public static int retryCount;
    public static boolean refreshInProgress;

    public ApiClient(Context ctx) {
        Context appCtx = ctx.getApplicationContext();
        // Keeps the application context when there is one, so this long-lived client does not hold
        // on to the context it was built with; falls back to the given context when
        // getApplicationContext returns null.
        this.context = appCtx != null ? appCtx : ctx;
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        MKApp app = MKApp.instance;
        h.b(app);
        // The shared app client; the request methods copy it with newBuilder for each call, so the
        // interceptors they add never change this instance.
        this.httpClient = app.httpClient;
    }

    /**
     * Returns "?lang=<language>&d=1&uuid=<id>", for example "?lang=pl&d=1&uuid=<id>" for a Polish
     * session. As a side effect it fills an unset session language with the device locale's
     * language, which getConfigInt and saveIfNewer then use in their keys.
     */
    public static String buildQueryString() {
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        MKApp app = MKApp.instance;
        h.b(app);
        if (app.getSession().language == null) {
            MKApp app2 = MKApp.instance;
            h.b(app2);
            app2.getSession().language = Locale.getDefault().getLanguage();
        }
        MKApp app1 = MKApp.instance;
        h.b(app1);
        String langCode = (String) app1.getSession().language;
        StringBuilder sb = new StringBuilder("?lang=").append(langCode);
        sb.append("&d=1");
        sb.append("&uuid=");

        // The device id lives unencrypted in "publicConfig"; ConfigInitializer reads the same
        // entry for the salt and IV, so it must be created once and never replaced, or values
        // encrypted earlier can no longer be read.
        EncryptedPrefs prefs = new EncryptedPrefs("publicConfig", false);
        String uuid = prefs.getString2("uuid", "");
        if (uuid == null) {
            uuid = "";
        }
        // Missing and empty ids both lead here: a random UUID is generated and saved, so every
        // later call reuses it.
        if (uuid.length() == 0) {
            EncryptedPrefs newPrefs = new EncryptedPrefs("publicConfig", false);
            uuid = UUID.randomUUID().toString();
            h.d(uuid, "toString(...)");
            newPrefs.putString2("uuid", uuid);
        }
        sb.append(uuid);
        return sb.toString();
    }

    /**
     * Pairs the HTTP status with the parsed body; yields null if building the ApiError throws.
     */
    public static ApiError toApiResponse(okhttp3.Response response, JSONObject body) {
        try {
            return new ApiError(response.code(), body);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Never returns null: a missing body, an unreadable stream or non-JSON text all give an empty
     * JSONObject. body.string() consumes the OkHttp body, so the response cannot be read again
     * afterwards.
     */
    public static JSONObject readJson(okhttp3.Response response) {
        JSONObject result = new JSONObject();
        try {
            okhttp3.ResponseBody body = response.body();
            if (body != null) {
                result = new JSONObject(body.string());
                body.close();
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Reads an int from the "config_"+slug file under the key combined with the session language,
     * the same file saveIfNewer writes. Gives 0 when no conference slug is set or no entry exists.
     * Note that getInt2 takes the default first and the key second.
     */
    public static int getConfigInt(String key) {
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        MKApp app = MKApp.instance;
        h.b(app);
        if (app.getSession().slug == null) {
            return 0;
        }
        MKApp app1 = MKApp.instance;
        h.b(app1);
        String prefsName = "config_" + ((String) app1.getSession().slug);

        EncryptedPrefs prefs = new EncryptedPrefs(prefsName, false);
        StringBuilder sb = StringUtils.builderOf(key);
        MKApp app2 = MKApp.instance;
        h.b(app2);
        sb.append((String) app2.getSession().language);
        return prefs.getInt2(0, sb.toString());
    }

    /**
     * Drops one language-specific entry from the current conference file and from that
     * EncryptedPrefs cache map.
     */
    public static void removeConfig(String key) {
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        MKApp app = MKApp.instance;
        h.b(app);
        String prefsName = "config_" + ((String) app.getSession().slug);

        EncryptedPrefs prefs = new EncryptedPrefs(prefsName, false);
        StringBuilder sb = StringUtils.builderOf(key);
        MKApp app2 = MKApp.instance;
        h.b(app2);
        sb.append((String) app2.getSession().language);
        prefs.remove2(sb.toString());
    }

    /**
     * Handles an unsuccessful reply. A null callback ends it before any side effect, so no session
     * wipe or refresh happens without one. Results are posted through the Handler in wallSync's
     * database field, not through mainHandler. Traced cases: a 401 with body {"errors":[...]}
     * reaches the final ErrorRunnable; a 401 with a usable refresh token and no refresh running
     * starts a refresh; the same while one runs re-posts retry after 5 s; a 403 with a body wipes
     * the session.
     */
    public static void handleResponse(okhttp3.Response response, JSONObject body, ResultCallback callback, Runnable retry) {
        if (callback == null) {
            return;
        }
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        MKApp app = MKApp.instance;
        h.b(app);
        WallChatSync wallSync = app.getWallChatSync();
        Handler wallHandler = (Handler) wallSync.database;
        ApiError apiResponse = toApiResponse(response, body);
        JSONObject errorBody = (JSONObject) apiResponse.body;
        int code = apiResponse.code;
        String bodyStr = errorBody != null ? errorBody.toString() : "";

        // Matches "920" anywhere in the serialized body, including inside longer numbers or text.
        // Such replies show events in mode 0, and the callback is not called at all.
        if (bodyStr.contains("920")) {
            wallHandler.post(new ShowEventsRunnable(wallSync, 0));
            return;
        }

        boolean isAuthError = false;
        // A 401 or 403 counts as an auth error only when the body is present; without one it falls
        // through to the plain error at the end.
        if (errorBody != null && (code == 401 || code == 403)) {
            isAuthError = true;
        }

        if (isAuthError) {
            // A 401 whose body has an "errors" entry is treated as an ordinary error and skips
            // both the access-denied path and the refresh path.
            if (code != 401 || !bodyStr.contains("\"errors\"")) {

                // Access denied: drop the current session and broadcast it
                if (code == 403) {
                    MKApp app6 = MKApp.instance;
                    h.b(app6);
                    AppConfig eventLog = app6.getCurrentAppConfig();
                    if (eventLog != null) {
                        // Clears every entry of the current app config's preferences file.
                        eventLog.preferences.getPrefs().edit().clear().apply();
                    }

                    MKApp app2 = MKApp.instance;
                    h.b(app2);
                    app2.secureEnabled = false;

                    MKApp app3 = MKApp.instance;
                    h.b(app3);
                    ConferenceSync conf = app3.getConferenceSync();
                    MKApp app4 = MKApp.instance;
                    h.b(app4);
                    // The slug is read here, before it is set to null below, because
                    // clearUserCache needs it to know which user cache to clear.
                    String appToken = (String) app4.getSession().slug;
                    conf.clearUserCache(appToken);
                    MKApp app5 = MKApp.instance;
                    h.b(app5);
                    app5.getSession().slug = null;

                    // The callback gets mode 2 here, unlike the mode 1 used for plain errors. The
                    // broadcast goes through LocalBroadcastManager, so only receivers in this app
                    // process see it.
                    wallHandler.post(new ErrorRunnable(callback, apiResponse, 2));
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(wallSync.context).sendBroadcast(new Intent("ACTION_ACCESS_DENIED"));
                    return;
                }

                AuthToken token = wallSync.getCredentials();
                // A refresh cannot help when the server rejects the token outright or no refresh
                // token is stored. These cases show events in mode 1, and the callback is not
                // called.
                boolean invalidJwt = bodyStr.contains("Invalid JWT Token") || bodyStr.contains("Bad credentials") || token == null || token.refreshToken == null;
                if (!invalidJwt) {
                    // Only one token refresh runs at a time; other callers retry later
                    if (WallChatSync.initialized) {
                        // The caller's retry runs again after 5000 ms; the callback is not called
                        // now.
                        wallHandler.postDelayed(retry, 5000L);
                        return;
                    } else {
                        // Set before the refresh request is enqueued, so a second 401 that arrives
                        // meanwhile takes the delayed-retry branch.
                        WallChatSync.initialized = true;
                        // Carries retry and the caller's callback into the handling of the refresh
                        // reply.
                        ApiCallback tokenCallback = new ApiCallback(wallSync, retry, callback, 26);

                        JSONObject refreshBody = new JSONObject();
                        try {
                            refreshBody.put("refresh_token", token.refreshToken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        MKApp.Companion companion2 = MKApp.Companion;
                        companion2.getClass();
                        String apiUrl = (String) StringUtils.requireConfig(MKApp.instance).serverUrl;

                        String refreshUrl = apiUrl + "/api/1/secured/token/refresh";
                        okhttp3.Call request = wallSync.postJson(refreshUrl, refreshBody);
                        request.enqueue(new DataCallback(28, wallSync, tokenCallback, false));
                        return;
                    }
                }

                wallHandler.post(new ShowEventsRunnable(wallSync, 1));
                return;
            }
        }

        // Every other failure, including non-auth codes and a 401 with "errors", reaches the
        // callback as an ErrorRunnable in mode 1.
        wallHandler.post(new ErrorRunnable(callback, apiResponse, 1));
    }

    /**
     * Stores jsonParser.maxVersion under versionKey plus the session language only when it is
     * higher than the stored value, which defaults to 0. Example: with 5 stored under "newsen"
     * (key "news", language "en"), a maxVersion of 7 writes 7, while 5 or 3 writes nothing. The
     * stored number therefore never goes down, and a maxVersion of 0 or less is never written for
     * a new key. A null or empty versionKey returns at once.
     */
    public static void saveIfNewer(JsonParser jsonParser) {
        if (TextUtils.isEmpty(jsonParser.versionKey)) {
            return;
        }

        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        MKApp app = MKApp.instance;
        h.b(app);
        String prefsName = "config_" + ((String) app.getSession().slug);
        EncryptedPrefs prefs = new EncryptedPrefs(prefsName, false);

        String keyA = jsonParser.versionKey;
        MKApp app2 = MKApp.instance;
        h.b(app2);
        String lang = (String) app2.getSession().language;
        int existingVersion = prefs.getInt2(0, keyA + lang);
        int newVersion = jsonParser.maxVersion;
        if (newVersion <= existingVersion) {
            return;
        }

        String keyB = jsonParser.versionKey;
        MKApp app3 = MKApp.instance;
        h.b(app3);
        String lang2 = (String) app3.getSession().language;
        String keyWithLang = keyB + lang2;
        prefs.putInt2(jsonParser.maxVersion, keyWithLang);
    }

    /**
     * Adds device_type and app_version to the caller's own JSONObject, then posts it to a fixed
     * error-log endpoint without an Authorization header or a ConnectionInterceptor. The Call is
     * enqueued at once, with an ImageLoader as its callback.
     */
    public static void sendErrorLog(JSONObject body) {
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        MKApp app = MKApp.instance;
        h.b(app);
        okhttp3.OkHttpClient client = app.httpClient;

        try {
            body.put("device_type", "android");
            body.put("app_version", "2025.5.4");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        okhttp3.MediaType mediaType = com.bumptech.glide.d_2.I("application/json");
        String bodyString = body.toString();
        okhttp3.RequestBody requestBody = l5.b_2.S(bodyString, mediaType);

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url("https://tools.devstudio.example/api/v/1/send-error-log.json");
        builder.method("POST", requestBody);
        okhttp3.Request request = builder.build();

        okhttp3.OkHttpClient.Builder clientBuilder = client.newBuilder();
        okhttp3.OkHttpClient newClient = new okhttp3.OkHttpClient(clientBuilder);
        okhttp3.Call httpRequest = newClient.newCall(request);
        httpRequest.enqueue(new ImageLoader());
    }

    /**
     * With no stored credentials the header is just "Bearer ". The returned Call has not started;
     * the caller must enqueue or execute it.
     */
    public final okhttp3.Call getRequest(String url) {
        if (!url.contains("https://")) {
            url = "https://" + url;
        }
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        MKApp app = MKApp.instance;
        h.b(app);
        AuthToken credentials = app.getWallChatSync().getCredentials();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(url);
        StringBuilder authBuilder = new StringBuilder("Bearer ");
        authBuilder.append(credentials != null ? credentials.accessToken : "");
        builder.header("Authorization", authBuilder.toString());
        okhttp3.Request request = builder.build();

        okhttp3.OkHttpClient.Builder clientBuilder = this.httpClient.newBuilder();
        // A new interceptor is added to a copy of the builder for each call, so the shared client
        // keeps no interceptors from earlier calls.
        ConnectionInterceptor interceptor = new ConnectionInterceptor();
        clientBuilder.interceptors().add(interceptor);
        okhttp3.OkHttpClient newClient = new okhttp3.OkHttpClient(clientBuilder);
        okhttp3.Call httpRequest = newClient.newCall(request);
        return httpRequest;
    }

    /**
     * Same URL, header and client setup as getRequest, for a POST that carries the multipart body.
     */
    public final okhttp3.Call postMultipart(String url, okhttp3.MultipartBody.Builder multipartBody) {
        if (!url.contains("https://")) {
            url = "https://" + url;
        }
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        MKApp app = MKApp.instance;
        h.b(app);
        AuthToken credentials = app.getWallChatSync().getCredentials();
        // build() is called here only to inspect the parts, and again below for the request. A
        // builder with no parts ends in IllegalStateException before any request exists.
        java.util.List existingList = multipartBody.build().parts();
        if (existingList.isEmpty()) {
            throw new IllegalStateException("Multipart body must have at least one part.");
        }
        okhttp3.MultipartBody requestBody = multipartBody.build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(url);
        builder.method("POST", requestBody);
        StringBuilder authBuilder = new StringBuilder("Bearer ");
        authBuilder.append(credentials != null ? credentials.accessToken : "");
        builder.header("Authorization", authBuilder.toString());
        okhttp3.Request request = builder.build();

        okhttp3.OkHttpClient.Builder clientBuilder = this.httpClient.newBuilder();
        ConnectionInterceptor interceptor = new ConnectionInterceptor();
        clientBuilder.interceptors().add(interceptor);
        okhttp3.OkHttpClient newClient = new okhttp3.OkHttpClient(clientBuilder);
        okhttp3.Call httpRequest = newClient.newCall(request);
        return httpRequest;
    }

    /**
     * Writes device_type and app_version into the caller's JSONObject before serializing it,
     * overwriting any values already under those names, so both the sent body and the caller's
     * object carry them.
     */
    public final okhttp3.Call postJson(String url, JSONObject body) {
        if (!url.contains("https://")) {
            url = "https://" + url;
        }
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        MKApp app = MKApp.instance;
        h.b(app);
        AuthToken credentials = app.getWallChatSync().getCredentials();

        try {
            body.put("device_type", "android");
            body.put("app_version", "2025.5.4");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        okhttp3.MediaType mediaType = com.bumptech.glide.d_2.I("application/json");
        String bodyString = body.toString();
        okhttp3.RequestBody requestBody = l5.b_2.S(bodyString, mediaType);

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(url);
        builder.method("POST", requestBody);
        StringBuilder authBuilder = new StringBuilder("Bearer ");
        authBuilder.append(credentials != null ? credentials.accessToken : "");
        builder.header("Authorization", authBuilder.toString());
        okhttp3.Request request = builder.build();

        okhttp3.OkHttpClient.Builder clientBuilder = httpClient.newBuilder();
        ConnectionInterceptor interceptor = new ConnectionInterceptor();
        clientBuilder.interceptors().add(interceptor);
        okhttp3.OkHttpClient newClient = new okhttp3.OkHttpClient(clientBuilder);
        okhttp3.Call httpRequest = newClient.newCall(request);
        return httpRequest;
    }

    public final void notifyEmpty(ResultCallback callback) {
        if (callback != null) {
            ApiError emptyError = new ApiError(0, null);
            notifyResult(callback, emptyError);
        }
    }

    /**
     * Posts the error to the main thread in mode 0, which differs from the modes 1 and 2 that
     * handleResponse posts on the wall handler. A null callback drops the error.
     */
    public final void notifyResult(ResultCallback callback, ApiError error) {
        if (callback == null) {
            return;
        }
        ErrorRunnable runnable = new ErrorRunnable(callback, error, 0);
        mainHandler.post(runnable);
    }

    /** The request succeeded with nothing to hand on: the callback gets null, on the main thread. */
    public final void notifyCompleted(ResultCallback callback) {
        if (callback == null) {
            return;
        }
        ResultRunnable runnable = new ResultRunnable(0, callback);
        mainHandler.post(runnable);
    }

    /**
     * Hands the value to the callback on the main thread; with a null callback nothing is posted.
     */
    public final void notifyWithValue(ResultCallback callback, Object value) {
        if (callback == null) {
            return;
        }
        com.google.android.material.datepicker.d_2 runnable = new com.google.android.material.datepicker.d_2(callback, 17, value);
        mainHandler.post(runnable);
    }

    // The callers reach these under other names as well.
    public static String buildLangUuidQuery() {
        return buildQueryString();
    }

    public static JSONObject readResponseBody(okhttp3.Response response) {
        return readJson(response);
    }

    public static void saveVersion(JsonParser jsonParser) {
        saveIfNewer(jsonParser);
    }

    /** A request that got no response: the callback gets code 0 with no body. */
    public final void notifyFailure(ResultCallback callback) {
        notifyEmpty(callback);
    }

    public final void deliverResult(ResultCallback callback, Object value) {
        notifyWithValue(callback, value);
    }

    public final void deliverSuccess(ResultCallback callback) {
        notifyCompleted(callback);
    }

    public final void notifySuccess(ResultCallback callback) {
        notifyCompleted(callback);
    }
}
