/*
 * onResponse is the entry point. A transport failure and a non-success status both return through
 * the repository, the latter with a retry that asks for the same group again. A 200 answer goes
 * through saveGroup, which writes the group row, then the conference rows and each conference's
 * server settings, before the listener is told.
 */
package handlers;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.ServerConfig;
import app.sync.ApiClient;
import app.sync.GroupDatabase;
import app.sync.GroupRepository;
import app.sync.ResultListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import pl.elnobex.mkonferencja.model.ConferenceGroup;

/**
 * Handles a conference-group answer (kind 19): the group and its conferences are stored in
 * groups.sqlite (the conferences replacing the group's earlier ones) with each event's server
 * addresses, then the listener gets the stored group when it needs a login, else the answer.
 */
public final class RequestHandler implements Callback {
    /**
     * These are the conference fields saveGroup copies into each row. A field that is absent or
     * JSON null is left out of the row, a boolean is written as 1 or 0, and any other value is
     * written as its string.
     */
    private static final String[] CONFERENCE_COLUMNS = {"slug", "name", "startDate", "endDate", "photo", "city", "securityMode", "canRegister", "registerType", "terms", "termsLabel", "splash480", "splash640", "splash750", "splash1242", "securedByCode", "splash1242Tall", "loginIdentifier", "agreementText", "agreementAcceptButton", "agreementCancelButton", "agreementInformationOnly"};

    public final GroupRepository repository;
    public final ResultListener listener;
    /** The group's guid as the user gave it (a development group keeps its leading "-"). */
    public final String groupGuid;
    /** The guid as sent in the request path. */
    public final String guid;
    public final int kind;

    public RequestHandler(GroupRepository repository, ResultListener listener, String groupGuid, String guid, int kind) {
        this.repository = repository;
        this.listener = listener;
        this.groupGuid = groupGuid;
        this.guid = guid;
        this.kind = kind;
    }

    /** Stores a conference-group answer under the given guid and returns the stored group. */
    public static ConferenceGroup saveGroup(GroupRepository repository, String groupGuid, JSONObject json) {
        // Fields missing from json fall back to an empty string (slug, name), to null (the fields
        // read with a null default), or to 0 or false. A securityMode of 0 is what onResponse
        // reads as no login needed.
        ConferenceGroup group = new ConferenceGroup();
        group.guid = groupGuid;
        group.slug = json.optString("slug");
        group.name = json.optString("name");
        group.securityMode = json.optInt("securityMode");
        group.canRegister = json.optBoolean("canRegister");
        group.registerType = json.optInt("registerType");
        group.privacyPolicy = json.optString("privacyPolicy", null);
        group.resetPasswordBySms = json.optBoolean("resetPasswordBySms");
        group.androidVersionRequired = json.optString("androidVersionRequired", null);
        group.androidVersionRecommended = json.optString("androidVersionRecommended", null);
        group.colorPrimary = json.optString("colorPrimary", null);
        group.colorPrimaryDark = json.optString("colorPrimaryDark", null);
        group.colorPrimaryText = json.optString("colorPrimaryText", null);
        group.colorSecondaryText = json.optString("colorSecondaryText", null);
        group.colorAccent = json.optString("colorAccent", null);
        // This is the fetch time, not a server value, and it is stamped on every save.
        group.lastTimestampGroup = System.currentTimeMillis();
        group.splash1242 = json.optString("splash1242", null);
        group.splash1242Tall = json.optString("splash1242Tall", null);
        group.rodoPolicy = json.optString("rodoPolicy", null);
        group.mmRodoPolicy = json.optString("mmRodoPolicy", null);
        group.terms = json.optString("terms", null);
        group.termsLabel = json.optString("termsLabel", null);
        group.loginIdentifier = json.optInt("loginIdentifier");
        GroupDatabase database = repository.database;
        // The group row is written before the conferences, even when the answer has no conferences
        // array.
        GroupDatabase.saveGroup(database, group);
        JSONArray conferences = json.optJSONArray("conferences");
        // Without a conferences array the group's stored conferences stay as they were; with an
        // empty array they are all deleted.
        if (conferences != null) {
            SQLiteDatabase db = database.getWritableDatabase();
            db.delete("conferences", "groupGuid = ?", new String[]{groupGuid});
            for (int i = 0; i < conferences.length(); i++) {
                JSONObject conference = conferences.optJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("groupGuid", groupGuid);
                // For example, {"slug":"x","canRegister":true,"securityMode":2,"photo":null} gives
                // slug "x", canRegister 1, securityMode "2" and no photo column.
                for (String column : CONFERENCE_COLUMNS) {
                    Object value = conference.opt(column);
                    if (value instanceof Boolean) {
                        values.put(column, (Boolean) value ? 1 : 0);
                    } else if (value != null && value != JSONObject.NULL) {
                        values.put(column, value.toString());
                    }
                }
                db.replace("conferences", null, values);
                // Each conference's server settings are kept under its slug, read from the same
                // object.
                ServerConfig.store(conference.optString("slug"), conference);
            }
        }
        return group;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A transport failure reaches the listener as an empty result.
        repository.notifyEmpty(listener);
    }

    @Override
    public void onResponse(Call call, Response response) {
        JSONObject json = ApiClient.readJson(response);
        if (!response.isSuccessful()) {
            // The retry passed here repeats the same group request for the same listener.
            ApiClient.handleResponse(response, json, listener, () -> repository.fetchConferenceGroup(groupGuid, listener));
            return;
        }
        // Only a 200 is stored. Another success code, such as 204, skips saveGroup, and its answer
        // goes to notifyWithValue unchanged.
        ConferenceGroup group = response.code() == 200 ? saveGroup(repository, groupGuid, json) : null;
        // A group that needs a login goes to onResult (its login screen); any other answer to deliverData.
        if (group != null && group.securityMode != 0) {
            // onResult runs later on the repository's main handler, not on the thread that
            // delivered the response.
            repository.mainHandler.post(() -> listener.onResult(group));
        } else {
            repository.notifyWithValue(listener, json);
        }
    }
}
