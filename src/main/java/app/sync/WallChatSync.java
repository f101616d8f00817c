/*
 * Talks to the conference backend for the wall, chat and activity features and mirrors the
 * responses into local databases. The scoped constructor opens a chat, wall or activity database
 * for one scope. The app-only constructor instead holds a main-thread Handler and a global
 * EncryptedPrefs, so the two Object fields change meaning with the constructor, and every method
 * casts them to the type it expects. Request methods build URLs from config values and stored
 * version counters, enqueue an OkHttp call and pass the response to a callback class. The static
 * sync and save methods take parsed JSON, split records into saved and deleted sets by status,
 * write them, and collect the highest record version and its key in a JsonParser.
 */
package app.sync;

import app.ui2.WallCallback;
import app.ui2.RequestCallback;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.screens.ResponseHandler;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.manager.ActivityDatabase;
import pl.elnobex.mkonferencja.manager.wall.WallDatabase;

import com.bumptech.glide.d_2;

import app.auth.AuthToken;
import app.callback.ApiCallback;
import app.callback.DataCallback;
import app.chat.ChatDatabase;
import app.chat.ChatMessage;
import app.chat.ChatRoom;
import app.network.ApiError;
import app.conference.query.ProductQueryFunction;
import app.config.ConfigProvider;
import app.core.MultiTypeHolder;
import app.core.ResultCallback;
import app.core.UserApi;
import app.database.DatabaseBuilder;
import app.dbfactory.Databases;
import app.dbtasks.DbCalls;
import app.gradient.TypedHolder;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import app.messages.IdsResponseHandler;
import app.model.Activity2;
import app.model.ActivityCategory;
import dao.ActivityCategoryTable;
import dao.ActivityTable;
import app.model.ActivityWriteTask;
import app.model.CategoryWriteTask;
import pl.elnobex.mkonferencja.model.CurrentUser;
import pl.elnobex.mkonferencja.model.FileInfo;
import app.model.WallComment;
import app.core.RequestBuilder;
import okhttp3.Call;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.versioning.JsonParser;
import app.wallsync.WallSyncTask;

/**
 * Requests go through the inherited helpers postJson, getRequest, postMultipart, getConfigInt and
 * buildLangUuidQuery, and the constructor's context also comes from ApiClient.
 */
public final class WallChatSync extends ApiClient {
    public static boolean initialized = false;
    /**
     * Process-wide cache shared by every instance. getCredentials fills it on the first read that
     * finds an access token and clears it when the stored access token is empty.
     */
    public static AuthToken cachedCredentials = null;

    /**
     * Holds a ChatDatabase, WallDatabase or ActivityDatabase for the scoped constructor, or a
     * main-thread Handler for the app-only one. A method that casts it to another store type
     * throws ClassCastException, so wall methods need kind 3, chat methods kind 1 and activity
     * methods any other kind.
     */
    public final Object database;
    /**
     * Holds the scope string for scoped instances, used in database names and version keys, and
     * the EncryptedPrefs that getCredentials reads for the app-only instance.
     */
    public final Object scope;

    // kind: 1 = chat store, 3 = wall store, anything else = activity store
    public WallChatSync(MKApp app, String scope, int kind) {
        super(app);
        switch (kind) {
            case 1:
                this.scope = scope;
                database = new ChatDatabase(context, this);
                return;
            case 3:
                {
                    this.scope = scope;
                    // Registers the migration from schema 3 to 4. The file name is the scope
                    // prefixed with wall_, so each scope gets its own database; scope abc opens
                    // wall_abc.
                    DatabaseMigration[] migrations = {new DatabaseMigration(3, 4)};
                    DatabaseBuilder builder = Databases.databaseBuilder(context, WallDatabase.class, "wall_" + scope);
                    builder.addMigrations(migrations);
                    database = (WallDatabase) builder.build();
                    return;
                }
            default:
                {
                    DatabaseMigration[] laterMigrations = new DatabaseMigration[1];
                    DatabaseMigration[] firstMigrations = new DatabaseMigration[1];
                    // Both migrations are built with this instance and an index, 0 then 1, and are
                    // added in that order. The file is named activity_ plus the scope.
                    firstMigrations[0] = new DatabaseMigration(this, 0);
                    DatabaseMigration migration = new DatabaseMigration(this, 1);
                    this.scope = scope;
                    DatabaseBuilder builder = Databases.databaseBuilder(app, ActivityDatabase.class, "activity_" + scope);
                    // Permits queries on the main thread; getActivities returns its rows
                    // synchronously to whatever thread calls it.
                    builder.allowMainThread = true;
                    laterMigrations[0] = migration;
                    builder.addMigrations(firstMigrations);
                    builder.addMigrations(laterMigrations);
                    database = (ActivityDatabase) builder.build();
                    return;
                }
        }
    }

    public WallChatSync(MKApp app) {
        super(app);
        // This instance has no database. The handler targets the main thread and the prefs named
        // global are what getCredentials reads.
        this.database = new Handler(Looper.getMainLooper());
        this.scope = new EncryptedPrefs("global", true);
    }

