/*
 * Keeps the Firebase messaging token per group, event slug and language in EncryptedPrefs,
 * registers it with the backend, and manages topic subscriptions and a notification channel. The
 * stored key is "GCM_TOKEN" plus the suffix from tokenKey, in the "config_<slug>" store. getToken
 * and registerToken read that key, and clearTokens removes keys built the same way. Topic names
 * get a "_demo" or "_dev" suffix chosen from the configured server URL.
 */
package app.sync;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import app.ui2.ApiCallback;
import app.callbacks.TaggedCallback;

import com.google.firebase.messaging.FirebaseMessaging;

import app.events.TaskRunner2;

import java.util.Iterator;
import java.util.Set;

import app.core.UserApi;
import pl.elnobex.mkonferencja.MKApp;
import app.text.StringUtils;

public final class PushHelper {
    /**
     * Uses the per-event store and the suffixed key only when both slug and language are set;
     * otherwise the shared store and the plain key. Returns an empty string when nothing is
     * stored.
     */
    public static String getToken() {
        if (MKApp.di.getSession().slug != null && MKApp.di.getSession().language != null) {
            EncryptedPrefs sharedPreferences = new EncryptedPrefs("config_" + ((String) MKApp.di.getSession().slug), false);
            // For slug "ev" this reads the store "config_ev" at a key such as
            // "GCM_TOKEN_g1_ev_en".
            return sharedPreferences.getString2("GCM_TOKEN" + tokenKey(), "");
        }
        EncryptedPrefs sharedPreferences = new EncryptedPrefs("common", false);
        return sharedPreferences.getString2("GCM_TOKEN", "");
    }

    // Suffix of the stored token key: group, event slug and language
    public static String tokenKey() {
        // For group "g1", slug "ev" and language "en" this gives "_g1_ev_en". A null part is
        // concatenated as "null".
        return "_" + GroupRepository.getCurrentGroupGuid(true) + "_" + ((String) MKApp.di.getSession().slug) + "_" + ((String) MKApp.di.getSession().language);
    }

    /**
     * Asks Firebase for the current token and handles completion on the main thread through a
     * TaggedCallback that wraps a TokenResultListener built with context, z and 1. Exceptions
     * thrown while starting the request are caught, so none leaves this method.
     */
    public static void refreshToken(Context context, boolean z) {
        try {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            com.google.android.gms.tasks.Task task = messaging.getToken();
            TokenResultListener listener = new TokenResultListener(context, z, 1);
            TaggedCallback multiCallback = new TaggedCallback(28, listener);
            task.addOnCompleteListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, multiCallback);
        } catch (Exception e) {
            // token refresh failures are ignored
        }
    }

    /**
     * Registration is skipped when string is null, when b6.b_2.I holds for string3 or string4, or
     * when the stored token already equals string. bl overrides every check except the null one.
     */
    public static void registerToken(Context context, String string, String string2, String string3, String string4, boolean bl) {
        if (b6.b_2.I(string4) && !bl) {
            return;
        }
        if (b6.b_2.I(string3) && !bl) {
            return;
        }
        if (string == null) {
            return;
        }
        // The store is named after string3, while the key suffix from tokenKey uses the session's
        // slug and language.
        EncryptedPrefs sharedPreferences = new EncryptedPrefs("config_" + string3, false);
        if (TextUtils.equals(sharedPreferences.getString2("GCM_TOKEN" + PushHelper.tokenKey(), ""), string) && !bl) {
            return;
        }
        String string5 = sharedPreferences.getString2("GCM_TOKEN" + PushHelper.tokenKey(), "");
        // The previously stored token, or "" when there is none, is sent next to the new one.
        // ApiCallback receives the store and the new token.
        new UserApi(context).registerPushToken(string5, string, string2, string3, string4, new ApiCallback(sharedPreferences, 9, string));
    }

    public static void subscribeTopic(String string) {
        if (!TextUtils.isEmpty(string)) {
            String serverUrl = (String) StringUtils.getConfig(MKApp.di).serverUrl;
            boolean bl = D9.h.W(serverUrl, "dev.", false);
            String serverUrl2 = (String) StringUtils.getConfig(MKApp.di).serverUrl;
            // The demo test comes first, so it wins over dev: "news" becomes "news_android_demo",
            // "news_android_dev" or "news_android".
            String string3 = D9.h.W(serverUrl2, "demo.", false) ? "_demo" : bl ? "_dev" : "";
            String topic = string.concat("_android") + string3;
            if (!TextUtils.isEmpty(topic)) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic);
            }
        }
    }

    /**
     * Unsubscribes from both the plain and the "_android" topic with the same suffix. For example,
     * "news" on a dev server gives "news_dev" and "news_android_dev".
     */
    public static void subscribeTopicBoth(String string) {
        if (TextUtils.isEmpty(string)) {
            return;
        }
        String serverUrl = (String) StringUtils.getConfig(MKApp.di).serverUrl;
        boolean bl = D9.h.W(serverUrl, "dev.", false);
        String serverUrl2 = (String) StringUtils.getConfig(MKApp.di).serverUrl;
        boolean bl2 = D9.h.W(serverUrl2, "demo.", false);
        String string4;
        if (bl) {
            string4 = "_dev";
        } else {
            string4 = "";
        }
        // This is assigned after the dev branch, so demo again takes precedence, matching
        // subscribeTopic.
        if (bl2) {
            string4 = "_demo";
        }
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        String topic = string.concat(string4);
        messaging.unsubscribeFromTopic(topic);
        FirebaseMessaging messaging2 = FirebaseMessaging.getInstance();
        String androidTopic = string + "_android" + string4;
        messaging2.unsubscribeFromTopic(androidTopic);
    }

    /** Drops the topic subscribeTopic made, built the same way. */
    public static void unsubscribeTopic(String string) {
        if (!TextUtils.isEmpty(string)) {
            String serverUrl = (String) StringUtils.getConfig(MKApp.di).serverUrl;
            String suffix = D9.h.W(serverUrl, "demo.", false) ? "_demo" : D9.h.W(serverUrl, "dev.", false) ? "_dev" : "";
            FirebaseMessaging.getInstance().unsubscribeFromTopic(string.concat("_android") + suffix);
        }
    }

    /**
     * The channel with id string and name string2 at importance 4 is always built, but it is
     * registered only when the system service is a NotificationManager.
     */
    public static void createChannel(MKApp mKApp, String string, String string2) {
        Object systemService = mKApp.getSystemService("notification");
        NotificationManager manager;
        if (systemService instanceof NotificationManager) {
            manager = (NotificationManager) systemService;
        } else {
            manager = null;
        }
        NotificationChannel notificationChannel = new NotificationChannel(string, string2, 4);
        if (manager != null) {
            manager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Removes one token key per entry of set from the store "config_<slug>", shaped like tokenKey
     * with string in the group position. For example, string "g1", slug "ev" and set {en, pl}
     * remove "GCM_TOKEN_g1_ev_en" and "GCM_TOKEN_g1_ev_pl".
     */
    public static void clearTokens(String string, String slug, Set set) {
        EncryptedPrefs sharedPreferences = new EncryptedPrefs("config_".concat(slug), false);
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            String suffix = "_" + string + "_" + slug + "_" + (String) iterator.next();
            sharedPreferences.remove2("GCM_TOKEN" + suffix);
        }
    }
}
