package app.config;

import android.content.Context;
import android.text.TextUtils;

import app.core.UserApi;
import app.sync.EncryptedPrefs;
import app.sync.GroupRepository;
import pl.elnobex.mkonferencja.MKApp;

/**
 * The server addresses of the active event. The conference-group answer may name them per event
 * (kept in the event's "config_<slug>" store under the field names below, the statistics one as
 * "serverApiUrlWithoutSlug"); what it leaves out follows from the group's directory server (a
 * group joined with a six-digit code lives on the demo server, one joined with a "-" code on the
 * development server, keeping the dash in its stored guid), the event's slug and the login.
 */
public final class ServerConfig {
    static final String[] KEYS = {"serverUrl", "baseUrl", "apiUrl", "secureUrl", "activitiesUrl", "productBaseUrl", "contentUrl", "webUrl", "serverApiUrlWithoutSlug"};

    /** The server itself, e.g. "https://events.example"; admin and account calls start here. */
    public final String serverUrl;
    /** The event's data calls: serverUrl + "/api/1[/secured]/" + slug, secured once logged in. */
    public final String baseUrl;
    /** The event's calls that need a login: serverUrl + "/api/1/secured/" + slug. */
    public final String apiUrl;
    public final String secureUrl;
    public final String activitiesUrl;
    public final String productBaseUrl;
    /** The event's public content: serverUrl + "/api/1/" + slug. */
    public final String contentUrl;
    /** The web pages of the server (password reset, access codes). */
    public final String webUrl;
    /** The server API without the event slug, where the usage statistics go. */
    public final String g;

    private ServerConfig(String[] urls) {
        serverUrl = urls[0];
        baseUrl = urls[1];
        apiUrl = urls[2];
        secureUrl = urls[3];
        activitiesUrl = urls[4];
        productBaseUrl = urls[5];
        contentUrl = urls[6];
        webUrl = urls[7];
        g = urls[8];
    }

    /** The directory server a group guid belongs to. */
    public static String serverFor(String groupGuid) {
        if (groupGuid != null && groupGuid.startsWith("-")) {
            return "https://dev.events.example";
        }
        if (groupGuid != null && groupGuid.length() == 6 && TextUtils.isDigitsOnly(groupGuid)) {
            return "https://demo.events.example";
        }
        return "https://events.example";
    }

    public static ServerConfig of(Context context) {
        String slug = MKApp.instance.getSlug();
        String server = serverFor(GroupRepository.getCurrentGroupGuid(false));
        String open = server + "/api/1/" + slug;
        String secured = server + "/api/1/secured/" + slug;
        String base = UserApi.isLoggedIn() ? secured : open;
        String[] urls = {server, base, secured, secured, base, secured, open, server, server + "/api/1"};
        EncryptedPrefs stored = new EncryptedPrefs("config_" + slug, false);
        for (int i = 0; i < KEYS.length; i++) {
            String url = stored.getString2(KEYS[i], null);
            if (!TextUtils.isEmpty(url)) {
                urls[i] = url;
            }
        }
        return new ServerConfig(urls);
    }

    /** Keeps the addresses a conference-group answer names for one event. */
    public static void store(String slug, org.json.JSONObject conference) {
        EncryptedPrefs stored = new EncryptedPrefs("config_" + slug, false);
        for (String key : KEYS) {
            if (!TextUtils.isEmpty(conference.optString(key))) {
                stored.putString2(key, conference.optString(key));
            }
        }
    }
}
