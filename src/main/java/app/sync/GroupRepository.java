/*
 * Fronts the local group database and the remote conference-group endpoint. Reads go through
 * GroupDatabase and are cached in activeGroup and activeConference. The setters refresh these
 * caches by re-querying after they write the active tables, and the clear methods reset them to
 * null. The slug and security mode of the active conference are mirrored into the groupManager
 * preferences, and removed whenever the active conference is cleared. Network fetches build a
 * versioned conference-group.json URL for a group and enqueue it with a callback object.
 */
package app.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.callback.ApiCallback;
import handlers.RequestHandler;
import okhttp3.Call;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import pl.elnobex.mkonferencja.model.ConferenceGroup;
import pl.elnobex.mkonferencja.MKApp;
import text.StringFormatter;
import app.ui2.SplashLoadCallback;
import app.ui2.SplashLoadCallback2;
import urls.UrlBuilder;

public final class GroupRepository extends ApiClient {

    public final GroupDatabase database;

    /**
     * Holds activeSlug and activeMode for the currently active conference.
     */
    public final EncryptedPrefs prefs = new EncryptedPrefs("groupManager", false);

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Filled lazily by getActiveGroupCached; null means either not loaded yet or no active group.
     */
    public ConferenceGroup activeGroup = null;

    public ChatMessageInfo activeConference = null;

    public GroupRepository(MKApp app) {
        super(app);
        this.database = new GroupDatabase(this, app);
    }

    /**
     * Marks groupGuid active in the repository, then saves the slug of the passed conference to
     * the active config, or null when none is passed.
     */
    public static void selectGroup(Context context, String groupGuid, ChatMessageInfo group) {
        MKApp app = MKApp.instance;
        app.getGroupRepository().setActiveGroup(groupGuid);
        MKApp app2 = MKApp.instance;
        app2.getActiveConfig().save(context, group != null ? group.slug : null);
    }

    /**
     * Example: an active guid "ab-cd" gives "abcd" when dashes are dropped. With no active group
     * the result is the empty string, never null.
     */
    public static String getCurrentGroupGuid(boolean groupWithoutDash) {
        MKApp app = MKApp.instance;
        ConferenceGroup group = app.getGroupRepository().getActiveGroupCached();
        if (group != null) {
            if (groupWithoutDash) {
                return group.guid.replace("-", "");
            }
            return group.guid;
        }
        return "";
    }

    public final Call fetchConferenceGroup(String groupGuid, ResultListener listener) {
        String guid;
        // The request path uses the guid without dashes, while the callback receives both the
        // original and the stripped form.
        if (groupGuid.contains("-")) {
            guid = groupGuid.replace("-", "");
        } else {
            guid = groupGuid;
        }
        Locale locale = Locale.getDefault();
        StringBuilder builder = new StringBuilder("https://events.example/api/");
        MKApp app = MKApp.instance;
        app.getActiveConfig();
        MKApp app2 = MKApp.instance;
        // Path order: the active config version, then the dashless guid, then
        // conference-group.json with the device language as the lang parameter.
        StringFormatter.appendAll(builder, (String) app2.getActiveConfig().version, "/", guid, "/conference-group.json?lang=");
        Call request = getRequest(builder.append(locale.getLanguage()).toString());
        request.enqueue(new RequestHandler(this, listener, groupGuid, guid, 19));
        return request;
    }