    public void registerActivity(int activityId, final ResultCallback listener) {
        String endpoint = (String) ConfigProvider.get(MKApp.instance).apiUrl + "/activity/register.json" + buildLangUuidQuery();
        JSONObject body = new JSONObject();
        JSONArray array = new JSONArray();
        array.put(activityId);
        try {
            // The id is wrapped in a one-element array and sent as that array's text, so id 15
            // gives the string [15] under activities rather than a nested array; a JSONException
            // is only printed and the request still goes out.
            body.put("activities", array.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postJson(endpoint, body).enqueue(new TypedHolder(this, listener, activityId, 7));
    }

    public Call fetchActivities(final RequestCallback listener) {
        StringBuilder path = new StringBuilder();
        // The path carries the stored category, activity and participant versions in that order;
        // with 2, 8 and 4 it reads /2/8/4/activities-integrated.json, appended to activitiesUrl
        // rather than apiUrl.
        path.append("/");
        path.append(getConfigInt("ACTIVITY_CATEGORY_VERSION"));
        path.append("/");
        path.append(getConfigInt("ACTIVITY_VERSION"));
        path.append("/");
        path.append(getConfigInt("PARTICIPANTS_VERSION"));
        path.append("/activities-integrated.json");
        Call request = getRequest((String) ConfigProvider.get(MKApp.instance).activitiesUrl + path.toString() + buildLangUuidQuery());
        // The call is returned as well as enqueued, so the caller holds a handle to the running
        // request.
        request.enqueue(new DataCallback(7, this, listener, false));
        return request;
    }

    public Call fetchWall(final ResponseHandler listener) {
        StringBuilder path = new StringBuilder();
        // With wall, participants and tag versions 12, 3 and 5 the URL ends in
        // /wall/12/3/5/list-integrated.json followed by the language and UUID query.
        path.append(getConfigInt("WALL_VERSION"));
        path.append("/");
        path.append(getConfigInt("PARTICIPANTS_VERSION"));
        path.append("/");
        path.append(getConfigInt("TAG_VERSION"));
        path.append("/list-integrated.json");
        Call request = getRequest((String) ConfigProvider.get(MKApp.instance).apiUrl + "/wall/" + path.toString() + buildLangUuidQuery());
        request.enqueue(new MultiTypeHolder(this, 6, listener));
        return request;
    }

    public Call fetchWallEntry(int entryId, final ResultCallback listener) {
        // The handler receives only a weak reference, so the pending call does not keep the
        // listener reachable and the listener may be collected before the response arrives.
        final WeakReference weakReference = new WeakReference(listener);
        // The comments version is kept per entry under WALL_COMMENTS_VERSION plus the id, so entry
        // 42 reads WALL_COMMENTS_VERSION42, the same key form parseWallComment sets.
        String url = (String) ConfigProvider.get(MKApp.instance).apiUrl + "/wall/" + entryId + "/" + getConfigInt("WALL_VERSION") + "/" + getConfigInt("WALL_COMMENTS_VERSION" + entryId) + "/" + getConfigInt("PARTICIPANTS_VERSION") + "/" + getConfigInt("TAG_VERSION") + "/get-integrated.json" + buildLangUuidQuery();
        Call request = getRequest(url);
        request.enqueue(new TypedHolder(this, weakReference, entryId, 17));
        return request;
    }

    public Call fetchChatRooms(final JSONArray jsonArray, final ResultCallback listener) {
        JSONObject body = new JSONObject();
        // A null array sends an empty body. A non-object element makes optJSONObject return null,
        // the loop throws, the exception is printed and groups is left out of the body entirely.
        if (jsonArray != null) {
            try {
                JSONArray arr = new JSONArray();
                int count = jsonArray.length();
                for (int i = 0; i < count; i++) {
                    arr.put(jsonArray.optJSONObject(i).optInt("id"));
                }
                body.put("groups", arr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        StringBuilder path = new StringBuilder();
        // The rooms version key includes the scope, so each scope tracks its rooms separately,
        // matching the key parseChatRoom sets.
        int chatRoomsVersion = getConfigInt("CHAT_ROOMS_VERSION" + (String) scope);
        path.append(chatRoomsVersion);
        path.append("/");
        path.append(getConfigInt("PARTICIPANTS_VERSION"));
        path.append("/");
        path.append(getConfigInt("TAG_VERSION"));
        path.append("/rooms-integrated.json");
        // Rooms are fetched with a POST carrying the group ids, while messages use a GET; the
        // handler also receives the original groups array.
        Call request = postJson((String) ConfigProvider.get(MKApp.instance).apiUrl + "/chat/" + path.toString() + buildLangUuidQuery(), body);
        request.enqueue(new ApiCallback(this, listener, jsonArray, 20));
        return request;
    }

    /**
     * Applies a wall list response: entries go through one transaction, liked ids are flagged one
     * by one, then tags and users are saved. It returns false when the wall_entries check fails
     * and true otherwise, even if both transaction attempts threw.
     */
    public static boolean syncWall(final WallChatSync sync, final JSONObject meta) {
        int likedCount;
        boolean result = true;
        WallDatabase db = (WallDatabase) sync.database;
        JSONArray wallEntries = meta.optJSONArray("wall_entries");
        // Each element of wall_entries must be a JSON object, since parseWallEntry reads it
        // directly; objects without an id come back null and are skipped.
        if (!d_2.x(wallEntries)) {
            ArrayList<FileInfo> toSave = new ArrayList<>();
            ArrayList<FileInfo> toDelete = new ArrayList<>();
            JsonParser versions = new JsonParser();

            for (int i = 0; i < wallEntries.length(); i++) {
                JSONObject obj = wallEntries.optJSONObject(i);
                FileInfo item = parseWallEntry(obj, versions);

                if (item != null) {
                    // status "d" marks a deleted entry
                    if (TextUtils.equals(item.status, "d")) {
                        toDelete.add(item);
                    } else {
                        toSave.add(item);
                    }
                }
            }

            try {
                // Both lists and the version collector go to the task with mode 0; no saveIfNewer
                // call is made here, unlike in syncActivities.
                db.runInTransaction(new WallSyncTask(sync, toSave, toDelete, versions, 0));
            } catch (Exception ex) {
                // one retry, a second failure is ignored
                try {
                    db.runInTransaction(new WallSyncTask(sync, toSave, toDelete, versions, 0));
                } catch (Exception ignored) {
                }
            }
        }

        JSONArray entriesWithLikes = meta.optJSONArray("liked");
        if (!d_2.x(entriesWithLikes)) {
            // Listed ids get liked set to 1 with conflict algorithm 0. Rows not listed keep their
            // previous liked value, because nothing here resets it, and an id with no row changes
            // nothing.
            likedCount = entriesWithLikes.length();
            for (int index = 0; index < likedCount; index++) {
                int entryId = entriesWithLikes.optInt(index);
                // The writable handle is fetched for each id, and each update runs by itself
                // outside the entry transaction above.
                SupportSQLiteDatabase db2 = db.getOpenHelper().getWritableDatabase();
                ContentValues updates = new ContentValues();
                updates.put("liked", Integer.valueOf(1));
                db2.update("WallMessage", 0, updates, "id = ?", new String[]{"" + entryId});
            }
        }
        // Tags and participants are saved even when no wall entries were sent.
        ConferenceSync.saveTags(meta.optJSONArray("tags"));
        ConferenceSync.saveParticipants(sync, meta.optJSONArray("users"));

        if (d_2.x(wallEntries)) {
            result = false;
        }
        return result;
    }

    /**
     * Applies one entry's detail response: the entry row is saved or deleted directly, then its
     * comments are written in one transaction. Failures on the entry row are swallowed, but an
     * exception from the comment transaction reaches the caller.
     */
    public static void syncWallEntryAndComments(final WallChatSync sync, final int entryId, final JSONObject meta) {
        WallDatabase db;

        db = (WallDatabase) sync.database;
        // liked comes from the top level of the response, not from the entry object, and overrides
        // the parsed entry; a missing key gives false.
        boolean liked = meta.optBoolean("liked");

        JSONObject entryJson = meta.optJSONObject("wall_entry");
        if (entryJson != null) {
            FileInfo item = parseWallEntry(entryJson, new JsonParser());
            if (item != null) {
                item.liked = liked;
                try {
                    // Status d removes the row and any other status saves it, each through the DAO
                    // as a one-element array.
                    if (TextUtils.equals(item.status, "d")) {
                        db.wallMessageDao().delete(new FileInfo[]{item});
                    } else {
                        db.wallMessageDao().save(new FileInfo[]{item});
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        }

        JSONArray commentsJson = meta.optJSONArray("comments");
        if (commentsJson != null) {
            ArrayList<WallComment> changedComments = new ArrayList<>();
            ArrayList<WallComment> deletedComments = new ArrayList<>();
            JsonParser commentsVersion = new JsonParser();
            for (int i = 0; i < commentsJson.length(); i++) {
                JSONObject commentObj = commentsJson.optJSONObject(i);
                WallComment comment = parseWallComment(commentObj, commentsVersion);
                if (comment != null) {
                    // The version key was already built during parsing from the JSON
                    // wall_entry_id, so if that id differs from entryId the version lands under
                    // the other entry's key while the row is tied to entryId.
                    comment.wallId = entryId;
                    if (TextUtils.equals(comment.status, "d")) {
                        deletedComments.add(comment);
                    } else {
                        changedComments.add(comment);
                    }
                }
            }

            // Comments use task mode 1, where syncWall passes 0 for entries.
            db.runInTransaction(new WallSyncTask(sync, changedComments, deletedComments, commentsVersion, 1));
        }
        if ((entryJson == null || entryJson.length() <= 0) && commentsJson != null) {
            commentsJson.length();
        }
    }

    /**
     * Applies the integrated activities response in four steps: activities, then categories, then
     * registrations, then participants. Each of the first three is skipped when its key is missing
     * or not an array.
     */
    public static void syncActivities(final WallChatSync sync, final JSONObject json) {
        ActivityDatabase activityDb = (ActivityDatabase) sync.database;
        JSONArray activities = json.optJSONArray("activities");
        if (activities != null) {
            List<Activity2> changedActivities = new ArrayList<>();
            List<Activity2> deletedActivities = new ArrayList<>();
            JsonParser activityVersions = new JsonParser();
            for (int i = 0; i < activities.length(); i++) {
                JSONObject obj = activities.optJSONObject(i);
                Activity2 activity = parseActivity(obj, activityVersions);
                if (activity != null) {
                    if (TextUtils.equals(activity.status, "d")) {
                        deletedActivities.add(activity);
                    } else {
                        changedActivities.add(activity);
                    }
                }
            }

            // The highest activity version goes to saveIfNewer before any row is written, so
            // whatever it stores is not undone if a later write throws.
            saveIfNewer(activityVersions);
            ActivityTable activityTable = activityDb.activityDao();
            Activity2[] activityArray = changedActivities.toArray(new Activity2[0]);
            // The changed list goes with mode 1 and the deleted list with mode 0; saving runs
            // first, then deleting, each as a separate DbCalls.execute call.
            ActivityWriteTask saveTask = new ActivityWriteTask(activityTable, activityArray, 1);
            DbCalls.execute(activityTable.database, false, true, saveTask);

            activityTable = activityDb.activityDao();
            activityArray = deletedActivities.toArray(new Activity2[0]);
            ActivityWriteTask deleteTask = new ActivityWriteTask(activityTable, activityArray, 0);
            DbCalls.execute(activityTable.database, false, true, deleteTask);
        }

        JSONArray activityCategories = json.optJSONArray("activity_categories");
        if (activityCategories != null) {
            List<ActivityCategory> changedCategories = new ArrayList<>();
            List<ActivityCategory> deletedCategories = new ArrayList<>();
            JsonParser activityCategoryVersions = new JsonParser();
            for (int i = 0; i < activityCategories.length(); i++) {
                JSONObject obj = activityCategories.optJSONObject(i);
                ActivityCategory activityCategory = parseActivityCategory(obj, activityCategoryVersions);
                if (activityCategory != null) {
                    if (TextUtils.equals(activityCategory.status, "d")) {
                        deletedCategories.add(activityCategory);
                    } else {
                        changedCategories.add(activityCategory);
                    }
                }
            }

            saveIfNewer(activityCategoryVersions);
            ActivityCategoryTable catTable = activityDb.activityCategoryDao();
            ActivityCategory[] catArray = changedCategories.toArray(new ActivityCategory[0]);
            // For categories the flags run the other way: the changed list goes with mode 0 and
            // the deleted list with mode 1. Copying the activity flags here would swap saves and
            // deletes.
            CategoryWriteTask saveTask = new CategoryWriteTask(catTable, catArray, 0);
            DbCalls.execute(catTable.database, false, true, saveTask);

            catTable = activityDb.activityCategoryDao();
            catArray = deletedCategories.toArray(new ActivityCategory[0]);
            CategoryWriteTask deleteTask = new CategoryWriteTask(catTable, catArray, 1);
            DbCalls.execute(catTable.database, false, true, deleteTask);
        }

        JSONArray myActivities = json.optJSONArray("my_activities");
        if (myActivities != null) {
            // Each listed id gets registered set to 1. Registrations absent from the list are not
            // cleared, and ids with no row change nothing.
            for (int i = 0; i < myActivities.length(); i++) {
                int activityId = myActivities.optInt(i);
                SupportSQLiteDatabase db = activityDb.getOpenHelper().getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("registered", Integer.valueOf(1));
                db.update("Activity", 0, values, "id = ?", new String[]{"" + activityId});
            }
        }

        JSONArray users = json.optJSONArray("users");
        // Participants are saved even when the other sections are missing; a null users array is
        // passed on as is.
        ConferenceSync.saveParticipants(sync, users);
    }

    public void likeWallEntry(final FileInfo entry, final boolean like, final ResultCallback listener) {
        JSONObject body = new JSONObject();
        try {
            // The body carries the like flag plus device type and app version, and the handler
            // receives the same entry and flag.
            body.put("like", like);
            body.put("device_type", "android");
            body.put("app_version", "2025.5.4");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String endpoint = (String) ConfigProvider.get(MKApp.instance).apiUrl + "/wall/" + entry.id + "/like.json" + buildLangUuidQuery();
        postJson(endpoint, body).enqueue(new MessageHandler(this, listener, entry, like));
    }

    public void postComment(final int entryId, final String message, final WallCallback listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("message", message);
            body.put("device_type", "android");
            body.put("app_version", "2025.5.4");
            // comments_version sends the stored per-entry version, so for entry 42 it is read from
            // WALL_COMMENTS_VERSION42; the handler gets the entry id and the message text.
            int version = getConfigInt("WALL_COMMENTS_VERSION" + entryId);
            body.put("comments_version", version);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String endpoint = (String) ConfigProvider.get(MKApp.instance).apiUrl + "/wall/" + entryId + "/comment.json" + buildLangUuidQuery();
        postJson(endpoint, body).enqueue(new ApiError(this, listener, entryId, message, 6));
    }

    public void deleteComment(final int commentId, final WallCallback listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("device_type", "android");
            body.put("app_version", "2025.5.4");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Admin endpoints use serverUrl rather than apiUrl and put the session slug in the path;
        // slug conf and comment 7 give /api/1/admin/secured/conf/wall-comment/7/delete.json.
        String baseUrl = (String) ConfigProvider.get(MKApp.instance).serverUrl;
        MKApp instance = MKApp.instance;
        String user = (String) instance.getSession().slug;
        String endpoint = baseUrl + "/api/1/admin/secured/" + user + "/wall-comment/" + commentId + "/delete.json" + buildLangUuidQuery();
        postJson(endpoint, body).enqueue(new TypedHolder(this, listener, commentId, 18));
    }

    public ArrayList getActivities() {
        ActivityDatabase activityDb = (ActivityDatabase) this.database;
        ActivityTable table = activityDb.activityDao();
        // Runs the query function built with 28 through DbCalls on the activity DAO's database and
        // casts the result to a list. It needs an instance built for the activity store.
        ProductQueryFunction function = new ProductQueryFunction(28);
        Object result = DbCalls.execute(table.database, true, false, function);
        return (ArrayList) result;
    }

    public void fetchChatMessages(int roomId, int chatId, final ResultCallback listener) {
        StringBuilder path = new StringBuilder();
        path.append(roomId);
        path.append("/");
        path.append(chatId);
        path.append("/");
        // With room 3, chat 10 and versions 7, 2 and 1 the path reads
        // 3/10/7/2/1/messages-integrated.json under /chat/; the chat version key joins scope and
        // room id.
        int configInt = getConfigInt("CHAT_VERSION" + (String) scope + roomId);
        path.append(configInt);
        path.append("/");
        path.append(getConfigInt("PARTICIPANTS_VERSION"));
        path.append("/");
        path.append(getConfigInt("TAG_VERSION"));
        path.append("/messages-integrated.json");
        getRequest((String) ConfigProvider.get(MKApp.instance).apiUrl + "/chat/" + path.toString() + buildLangUuidQuery()).enqueue(new IdsResponseHandler(this, listener, roomId, chatId, 6));
    }

    public ChatRoom getChatRoom(int roomId) {
        ChatDatabase db = (ChatDatabase) this.database;
        Context context = db.context;
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        context.getApplicationContext();
        CurrentUser currentUser = UserApi.getProfile();
        SQLiteDatabase readableDb = db.getReadableDatabase();
        // The room row is read straight from SQLite and mapped by readChatRoom with the current
        // user's profile. With no matching row the cursor starts after the last row and null is
        // returned. If several rows matched, the last one read would win.
        Cursor cursor = readableDb.rawQuery("SELECT * FROM ChatRoom WHERE id = ?", new String[]{String.valueOf(roomId)});
        cursor.moveToFirst();
        ChatRoom room = null;
        while (!cursor.isAfterLast()) {
            room = db.readChatRoom(cursor, currentUser);
            cursor.moveToNext();
        }
        cursor.close();
        return room;
    }

    public AuthToken getCredentials() {
        EncryptedPrefs prefs = (EncryptedPrefs) this.scope;

        // The static cache is checked first, so once it is set, calls on any instance skip the
        // prefs.
        AuthToken token = cachedCredentials;
        if (token != null) {
            return token;
        }

        token = new AuthToken();
        // Both tokens default to an empty string when absent.
        String accessToken = prefs.getString("accessToken", "");
        token.accessToken = accessToken;
        String refreshToken = prefs.getString("refreshToken", "");
        token.refreshToken = refreshToken;

        // An empty access token means no credentials: null is returned and the cache is cleared,
        // so the next call reads the prefs again. A refresh token alone is not enough.
        if (TextUtils.isEmpty(token.accessToken)) {
            cachedCredentials = null;
            return null;
        }
        cachedCredentials = token;
        return token;
    }

    public void moderateWallEntry(final int entryId, final int action, final ResultCallback listener) {
        JSONObject body = new JSONObject();
        // Posts an empty body to the admin moderation path with the action as a path segment;
        // entry 42 with action 2 ends in /wall-entry/42/2/moderate.json. No language and UUID
        // query is appended, unlike the other calls.
        String baseUrl = (String) ConfigProvider.get(MKApp.instance).serverUrl + "/api/1/admin/secured/";
        MKApp instance = MKApp.instance;
        String user = (String) instance.getSession().slug;
        String url = baseUrl + user + "/wall-entry/" + entryId + "/" + action + "/moderate.json";
        postJson(url, body).enqueue(new IdsResponseHandler(this, listener, entryId, action, 9));
    }

    public void reportWallEntry(final FileInfo entry, final String message, final int targetId, final ResultCallback listener) {
        JSONObject body = new JSONObject();
        try {
            // message must not be null, since it is trimmed. A blank message is left out of the
            // body, and a targetId of zero or below leaves out comment.
            if (!TextUtils.isEmpty(message.trim())) {
                body.put("message", message.trim());
            }
            if (targetId > 0) {
                body.put("comment", targetId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String endpoint = (String) ConfigProvider.get(MKApp.instance).apiUrl + "/wall/" + entry.id + "/report.json" + buildLangUuidQuery();
        postJson(endpoint, body).enqueue(new MessageHandler(this, listener, entry, message, targetId));
    }

    public void deleteOwnWallEntry(final FileInfo entry, final ResultCallback listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("device_type", "android");
            body.put("app_version", "2025.5.4");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String endpoint = (String) ConfigProvider.get(MKApp.instance).apiUrl + "/wall/" + entry.id + "/delete.json" + buildLangUuidQuery();
        // The last handler argument is 0 here and 1 in deleteWallEntryAsAdmin; it is the only
        // handler input that differs between the two delete paths, whose endpoints also differ.
        postJson(endpoint, body).enqueue(new MessageHandler(this, listener, entry, 0));
    }

    public void deleteWallEntryAsAdmin(final FileInfo entry, final ResultCallback listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("device_type", "android");
            body.put("app_version", "2025.5.4");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String baseUrl = (String) ConfigProvider.get(MKApp.instance).serverUrl + "/api/1/admin/secured/";
        MKApp instance = MKApp.instance;
        String user = (String) instance.getSession().slug;
        String url = baseUrl + user + "/wall-entry/" + entry.id + "/delete.json" + buildLangUuidQuery();
        postJson(url, body).enqueue(new MessageHandler(this, listener, entry, 1));
    }

    public void deleteChatMessageAsAdmin(final ChatMessage chat, final ResultCallback listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("device_type", "android");
            body.put("app_version", "2025.5.4");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String baseUrl = (String) ConfigProvider.get(MKApp.instance).serverUrl + "/api/1/admin/secured/";
        MKApp instance = MKApp.instance;
        String user = (String) instance.getSession().slug;
        String url = baseUrl + user + "/chat/" + chat.id + "/delete.json" + buildLangUuidQuery();
        postJson(url, body).enqueue(new ApiCallback(this, listener, chat, 21));
    }

    public void sendChatMessage(final int roomId, final String message, final int userId, final ResultCallback listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("message", message);
            // A roomId or userId of -1 leaves that field out. The version key still uses roomId,
            // so scope abc with roomId -1 reads CHAT_VERSIONabc-1.
            if (roomId != -1) {
                body.put("room_id", roomId);
            }
            if (userId != -1) {
                body.put("user_id", userId);
            }
            int newVersion = getConfigInt("CHAT_VERSION" + (String) scope + roomId);
            body.put("version", newVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String endpoint = (String) ConfigProvider.get(MKApp.instance).apiUrl + "/chat/message.json" + buildLangUuidQuery();
        postJson(endpoint, body).enqueue(new SyncHolder(this, listener, roomId, message, userId));
    }

    public void sendChatMessageWithPhoto(final File photoFile, final String message, final int roomId, final int userId, final ResultCallback listener) {
        okhttp3.MultipartBody.Builder binding = new okhttp3.MultipartBody.Builder();
        binding.setType(MultipartBody.FORM);
        // Form fields go out as text parts. room_id is omitted for -1, but user_id is always sent,
        // even when it is -1.
        if (roomId != -1) {
            binding.addFormDataPart("room_id", "" + roomId);
        }
        binding.addFormDataPart("message", message);
        binding.addFormDataPart("user_id", "" + userId);
        int chatVersion = getConfigInt("CHAT_VERSION" + (String) scope + roomId);
        binding.addFormDataPart("version", "" + chatVersion);

        if (photoFile != null) {
            // Each upload gets a fresh random name with a .jpeg suffix; the local file name is not
            // sent.
            String filename = UUID.randomUUID().toString() + ".jpeg";
            MediaType mediaType = d_2.I("image/jpeg");
            okhttp3.RequestBody filePart = okhttp3.RequestBody.create(photoFile, mediaType);
            binding.addFormDataPart("photo", filename, filePart);
        }

        String endpoint = (String) ConfigProvider.get(MKApp.instance).apiUrl + "/chat/message.json" + buildLangUuidQuery();
        postMultipart(endpoint, binding).enqueue(new ApiHolder(this, listener, photoFile, message, roomId, userId));
    }

    public void postWallEntry(final File photoFile, final File videoFile, final String message, final ResponseHandler listener) {
        okhttp3.MultipartBody.Builder binding = new okhttp3.MultipartBody.Builder();
        binding.setType(MultipartBody.FORM);
        binding.addFormDataPart("device_type", "android");
        binding.addFormDataPart("app_version", "2025.5.4");
        // The form carries, as text, the wall, participants and tag versions the client holds.
        int wallVersion = getConfigInt("WALL_VERSION");
        binding.addFormDataPart("version", "" + wallVersion);
        int participantsVersion = getConfigInt("PARTICIPANTS_VERSION");
        binding.addFormDataPart("participantsVersion", "" + participantsVersion);
        int tagsVersion = getConfigInt("TAG_VERSION");
        binding.addFormDataPart("tagsVersion", "" + tagsVersion);
        try {
            binding.addFormDataPart("message", message);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (photoFile != null) {
            String filename = UUID.randomUUID().toString() + ".jpeg";
            MediaType mediaType = d_2.I("image/jpeg");
            okhttp3.RequestBody filePart = okhttp3.RequestBody.create(photoFile, mediaType);
            binding.addFormDataPart("photo", filename, filePart);
        }
        if (videoFile != null) {
            videoFile.length();
            // The video goes out as its own part named with a random UUID and .mp4. Photo and
            // video may both be sent, or neither.
            String filename = UUID.randomUUID().toString() + ".mp4";
            MediaType mediaType = d_2.I("video/mp4");
            okhttp3.RequestBody filePart = okhttp3.RequestBody.create(videoFile, mediaType);
            binding.addFormDataPart("video", filename, filePart);
        }

        String endpoint = (String) ConfigProvider.get(MKApp.instance).apiUrl + "/wall/post.json" + buildLangUuidQuery();
        // The handler receives the files and message that were sent.
        postMultipart(endpoint, binding).enqueue(new RequestBuilder(this, listener, photoFile, videoFile, message));
    }

    /**
     * Returns null for objects without an id, and callers skip those. Missing numbers read as 0,
     * and users_liked is stored as the array's JSON text or an empty string. Each call raises
     * versions.maxVersion to this entry's version if it is higher and sets the key to
     * WALL_VERSION, so after versions 5, 9 and 7 the collector holds 9 unless it started higher.
     */
    public static FileInfo parseWallEntry(JSONObject obj, JsonParser versions) {
        if (!obj.has("id")) {
            return null;
        }

        FileInfo item = new FileInfo();
        item.id = obj.optInt("id");
        item.text = d_2.G("content", obj);
        item.photo = d_2.G("photo", obj);
        item.video = d_2.G("video", obj);
        item.commentsCount = obj.optInt("comments_count");
        item.likesCount = obj.optInt("likes_count");
        item.createdBy = obj.optInt("createdBy");
        item.updatedAt = obj.optInt("updatedAt");
        item.createdAt = obj.optInt("createdAt");
        item.status = d_2.G("status", obj);
        JSONArray usersLiked = obj.optJSONArray("users_liked");
        if (usersLiked != null) {
            item.usersLiked = usersLiked.toString();
        } else {
            item.usersLiked = "";
        }
        item.entryStatus = obj.optInt("entryStatus");
        int version = obj.optInt("version");
        if (versions.maxVersion < version) {
            versions.maxVersion = version;
        }
        versions.versionKey = "WALL_VERSION";

        return item;
    }

    /**
     * Same contract as parseWallEntry. The key is built from this comment's wall_entry_id and is
     * rewritten by each parsed comment, so the last comment decides it while maxVersion spans them
     * all.
     */
    private static WallComment parseWallComment(JSONObject obj, JsonParser versions) {
        if (!obj.has("id")) {
            return null;
        }

        WallComment item = new WallComment();
        item.id = obj.optInt("id");
        item.text = d_2.G("content", obj);
        item.wallId = obj.optInt("wall_entry_id");
        item.createdBy = obj.optInt("createdBy");
        item.updatedAt = obj.optInt("createdAt");
        item.status = d_2.G("status", obj);
        int version = obj.optInt("version");

        if (versions.maxVersion < version) {
            versions.maxVersion = version;
        }
        versions.versionKey = "WALL_COMMENTS_VERSION" + item.wallId;

        return item;
    }

    /**
     * Returns null without an id. Missing numbers read as 0 and missing flags as false, and the
     * key is ACTIVITY_VERSION, the second version segment of the activities URL.
     */
    private static Activity2 parseActivity(JSONObject obj, JsonParser versions) {
        if (!obj.has("id")) {
            return null;
        }

        Activity2 item = new Activity2();
        item.id = obj.optInt("id");
        item.categoryId = obj.optInt("activity_category_id");
        item.name = d_2.G("name", obj);
        item.description = d_2.G("description", obj);
        item.photo = d_2.G("photo", obj);
        item.video = d_2.G("video", obj);
        item.position = obj.optInt("position");
        item.start = obj.optInt("start");
        item.end = obj.optInt("end");
        item.canRegister = obj.optBoolean("can_register");
        item.hideDates = obj.optBoolean("hideDates");
        item.amountLimit = obj.optInt("amountLimit");
        item.usedCounter = obj.optInt("usedCounter");
        item.users = d_2.G("users", obj);
        item.status = d_2.G("status", obj);

        int version = obj.optInt("version");

        if (versions.maxVersion < version) {
            versions.maxVersion = version;
        }
        versions.versionKey = "ACTIVITY_VERSION";

        return item;
    }

    /**
     * Same scheme for categories, under ACTIVITY_CATEGORY_VERSION, the first version segment of
     * the activities URL.
     */
    private static ActivityCategory parseActivityCategory(JSONObject obj, JsonParser versions) {
        if (!obj.has("id")) {
            return null;
        }

        ActivityCategory item = new ActivityCategory();
        item.id = obj.optInt("id");
        item.name = d_2.G("name", obj);
        item.photo = d_2.G("photo", obj);
        item.position = obj.optInt("position");
        item.showParticipants = obj.optBoolean("showParticipants");
        item.canCancel = obj.optBoolean("canCancel");
        item.canCancelUntil = obj.optInt("canCancelUntil");
        item.status = d_2.G("status", obj);

        int version = obj.optInt("version");

        if (versions.maxVersion < version) {
            versions.maxVersion = version;
        }
        versions.versionKey = "ACTIVITY_CATEGORY_VERSION";

        return item;
    }

    /**
     * Parses and saves one message inside a transaction. If parsing throws, null is returned. The
     * transaction is marked successful before saveIfNewer runs, so if that call throws the row is
     * still committed by endTransaction and the message is returned.
     */
    public static ChatMessage saveChatMessage(final WallChatSync sync, final JSONObject json) {
        ChatDatabase db = (ChatDatabase) sync.database;
        SQLiteDatabase writableDatabase = db.getWritableDatabase();
        writableDatabase.beginTransaction();
        ChatMessage message = null;
        try {
            JsonParser versions = new JsonParser();
            message = sync.parseChatMessage(json, versions);
            ChatDatabase.saveMessage(db, message);
            writableDatabase.setTransactionSuccessful();
            saveIfNewer(versions);
        } catch (Exception e) {
            // the transaction is rolled back, whatever was parsed is returned
            return message;
        } finally {
            writableDatabase.endTransaction();
        }
        return message;
    }

    /**
     * There is no id check here, unlike the wall parsers, so a missing id yields 0. The key
     * carries the scope, matching the one fetchChatRooms reads.
     */
    public static ChatRoom parseChatRoom(final WallChatSync sync, final JSONObject obj, final JsonParser versions) {
        ChatRoom room = new ChatRoom();
        room.id = obj.optInt("id");
        room.name = d_2.G("name", obj);
        room.type = obj.optInt("type");
        room.position = obj.optInt("position");
        room.messageCount = obj.optInt("messageCount");
        room.createdBy = obj.optInt("createdBy");
        room.interlocutor = obj.optInt("interlocutor");
        room.lastMessageDate = obj.optInt("lastMessageDate_ts");
        room.status = d_2.G("status", obj);
        room.chatRoomTopic = d_2.G("chatRoomTopic", obj);
        room.token = d_2.G("token", obj);
        int version = obj.optInt("version");
        if (versions.maxVersion < version) {
            versions.maxVersion = version;
        }
        versions.versionKey = "CHAT_ROOMS_VERSION" + (String) sync.scope;
        return room;
    }

    /**
     * Also has no id check. status, chatRoomTopic and token use optString, which gives an empty
     * string rather than null when missing. The key uses this message's room, so in a mixed batch
     * the last message's room decides the key while maxVersion covers every message.
     */
    public ChatMessage parseChatMessage(JSONObject obj, JsonParser versions) {
        ChatMessage message = new ChatMessage();
        message.id = obj.optInt("id");
        message.message = d_2.G("message", obj);
        message.photo = d_2.G("photo", obj);
        message.roomId = obj.optInt("room_id");
        message.createdBy = obj.optInt("createdBy");
        message.createdAt = obj.optInt("createdAt_ts");
        message.status = obj.optString("status");
        message.chatRoomTopic = obj.optString("chatRoomTopic");
        message.token = obj.optString("token");
        int version = obj.optInt("version");
        if (versions.maxVersion < version) {
            versions.maxVersion = version;
        }
        versions.versionKey = "CHAT_VERSION" + (String) scope + message.roomId;
        return message;
    }

    /**
     * Writes a whole batch in one transaction, deleting messages with status d and saving the
     * rest. Any exception, including a non-object element that makes parsing throw, rolls back the
     * entire batch and skips saveIfNewer.
     */
    public void saveChatMessages(JSONArray messages) {
        ChatDatabase db = (ChatDatabase) this.database;
        if (!d_2.x(messages)) {
            SQLiteDatabase writableDatabase = db.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                JsonParser versions = new JsonParser();
                for (int i = 0; i < messages.length(); i++) {
                    ChatMessage message = parseChatMessage(messages.optJSONObject(i), versions);
                    // status is never null here because parseChatMessage uses optString, so a
                    // message without a status is saved rather than deleted.
                    if (message.status.compareTo("d") == 0) {
                        ChatDatabase.deleteMessage(db, message);
                    } else {
                        ChatDatabase.saveMessage(db, message);
                    }
                }
                writableDatabase.setTransactionSuccessful();
                saveIfNewer(versions);
            } catch (Exception e) {
                // the transaction is rolled back
                return;
            } finally {
                writableDatabase.endTransaction();
            }
        }
    }
}
