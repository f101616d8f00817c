/*
 * Reads and changes the signed-in user's account state, both on the device and through the server
 * API. The static methods read a per-session JSON configuration stored in EncryptedPrefs under
 * "config_" plus the session slug, or a stored profile in the "global" prefs, and answer questions
 * about groups, roles and profile fields. The instance methods build endpoint URLs from the
 * application's endpoint set plus ApiClient.buildLangUuidQuery and enqueue calls whose callback
 * objects carry the request arguments. logoutUser tears down tokens, preferences, files and
 * databases in a fixed order, keeping only the uuid, pin and salt.
 */
package app.core;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.auth.AuthToken;


import broadcast.LocalBroadcast;


import app.sync.AgendaDatabase;
import app.sync.ApiClient;
import app.sync.AppConfig;
import app.sync.EncryptedPrefs;
import app.sync.GroupRepository;
import app.sync.PushHelper;
import app.sync.WallChatSync;

import app.screens.ApiResultHandler;
import app.screens.ArrayCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.regex.Pattern;

import app.keys.KeyBuilder;

import kotlin.jvm.internal.Intrinsics;


import model.AgendaFilter;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import pl.elnobex.mkonferencja.model.CurrentUser;
import pl.elnobex.mkonferencja.model.NotificationTag;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.versioning.JsonParser;

import urls.UrlBuilder;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.manager.ActivityDatabase;

import app.crashlytics.CrashlyticsController;


import app.network.ApiError;


import app.text.StringUtils;

import app.ui2.ApiCallback;
import app.ui2.RequestCallback;
import app.ui2.SubmitCallback;
import app.ui2.UserActivityHolder;
import app.ui2.UserApiCallback;

/**
 * Subclass of ApiClient, which supplies getRequest, postJson and postMultipart to build the calls
 * enqueued here, plus the context and mainHandler fields that logoutUser relies on.
 */
public final class UserApi extends ApiClient {