    public final ArrayList getGroups() {
        int stable = GroupDatabase.STABLE;
        SQLiteOpenHelper helper = this.database;
        ArrayList arrayList = new ArrayList();
        // Groups come back sorted by name, ignoring case; readGroup needs the rowID alias.
        Cursor rawQuery = helper.getReadableDatabase().rawQuery("SELECT *, groups.rowid as rowID FROM groups ORDER BY NAME COLLATE NOCASE ASC", null);
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            arrayList.add(GroupDatabase.readGroup(rawQuery));
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Drops the active conference selection from the table, the cache and the preferences, but
     * keeps the init_conferences rows.
     */
    public final void clearActiveConference() {
        int stable = GroupDatabase.STABLE;
        this.database.getWritableDatabase().delete("active_conferences", null, null);
        this.activeConference = null;
        clearPreferences();
    }

    public final void setActiveConference(String groupGuid, String slug) {
        int stable = GroupDatabase.STABLE;
        GroupDatabase groupDatabase = this.database;
        SQLiteDatabase writableDatabase = groupDatabase.getWritableDatabase();
        // Deleting first keeps active_conferences to a single row, so the join in
        // getActiveConference sees only this selection.
        writableDatabase.delete("active_conferences", null, null);
        ContentValues contentValues = new ContentValues();
        contentValues.put("active", 1);
        contentValues.put("groupGuid", groupGuid);
        contentValues.put("slug", slug);
        writableDatabase.replace("active_conferences", null, contentValues);
        // The selection is re-read through the join, so the cache is null when no conferences row
        // has this slug and group. In that case the preferences keep their previous values.
        ChatMessageInfo conference = GroupDatabase.getActiveConference(groupDatabase);
        this.activeConference = conference;
        if (conference != null) {
            String activeSlug = conference.slug;
            EncryptedPrefs encryptedPrefs = this.prefs;
            encryptedPrefs.putString2("activeSlug", activeSlug);
            encryptedPrefs.putInt2(conference.securityMode, "activeMode");
        }
    }

    public final void setActiveGroup(String groupGuid) {
        int stable = GroupDatabase.STABLE;
        GroupDatabase groupDatabase = this.database;
        SQLiteDatabase writableDatabase = groupDatabase.getWritableDatabase();
        writableDatabase.delete("active_groups", null, null);
        ContentValues contentValues = new ContentValues();
        contentValues.put("active", 1);
        contentValues.put("guid", groupGuid);
        writableDatabase.replace("active_groups", null, contentValues);
        // Null when the guid is not present in groups, since the lookup joins the two tables.
        this.activeGroup = GroupDatabase.getActiveGroup(groupDatabase);
    }

    public final void refreshGroups(ArrayList groups, boolean force) {
        int[] counter = {0};
        for (int i = 0; i < groups.size(); i++) {
            ConferenceGroup group = (ConferenceGroup) groups.get(i);
            // A group is refetched when its timestamp is more than 1,800,000 ms (30 minutes) old,
            // or when force is set. For example, a timestamp 31 minutes back qualifies and one 29
            // minutes back does not. The one-element counter array is shared by every callback
            // created in this pass.
            if (System.currentTimeMillis() - group.lastTimestampGroup > 1800000L || force) {
                fetchConferenceGroup(group.guid, new SplashLoadCallback2(this, counter, groups));
            }
        }
    }

    public final void fetchGroup(String groupGuid, SplashLoadCallback result) {
        Locale locale = Locale.getDefault();
        // Six-digit numeric codes go to the demo server, five-character codes starting with '-' to the development server.
        String baseUrl = groupGuid.length() == 6 && groupGuid.matches("\\d+") ? "https://demo.events.example" : "https://events.example";
        String guid;
        // Example: "-ab12" is sent as "ab12" to the development server, while "123456" goes
        // unchanged to the demo server. No code passes both tests, because they require lengths 6
        // and 5.
        if (groupGuid.length() == 5 && groupGuid.charAt(0) == '-') {
            guid = groupGuid.replace("-", "");
            baseUrl = "https://dev.events.example";
        } else {
            guid = groupGuid;
        }
        StringBuilder builder = UrlBuilder.start(baseUrl, "/api/");
        MKApp app = MKApp.instance;
        StringFormatter.appendAll(builder, (String) app.getActiveConfig().version, "/", guid, "/conference-group.json?lang=");
        // Unlike fetchConferenceGroup, this returns no Call and the callback gets only the code as
        // passed in.
        getRequest(builder.append(locale.getLanguage()).toString()).enqueue(new ApiCallback(this, result, groupGuid, 7));
    }

    public final void clearActive() {
        int stable = GroupDatabase.STABLE;
        SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
        // Also clears init_conferences, which clearActiveConference leaves in place.
        writableDatabase.delete("active_conferences", null, null);
        writableDatabase.delete("init_conferences", null, null);
        this.activeConference = null;
        clearPreferences();
    }

    public final void clearPreferences() {
        EncryptedPrefs encryptedPrefs = this.prefs;
        encryptedPrefs.remove2("activeSlug");
        encryptedPrefs.remove2("activeMode");
    }

    public final ChatMessageInfo getActiveConferenceCached() {
        // A null cache triggers a query on every call for as long as no conference is active.
        if (this.activeConference == null) {
            this.activeConference = GroupDatabase.getActiveConference(this.database);
        }
        return this.activeConference;
    }

    /** The group the active event was chosen from; the active group while no event is active. */
    public final ConferenceGroup getActiveConferenceGroup() {
        ChatMessageInfo conference = getActiveConferenceCached();
        if (conference != null) {
            // Scans all groups for the one whose guid equals the conference's groupGuid. If none
            // matches, it falls back exactly as when no conference is active.
            for (Object group : getGroups()) {
                if (TextUtils.equals(((ConferenceGroup) group).guid, conference.groupGuid)) {
                    return (ConferenceGroup) group;
                }
            }
        }
        return getActiveGroupCached();
    }

    public final ConferenceGroup getActiveGroupCached() {
        ConferenceGroup group = this.activeGroup;
        // Also reloads when the cached group has an empty slug, so a partially filled object is
        // replaced by the stored row.
        if (group == null || TextUtils.isEmpty(group.slug)) {
            this.activeGroup = GroupDatabase.getActiveGroup(this.database);
        }
        return this.activeGroup;
    }

    public final ArrayList getConferences() {
        int stable = GroupDatabase.STABLE;
        // Returns all conferences of every group, with no filter and no ordering.
        Cursor cursor = this.database.getReadableDatabase().rawQuery("SELECT * FROM conferences LEFT JOIN init_conferences ON conferences.slug = init_conferences.islug AND conferences.groupGuid = init_conferences.igroupGuid", null);
        cursor.moveToFirst();
        ArrayList arrayList = new ArrayList();
        while (!cursor.isAfterLast()) {
            arrayList.add(GroupDatabase.readConference(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return arrayList;
    }

    public final ChatMessageInfo findConferenceBySlug(String slug) {
        boolean empty = TextUtils.isEmpty(slug);
        ChatMessageInfo conference = null;
        // An empty or null slug returns null without touching the database.
        if (empty) {
            return null;
        }
        int stable = GroupDatabase.STABLE;
        // With no wildcards, LIKE acts as an ASCII case-insensitive equality, though a % or _
        // inside slug would still match as a wildcard. LIMIT 1 makes the loop read at most one
        // row.
        Cursor cursor = this.database.getReadableDatabase().rawQuery("SELECT * FROM conferences LEFT JOIN init_conferences ON conferences.slug = init_conferences.islug AND conferences.groupGuid = init_conferences.igroupGuid WHERE slug LIKE ? LIMIT 1", new String[]{slug});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            conference = GroupDatabase.readConference(cursor);
            cursor.moveToNext();
        }
        cursor.close();
        return conference;
    }

    /**
     * Sorted and filtered as picked in the event switcher's settings dialog (events_order: 0, the
     * default, newest first; 1 oldest first; past conferences left out once "Hide past events"
     * clears events_show_old).
     */
    public final ArrayList getConferencesForGroup(String groupGuid) {
        EncryptedPrefs prefs = new EncryptedPrefs("publicConfig", false);
        // The defaults apply when nothing is stored: newest first, with past events included.
        return GroupDatabase.getConferences(this.database, groupGuid, prefs.getInt2(0, "events_order"), prefs.getBoolean2("events_show_old", true));
    }
}