    /**
     * Returns null when there is no stored config or it has no "user" object, and an empty array
     * when the user object exists but lacks "groups"; hasAnyGroup depends on that difference.
     */
    public static JSONArray getUserGroups() {
        JSONArray groups = null;
        String config = getUserConfig();
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject user = new JSONObject(config).optJSONObject("user");
                if (user != null) {
                    groups = user.optJSONArray("groups");
                    if (groups == null) {
                        groups = new JSONArray();
                    }
                }
            } catch (Exception exception) {
                // A parse failure is only printed, so the method still returns whatever groups
                // held, which is null here.
                exception.printStackTrace();
            }
        }
        return groups;
    }

    /**
     * ids must be a JSON array text of group ids; each id is compared against every configured
     * group. For example, ids "[3,7]" with groups {3,"A"} and {7,"B"} builds "A, B, " before the
     * trailing separator is handled. A duplicated id appends its name twice, and an unknown id
     * adds nothing.
     */
    public static String getGroupNames(String ids) {
        StringBuilder stringBuilder = new StringBuilder();
        String config = getUserConfig();
        if (!TextUtils.isEmpty(config)) {
            try {
                // Malformed ids text throws here, and the empty catch below turns that into an
                // empty result.
                JSONArray idsArray = new JSONArray(ids);
                JSONObject user = new JSONObject(config).optJSONObject("user");
                if (user != null) {
                    JSONArray groups = user.optJSONArray("groups");
                    if (groups != null) {
                        for (int i = 0; i < idsArray.length(); i++) {
                            for (int ii = 0; ii < groups.length(); ii++) {
                                JSONObject group = groups.optJSONObject(ii);
                                if (idsArray.optInt(i) == group.optInt("id")) {
                                    stringBuilder.append(group.optString("name"));
                                    stringBuilder.append(", ");
                                }
                            }
                        }
                    }
                }
            } catch (Exception exception) {
            }
        }
        String result = stringBuilder.toString();
        if (!result.isEmpty()) {
            // Runs only on a non-empty result, so a string with no matches is returned as ""
            // without going through removeTrailing; the 2 matches the length of the ", "
            // separator.
            result = StringUtils.removeTrailing(2, 0, result);
        }
        return result;
    }

    /**
     * Builds a CurrentUser from the "user" JSON stored in the global encrypted prefs, not from the
     * per-session config that the other static readers use. Returns null when nothing is stored or
     * the JSON fails to parse; isLoggedIn treats that null as logged out.
     */
    public static CurrentUser getProfile() {
        try {
            EncryptedPrefs prefs = new EncryptedPrefs("global", true);
            String user = prefs.getString("user", "");
            if (TextUtils.isEmpty(user)) {
                return null;
            }
            JSONObject u = new JSONObject(user);
            CurrentUser cu = new CurrentUser();
            // A missing id falls back to 0; each string field below goes through the same helper
            // with the key name and this object.
            cu.id = u.optInt("id", 0);
            cu.nick = com.bumptech.glide.d_2.G("nick", u);
            cu.contactEmail = com.bumptech.glide.d_2.G("contactEmail", u);
            cu.socialFacebook = com.bumptech.glide.d_2.G("socialFacebook", u);
            cu.socialLinkedin = com.bumptech.glide.d_2.G("socialLinkedin", u);
            cu.socialTwitter = com.bumptech.glide.d_2.G("socialTwitter", u);
            cu.socialYouTube = com.bumptech.glide.d_2.G("socialYouTube", u);
            cu.socialInstagram = com.bumptech.glide.d_2.G("socialInstagram", u);
            cu.socialXing = com.bumptech.glide.d_2.G("socialXing", u);
            cu.socialEndomondo = com.bumptech.glide.d_2.G("socialEndomondo", u);
            cu.firstName = com.bumptech.glide.d_2.G("firstName", u);
            cu.lastName = com.bumptech.glide.d_2.G("lastName", u);
            cu.title = com.bumptech.glide.d_2.G("title", u);
            cu.company = com.bumptech.glide.d_2.G("company", u);
            cu.bio = com.bumptech.glide.d_2.G("bio", u);
            cu.photo = com.bumptech.glide.d_2.G("photo", u);
            cu.contactPhone = com.bumptech.glide.d_2.G("contactPhone", u);
            // These four keys go through the same helper, but the results are not stored on the
            // profile.
            com.bumptech.glide.d_2.G("customType", u);
            com.bumptech.glide.d_2.G("customType2", u);
            com.bumptech.glide.d_2.G("customRegion", u);
            com.bumptech.glide.d_2.G("registrationId", u);
            // optBoolean yields false when the key is missing or is not a boolean.
            cu.administratedByMM = u.optBoolean("administratedByMM");
            cu.changePassword = u.optBoolean("changePassword");
            return cu;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Config for the active session: the session slug picks which preference file readUserConfig
     * opens.
     */
    public static String getUserConfig() {
        MKApp app = MKApp.di;
        Intrinsics.checkNotNull(app);
        return readUserConfig((String) app.getSession().slug);
    }

    /**
     * Returns "" when nothing is stored for this uid, and every caller checks for that before
     * parsing. The file name is "config_" plus uid, the same name saveUserConfig writes to, so the
     * two must stay in step.
     */
    public static String readUserConfig(String uid) {
        EncryptedPrefs prefs = new EncryptedPrefs(StringUtils.concat("config_", uid), false);
        return prefs.getString("userConfData", "");
    }

    /**
     * Maps each configured group to an AgendaFilter holding only its id and name; any failure
     * leaves the list filled up to that point, or empty.
     */
    public static ArrayList<AgendaFilter> getGroupList() {
        ArrayList<AgendaFilter> groups = new ArrayList<>();
        String config = getUserConfig();
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject user = new JSONObject(config).optJSONObject("user");
                if (user != null) {
                    JSONArray jsonGroups = user.optJSONArray("groups");
                    if (jsonGroups != null) {
                        for (int i = 0; i < jsonGroups.length(); i++) {
                            JSONObject jsonGroup = jsonGroups.optJSONObject(i);
                            AgendaFilter group = new AgendaFilter();
                            group.id = jsonGroup.optInt("id");
                            group.name = jsonGroup.optString("name");
                            groups.add(group);
                        }
                    }
                }
            } catch (Exception exception) {
            }
        }
        return groups;
    }

    /**
     * True when the role is ROLE_BACKEND or ROLE_SUPER_ADMIN, or when the user object has admin
     * set to true; a missing config, a missing user object or bad JSON gives false.
     */
    public static boolean isAdmin() {
        String config = getUserConfig();
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        try {
            JSONObject user = new JSONObject(config).optJSONObject("user");
            if (user != null) {
                String role = com.bumptech.glide.d_2.G("role", user);
                return TextUtils.equals(role, "ROLE_BACKEND")
                        || TextUtils.equals(role, "ROLE_SUPER_ADMIN")
                        || user.optBoolean("admin", false);
            }
        } catch (JSONException e) {
        }
        return false;
    }

    /**
     * Complete means first and last name are both non-empty and at least one of email or phone is
     * present. For example, names plus a phone but no email gives true, while an email with an
     * empty last name gives false.
     */
    public static boolean isProfileComplete() {
        String config = getUserConfig();
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        try {
            JSONObject user = new JSONObject(config).optJSONObject("user");
            if (user != null) {
                String firstName = com.bumptech.glide.d_2.G("firstName", user);
                String lastName = com.bumptech.glide.d_2.G("lastName", user);
                String contactEmail = com.bumptech.glide.d_2.G("contactEmail", user);
                String contactPhone = com.bumptech.glide.d_2.G("contactPhone", user);

                if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
                    return false;
                }

                return !TextUtils.isEmpty(contactEmail) || !TextUtils.isEmpty(contactPhone);
            }
        } catch (JSONException e) {
        }
        return false;
    }

    /**
     * The JSON is parsed without an empty check, so an empty config throws JSONException and falls
     * to the catch, which returns false.
     */
    public static boolean isCertificateEnabled() {
        String config = getUserConfig();
        try {
            JSONObject user = new JSONObject(config).optJSONObject("user");
            if (user != null) {
                // Only the numeric value 1 enables the certificate; a missing key, 0, or a value
                // optInt cannot read as a number all give 0, and so false.
                int certificate = user.optInt("certificateUrl", 0);
                return certificate == 1;
            }
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * ROLE_PUSHER passes here but not in isAdmin, so this check is wider than isAdmin.
     */
    public static boolean isAdminOrPusher() {
        return isAdmin() || TextUtils.equals(getUserField("role"), "ROLE_PUSHER");
    }

    /**
     * True if any id in groups matches the id of one of the user's configured groups. A null or
     * empty groups array, or no user config at all, gives false.
     */
    public static boolean hasAnyGroup(JSONArray groups) {
        JSONArray userGroups = getUserGroups();
        if (userGroups == null) {
            return false;
        }
        // A null argument is treated as zero length, so the loop body never reads from it.
        int length = groups != null ? groups.length() : 0;
        for (int i = 0; i < length; i++) {
            int id = groups.optInt(i);
            for (int iu = 0; iu < userGroups.length(); iu++) {
                JSONObject ug = userGroups.optJSONObject(iu);
                if (id == ug.optInt("id")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs a stored credential with a non-empty access token and also a stored profile; a token
     * without a profile still counts as logged out.
     */
    public static boolean isLoggedIn() {
        MKApp app = MKApp.di;
        Intrinsics.checkNotNull(app);
        AuthToken authToken = app.getWallChatSync().getCredentials();
        return authToken != null && !TextUtils.isEmpty(authToken.accessToken) && getProfile() != null;
    }

    /**
     * Checks the public flag for the active session's slug.
     */
    public static boolean isPublicProfile() {
        MKApp app = MKApp.di;
        Intrinsics.checkNotNull(app);
        return isPublic((String) app.getSession().slug);
    }

    public static boolean isPublic(String uid) {
        String config = UserApi.readUserConfig(uid);
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        try {
            JSONObject user = new JSONObject(config).optJSONObject("user");
            if (user != null) {
                // getBoolean throws when isPublic is missing or not a boolean, and the empty catch
                // turns that into false.
                return user.getBoolean("isPublic");
            }
        } catch (JSONException e) {
        }
        return false;
    }

    /**
     * Overwrites the whole stored config for the active session; the file name is built the same
     * way as in readUserConfig.
     */
    public static void saveUserConfig(String config) {
        MKApp app = MKApp.di;
        Intrinsics.checkNotNull(app);
        String prefsName = "config_" + (String) app.getSession().slug;
        EncryptedPrefs prefs = new EncryptedPrefs(prefsName, false);
        prefs.putString("userConfData", config);
    }

    /**
     * An empty or malformed config is printed by the catch, and the method then returns null, as
     * it does when there is no user object.
     */
    public static String getBusinessCardQrCode() {
        String config = getUserConfig();
        try {
            JSONObject user = new JSONObject(config).optJSONObject("user");
            if (user != null) {
                return com.bumptech.glide.d_2.G("businessCardQrCode", user);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null unless the config has the field and the helper's value is non-empty, so callers
     * can't tell a missing field from an empty one.
     */
    public static String getUserField(String field) {
        String config = getUserConfig();
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject user = new JSONObject(config).optJSONObject("user");
                if (user != null && user.has(field)) {
                    String role = com.bumptech.glide.d_2.G(field, user);
                    if (!TextUtils.isEmpty(role)) {
                        return role;
                    }
                }
            } catch (JSONException e) {
            }
        }
        return null;
    }

    /**
     * Sends a GET to the base URL's /user.json with the language/uuid query; the response goes to
     * an app.core.ApiCallback made with this client and the caller's callback.
     */
    public final void fetchUser(ResultCallback callback) {
        String baseUrl = (String) StringUtils.getEndpoints(MKApp.di).baseUrl;
        StringBuilder append = new StringBuilder().append(baseUrl).append("/user.json");
        String buildLangUuidQuery = ApiClient.buildLangUuidQuery();
        getRequest(append.append(buildLangUuidQuery).toString()).enqueue(new app.core.ApiCallback(this, callback, 3));
    }

    /**
     * Enqueues the tagged user request under the versioned API path, then calls fetchUser right
     * away. The two requests run side by side, and nothing orders their responses.
     */
    public final void fetchUserWithTags(ResultCallback callback) {
        MKApp app = MKApp.di;
        Intrinsics.checkNotNull(app);
        String userId = (String) app.getSession().slug;
        String apiUrl = (String) StringUtils.getEndpoints(MKApp.di).apiUrl;
        // The path takes the TAG_VERSION config integer as a segment between the API URL and
        // /user-with-tags.json.
        StringBuilder append = new StringBuilder().append(apiUrl).append("/")
                .append(ApiClient.getConfigInt("TAG_VERSION")).append("/user-with-tags.json");
        String buildLangUuidQuery = ApiClient.buildLangUuidQuery();
        // The session slug is read before the call and passed to the callback, so the response is
        // tied to the session active at request time.
        getRequest(append.append(buildLangUuidQuery).toString()).enqueue(new app.callback.ApiCallback(this, callback, userId, 27));
        fetchUser(new ArrayCallback(5, this));
    }

    /**
     * Logs the user out locally. Values that must survive (pin, salt, uuid), the active group guid
     * and whether a user was logged in are all read before any state is cleared, then stored again
     * at the end. mode only picks which toast, if any, is shown, and only when a user was logged
     * in before.
     */
    public final void logoutUser(int mode) {
        MKApp app = MKApp.di;
        Intrinsics.checkNotNull(app);
        // Set first, before any clearing, so it is already on when the broadcast at the end goes
        // out.
        app.lockScreenEnabled = true;
        Context context = this.context;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        EncryptedPrefs prefs = new EncryptedPrefs("publicConfig", false);
        // pin and salt are held in memory because the shared_prefs sweep below clears every
        // preference file; they are written back near the end.
        String pin = prefs.getString("pin", "");
        String salt = prefs.getString("salt", "");
        MKApp app2 = MKApp.di;
        Intrinsics.checkNotNull(app2);
        GroupRepository groupRepository = app2.getGroupRepository();
        groupRepository.getActiveGroupCached();
        // The active group guid must be read before clearActive, or the conferences for that group
        // could not be listed afterwards.
        String activeGroupGuid = GroupRepository.getCurrentGroupGuid(true);
        // Captured before the tokens are removed; checking after removal would always give false,
        // and no logout toast would ever show.
        boolean isLoggedIn = isLoggedIn();
        MKApp app3 = MKApp.di;
        Intrinsics.checkNotNull(app3);
        EncryptedPrefs encryptedPrefs = (EncryptedPrefs) app3.getWallChatSync().scope;
        encryptedPrefs.remove("accessToken");
        encryptedPrefs.remove("refreshToken");
        // Clears the static credential cache along with the stored tokens, so a later
        // getCredentials cannot hand back the old token.
        WallChatSync.cachedCredentials = null;
        EncryptedPrefs encryptedPrefs2 = new EncryptedPrefs("publicConfig", false);
        // Reuses the stored uuid, or makes a new random one if none is stored; it is written back
        // after the wipe so the device keeps one uuid across logouts.
        String uuid = encryptedPrefs2.getString("uuid", UUID.randomUUID().toString());
        groupRepository.clearActive();
        // For each conference of the previously active group, clears its config prefs and passes
        // its push topic names to PushHelper.subscribeTopicBoth.
        ArrayList conferencesForGroup = groupRepository.getConferencesForGroup(activeGroupGuid);
        Iterator it = conferencesForGroup.iterator();
        while (it.hasNext()) {
            ChatMessageInfo chatMessageInfo = (ChatMessageInfo) it.next();
            String slug = chatMessageInfo.slug;
            Looper mainLooper = Looper.getMainLooper();
            new Handler(mainLooper);
            context.getApplicationContext();
            Intrinsics.checkNotNull(MKApp.di);
            new HashMap<>();
            String prefsName = StringUtils.concat("config_", slug);
            EncryptedPrefs conferencePrefs = new EncryptedPrefs(prefsName, false);
            // Clears this conference's own "config_" plus slug preference file.
            conferencePrefs.getPrefs().edit().clear().apply();
            StringBuilder conferenceTopic = UrlBuilder.start(slug, "__");
            MKApp app5 = MKApp.di;
            Intrinsics.checkNotNull(app5);
            String topic = conferenceTopic.append((String) app5.getSession().language).toString();
            PushHelper.subscribeTopicBoth(topic);
            // Fixed topic names are the slug plus a suffix; for slug "conf" they are
            // "conf_general" and "conf_chat", and the wall topic adds the session language, such
            // as "conf_wall_en".
            PushHelper.subscribeTopicBoth(slug + "_general");
            PushHelper.subscribeTopicBoth(slug + "_chat");
            MKApp app6 = MKApp.di;
            Intrinsics.checkNotNull(app6);
            PushHelper.subscribeTopicBoth(slug + "_wall_" + (String) app6.getSession().language);
            MKApp app7 = MKApp.di;
            Intrinsics.checkNotNull(app7);
            String conferenceId = (String) app7.getSession().language;
            AgendaDatabase agendaDatabase = new AgendaDatabase(context, slug, conferenceId);
            // Settings are copied into a list and the database is closed before the loop, so each
            // setting topic is built from data already in memory.
            ArrayList allSettings = agendaDatabase.getAllSettings();
            agendaDatabase.close();
            Iterator it2 = allSettings.iterator();
            while (it2.hasNext()) {
                NotificationTag pushSetting = (NotificationTag) it2.next();
                StringBuilder settingTopic = UrlBuilder.start(slug, "_").append(pushSetting.name).append("_");
                MKApp app8 = MKApp.di;
                Intrinsics.checkNotNull(app8);
                String settingTopicName = settingTopic.append((String) app8.getSession().language).toString();
                PushHelper.subscribeTopicBoth(settingTopicName);
            }
            String config = UserApi.readUserConfig(slug);
            JSONArray groups = null;
            if (!TextUtils.isEmpty(config)) {
                try {
                    JSONObject user = new JSONObject(config).optJSONObject("user");
                    if (user != null) {
                        groups = user.optJSONArray("groups");
                        if (groups == null) {
                            groups = new JSONArray();
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Each group with its slug produces one topic that ends with the session language; an
            // empty or missing groups array skips this step.
            if (groups != null && groups.length() > 0) {
                for (int index = 0; index < groups.length(); index++) {
                    JSONObject group = groups.optJSONObject(index);
                    if (group != null) {
                        StringBuilder groupTopic = UrlBuilder.start(slug, "_").append(group.optString("slug")).append("_");
                        MKApp groupApp = MKApp.di;
                        Intrinsics.checkNotNull(groupApp);
                        String groupTopicName = groupTopic.append((String) groupApp.getSession().language).toString();
                        PushHelper.subscribeTopicBoth(groupTopicName);
                    }
                }
            }
        }
        // Clears every preference file in the app's shared_prefs folder whose name does not
        // contain "com.google". The name is cut at its last dot, so "config_conf.xml" opens as
        // "config_conf".
        String dataDir = context.getApplicationInfo().dataDir;
        File[] listFiles = new File(dataDir, "shared_prefs").listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                String name = file.getName();
                if (!name.contains("com.google")) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences(name.substring(0, name.lastIndexOf(".")), 0);
                    sharedPreferences.edit().clear().apply();
                }
            }
        }
        // The cache directory's parent is the app's data directory; every entry in it except "lib"
        // is passed to the helper below.
        String parent = context.getCacheDir().getParent();
        File file2 = new File(parent);
        if (file2.exists()) {
            String[] list = file2.list();
            for (String fileName : list) {
                if (!fileName.equals("lib")) {
                    File file3 = new File(file2, fileName);
                    com.bumptech.glide.c_2.m(file3, false);
                }
            }
        }
        // Resets the repository's active state in memory and in its preferences, then saves the
        // session with whatever conference the repository still reports, or null.
        groupRepository.activeConference = null;
        groupRepository.activeGroup = null;
        groupRepository.clearPreferences();
        ChatMessageInfo activeConferenceCached = groupRepository.getActiveConferenceCached();
        MKApp app9 = MKApp.di;
        Intrinsics.checkNotNull(app9);
        app9.getSession().save(context, activeConferenceCached != null ? activeConferenceCached.slug : null);
        MKApp app10 = MKApp.di;
        Intrinsics.checkNotNull(app10);
        ((ActivityDatabase) app10.getActivitySync().database).clearAllTables();
        // Both activity version keys are passed to saveIfNewer with maxVersion 0, so the activity
        // data does not keep its old version after the tables are cleared.
        JsonParser jsonParser = new JsonParser();
        jsonParser.versionKey = "ACTIVITY_CATEGORY_VERSION";
        jsonParser.maxVersion = 0;
        ApiClient.saveIfNewer(jsonParser);
        JsonParser jsonParser2 = new JsonParser();
        jsonParser2.versionKey = "ACTIVITY_VERSION";
        jsonParser2.maxVersion = 0;
        ApiClient.saveIfNewer(jsonParser2);
        // The surviving values are written only now, after all the clearing above, so the sweeps
        // cannot remove them again.
        EncryptedPrefs encryptedPrefs4 = new EncryptedPrefs("publicConfig", false);
        encryptedPrefs4.putString("uuid", uuid);
        prefs.putString("pin", pin);
        prefs.putString("salt", salt);
        // Toasts run on the main handler. Modes 1 and 2 post one toast variant and mode 3 the
        // other; any other mode, or a call with no user logged in, shows nothing.
        if (isLoggedIn) {
            Handler handler = this.mainHandler;
            if (mode == 1 || mode == 2) {
                handler.post(new ToastRunnable(this, 0));
            }
            if (mode == 3) {
                handler.post(new ToastRunnable(this, 1));
            }
        }
        // Listeners registered for this local action learn that logout has finished; it is sent in
        // every mode.
        Intent intent = new Intent("mmlogin-event-logout");
        LocalBroadcast.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Posts {"device_token": token} to the base URL's /logout.json. A put failure is only printed,
     * and the request is sent anyway.
     */
    public final void logoutDevice(String deviceToken, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device_token", deviceToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String apiUrl = (String) StringUtils.getEndpoints(MKApp.di).baseUrl;
        StringBuilder append = new StringBuilder().append(apiUrl).append("/logout.json");
        String buildLangUuidQuery = ApiClient.buildLangUuidQuery();
        postJson(append.append(buildLangUuidQuery).toString(), jsonObject).enqueue(new app.core.ApiCallback(this, callback, 1));
    }

    /**
     * Does nothing when logged out or when there is no AppConfig. Otherwise it fetches the user
     * with tags when force is set or at least 420000 ms (7 minutes) have passed since
     * userConfLastRefresh.
     */
    public final void refreshUserConfig(UserActivityHolder callback, boolean force) {
        if (isLoggedIn()) {
            MKApp app = MKApp.di;
            Intrinsics.checkNotNull(app);
            AppConfig app2 = app.getAppConfig();
            if (app2 != null) {
                long lastRefresh = app2.getLongPref("userConfLastRefresh");
                // Example: a refresh 400000 ms ago stays below the limit and is skipped unless
                // force is true; at 420000 ms or more it runs.
                if (System.currentTimeMillis() - lastRefresh >= 420000L || force) {
                    fetchUserWithTags(new ArrayCallback(6, callback));
                }
            }
        }
    }

    /**
     * type 0 sends the value as email to /api/1/email/reset-password.json; any other type sends it
     * as phone to /api/1/sms/reset-password.json. Both bodies include the current group guid, and
     * the callback gets type and value back.
     */
    public final void resetPassword(int type, String value, SubmitCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String typeStr = "email";
        try {
            if (type == 0) {
                jsonObject.put("email", value);
            } else {
                jsonObject.put("phone", value);
            }
            jsonObject.put("guid", GroupRepository.getCurrentGroupGuid(true));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringBuilder append = new StringBuilder();
        String webUrl = (String) StringUtils.getEndpoints(MKApp.di).webUrl;
        append.append(webUrl).append("/api/1/").append(type != 0 ? "sms" : typeStr)
                .append("/reset-password.json").append(ApiClient.buildLangUuidQuery());
        postJson(append.toString(), jsonObject).enqueue(new LaunchBlock(this, callback, type, value, 4));
    }

    /**
     * Posts a push token registration. The argument named type goes out as group_id and topic as
     * conference, and device_type is always "android" with a fixed app version string. The
     * callback object enqueued here holds this client, the caller's callback and every request
     * argument, so the response handler has them all.
     */
    public final void registerPushToken(String deviceToken, String addedToken, String type, String topic, String language, ApiCallback callback) {
        StringBuilder sb2 = new StringBuilder();
        String apiUrl = (String) StringUtils.getEndpoints(MKApp.di).baseUrl;
        String format = KeyBuilder.buildUrl(sb2, apiUrl, "/push.json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device_token", deviceToken);
            jsonObject.put("new_device_token", addedToken);
            jsonObject.put("group_id", type);
            jsonObject.put("conference", topic);
            jsonObject.put("language", language);
            jsonObject.put("device_type", "android");
            jsonObject.put("app_version", "2025.5.4");
        } catch (JSONException e) {
        }
        Call postJson = postJson(format, jsonObject);
        CrashlyticsController pushCallback = new CrashlyticsController();
        pushCallback.indexes = this;
        pushCallback.fileRoot = callback;
        pushCallback.key = deviceToken;
        pushCallback.config = addedToken;
        pushCallback.rootDir = type;
        pushCallback.segments = topic;
        pushCallback.counters = language;
        postJson.enqueue(pushCallback);
    }

    /**
     * Sends the profile as a multipart form to the base URL's /user.json. A new photo file gets a
     * random UUID name ending in .jpeg, and delete adds a "photo" part with value "-1". When a
     * file and delete are both given, the form carries both parts.
     */
    public final void updateProfile(UserApiCallback userApiCallback, CurrentUser profile, File file, boolean delete) {
        okhttp3.MultipartBody.Builder multipartBody = new okhttp3.MultipartBody.Builder();
        multipartBody.setType(MultipartBody.FORM);
        multipartBody.addFormDataPart("nick", profile.nick);
        multipartBody.addFormDataPart("contactEmail", profile.contactEmail);
        multipartBody.addFormDataPart("firstName", profile.firstName);
        multipartBody.addFormDataPart("lastName", profile.lastName);
        multipartBody.addFormDataPart("title", profile.title);
        multipartBody.addFormDataPart("company", profile.company);
        multipartBody.addFormDataPart("bio", profile.bio);
        multipartBody.addFormDataPart("socialFacebook", profile.socialFacebook);
        multipartBody.addFormDataPart("socialTwitter", profile.socialTwitter);
        multipartBody.addFormDataPart("socialLinkedin", profile.socialLinkedin);
        multipartBody.addFormDataPart("socialYouTube", profile.socialYouTube);
        multipartBody.addFormDataPart("socialInstagram", profile.socialInstagram);
        multipartBody.addFormDataPart("socialXing", profile.socialXing);
        multipartBody.addFormDataPart("socialEndomondo", profile.socialEndomondo);
        multipartBody.addFormDataPart("contactPhone", profile.contactPhone);
        if (file != null) {
            String photoName = UUID.randomUUID().toString() + ".jpeg";
            MediaType mediaType = com.bumptech.glide.d_2.I("image/jpeg");
            multipartBody.addFormDataPart("photo", photoName, okhttp3.RequestBody.create(file, mediaType));
        }
        if (delete) {
            multipartBody.addFormDataPart("photo", "-1");
        }
        String url = (String) StringUtils.getEndpoints(MKApp.di).baseUrl + "/user.json" + ApiClient.buildLangUuidQuery();
        Call request = postMultipart(url, multipartBody);
        // The holder carries the client, callback, profile, file and delete flag, so the response
        // handler can reach the submitted data.
        CacheHolder holder = new CacheHolder(0);
        holder.client = this;
        holder.callback = userApiCallback;
        holder.profile = profile;
        holder.photoFile = file;
        holder.deletePhoto = delete;
        request.enqueue(holder);
    }

    /**
     * Posts the given JSON to the API URL's /user.json; the same object is attached to the
     * callback, so the handler can see what was sent.
     */
    public final void updateUser(JSONObject object, ResultCallback callback) {
        String apiUrl = (String) StringUtils.getEndpoints(MKApp.di).apiUrl;
        StringBuilder append = new StringBuilder().append(apiUrl).append("/user.json");
        String buildLangUuidQuery = ApiClient.buildLangUuidQuery();
        app.core.ApiCallback answer = new app.core.ApiCallback(this, callback, 0);
        answer.object = object;
        postJson(append.append(buildLangUuidQuery).toString(), object).enqueue(answer);
    }

    /**
     * Sends one action object whose four keys each get 1 when the matching profile field is
     * non-empty and 0 otherwise. For example, a photo and email with no bio or phone gives
     * {"15":1,"16":0,"17":1,"18":0}.
     */
    public final void sendProfileGamification(ResultCallback callback) {
        CurrentUser profile = UserApi.getProfile();
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("15", !TextUtils.isEmpty(profile.photo) ? 1 : 0);
            jsonObject.put("16", !TextUtils.isEmpty(profile.bio) ? 1 : 0);
            jsonObject.put("17", !TextUtils.isEmpty(profile.contactEmail) ? 1 : 0);
            jsonObject.put("18", !TextUtils.isEmpty(profile.contactPhone) ? 1 : 0);
            jsonArray.put(jsonObject);
        } catch (Exception exception) {
            // If getProfile returned null, the first field read throws inside this try, the catch
            // prints it, and an empty array is sent.
            exception.printStackTrace();
        }
        sendGamificationActions(jsonArray, callback);
    }

    /**
     * Posts nick, current and new passwords to the base URL's /user.json, the same path fetchUser
     * reads with GET. All three values go to the callback.
     */
    public final void changePassword(String nick, String oldPassword, String newPassword, UserApiCallback userApiCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nick", nick);
            jsonObject.put("current", oldPassword);
            jsonObject.put("new", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String baseUrl = StringUtils.getEndpoints(MKApp.di).baseUrl;
        String url = baseUrl + "/user.json";
        String query = ApiClient.buildLangUuidQuery();
        postJson(url + query, jsonObject).enqueue(new RequestBuilder(this, userApiCallback, nick, oldPassword, newPassword));
    }

    /**
     * Posts {"status": bool} to the API URL's /change-public.json; isPublic reads the flag locally
     * from the stored config, not from this call's result.
     */
    public final void changePublicStatus(boolean status, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String apiUrl = StringUtils.getEndpoints(MKApp.di).apiUrl;
        String url = apiUrl + "/change-public.json";
        String buildLangUuidQuery = ApiClient.buildLangUuidQuery();
        StringBuilder append = new StringBuilder().append(url);
        postJson(append.append(buildLangUuidQuery).toString(), jsonObject).enqueue(new app.core.ApiCallback(this, callback, 2));
    }

    /**
     * Posts code and guid to the fixed secured check path under the web URL; both values are
     * handed on to the ApiError callback.
     */
    public final void checkSecurityCode(String code, String guid, ApiResultHandler callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("guid", guid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String webUrl = (String) StringUtils.getEndpoints(MKApp.di).webUrl;
        StringBuilder append = new StringBuilder().append(webUrl).append("/api/1/secured/check-security-code.json");
        String buildLangUuidQuery = ApiClient.buildLangUuidQuery();
        StringBuilder append1 = append.append(buildLangUuidQuery);
        postJson(append1.toString(), jsonObject).enqueue(new ApiError(this, callback, code, guid, 23));
    }

    /**
     * path becomes its own URL segment: path "abc" gives webUrl +
     * "/api/1/secured/abc/check-security-code.json". Only the code goes in the body.
     */
    public final void checkSecurityCodeWithPath(String code, String path, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String webUrl = (String) StringUtils.getEndpoints(MKApp.di).webUrl;
        StringBuilder append = new StringBuilder().append(webUrl).append("/api/1/secured/").append(path).append("/check-security-code.json");
        String buildLangUuidQuery = ApiClient.buildLangUuidQuery();
        StringBuilder append1 = append.append(buildLangUuidQuery);
        postJson(append1.toString(), jsonObject).enqueue(new ApiError(this, callback, code, path, 24));
    }

    /**
     * Posts the new password to the base URL's /forced-password-change.json, and the password is
     * also handed to the callback.
     */
    public final void forcePasswordChange(String password, RequestCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String baseUrl = StringUtils.getEndpoints(MKApp.di).baseUrl;
        String url = baseUrl + "/forced-password-change.json";
        String buildLangUuidQuery = ApiClient.buildLangUuidQuery();
        postJson(url + buildLangUuidQuery, jsonObject).enqueue(new app.callback.ApiCallback(this, callback, password, 29));
    }

    /**
     * Posts the array to the API URL's /gamification-array.json, and the callback keeps the
     * original array.
     */
    public final void sendGamificationActions(JSONArray array, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The array is stored as its JSON text, so "actions" holds a string such as
            // "[{\"15\":1}]" rather than a nested array.
            jsonObject.put("actions", array.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = StringUtils.getEndpoints(MKApp.di).apiUrl + "/gamification-array.json";
        postJson(url + ApiClient.buildLangUuidQuery(), jsonObject).enqueue(new app.callback.ApiCallback(this, callback, array, 28));
    }

    /**
     * The context goes to ApiClient, and logoutUser later reads it from there to reach system
     * services, files and preferences.
     */
    public UserApi(Context context) {
        super(context);
    }
}
