/*
 * Handles OkHttp responses for conference data requests, writing the returned JSON into the local
 * agenda database and reporting the outcome to a ResultCallback through ConferenceSync. The
 * responseType fixed at construction selects the branch: 0 stores hotels, 1 stores user groups,
 * tags and participants, 2 runs the full sync in applySyncResponse, and any other value stores
 * votes, article categories and articles. Each branch first reads the body and hands non-success
 * responses to ApiClient.handleResponse. A successful code other than 200 is answered with null;
 * otherwise the branch applies the records, and its loops delete entries whose status is "d" and
 * insert the rest. In branches 0, 2 and the default, record writes run in a transaction that rolls
 * back on any exception, after which the callback gets notifyEmpty, and network failures of every
 * type end in notifyEmpty as well.
 */
package app.sync;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bumptech.glide.d_2;

import broadcast.LocalBroadcast;
import app.keys.KeyBuilder;
import app.conference.query.ProductQueryFunction;
import app.core.ResultCallback;
import app.core.UserApi;
import app.dispatch2.ServiceFactory;
import app.events.TaskRunner;
import okhttp3.Call;
import app.model.AgendaCategory;
import pl.elnobex.mkonferencja.model.AgendaItem;
import app.model.AgendaItemRoom;
import app.model.Article;
import app.model.ArticleCategory;
import app.model.Hotel;
import app.model.ItemBadge;
import app.model.NamedElement;
import app.model.SpeakerCategory;
import app.model.SpeakerRole;
import app.model.Venue;
import okhttp3.Callback;
import okhttp3.Response;
import app.versioning.JsonParser;
import kotlin.LazyKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.internal.ArrayListSerializer;
import app.util.AppHelpers;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.model.Material;
import pl.elnobex.mkonferencja.model.Stream;

/**
 * OkHttp invokes onResponse or onFailure, and all parsing, preference and database work below runs
 * directly inside those calls, without any thread switch.
 */
public final class SyncResponseHandler implements Callback {

    /**
     * Selects the branch in onResponse: 0 hotels, 1 groups, tags and participants, 2 full sync,
     * and any other value votes and articles; in onFailure every case calls notifyEmpty.
     */
    public final int responseType;
    /**
     * Supplies the Context for database access and broadcasts, the first argument of most
     * ConferenceSync parse helpers, and the notifyWithValue and notifyEmpty calls that deliver
     * results.
     */
    public final ConferenceSync dataSource;
    /**
     * Passed to every notify call and to ApiClient.handleResponse, so each response path reports
     * to it once.
     */
    public final ResultCallback callback;
    /**
     * Group list sent with the request; branches 0, 1 and the default pass it to
     * applyGroupChanges, and every error path puts it into the TaskRunner given to
     * ApiClient.handleResponse, while the full sync takes groups from UserApi.getUserGroups()
     * instead.
     */
    public final JSONArray requestData;

    public SyncResponseHandler(ConferenceSync dataSource, ResultCallback callback, JSONArray requestData, int responseType) {
        this.responseType = responseType;
        this.dataSource = dataSource;
        this.callback = callback;
        this.requestData = requestData;
    }

    /**
     * Full sync for responseType 2. The token, topic and My Agenda snapshot are stored and survey
     * updates applied before any entity write, so they persist even if the later transaction rolls
     * back; entities are then written in one transaction, version markers saved, a refresh
     * broadcast sent, and finally the callback gets the whole response, null, or notifyEmpty.
     */
    private final void applySyncResponse(Call httpRequest, Response httpResponse) {
        // Read before the success check so the error path can pass the parsed body to
        // ApiClient.handleResponse as well.
        JSONObject data = ApiClient.readResponseBody(httpResponse);
        if (httpResponse.isSuccessful()) {
            int statusCode = httpResponse.code();
            ConferenceSync conferenceSync = this.dataSource;
            // A success code other than 200, such as 204, reports null without touching any stored
            // data.
            if (statusCode != 200) {
                conferenceSync.notifyWithValue(this.callback, null);
                return;
            }
            // optJSONArray yields null for a missing or non-array key, so each array below may be
            // null.
            JSONArray agendaCategoriesResponse = data.optJSONArray("agenda_categories");
            JSONArray agendaItemsResponse = data.optJSONArray("agenda_items");
            JSONArray speakersResponse = data.optJSONArray("speakers");
            JSONArray speakerRolesResponse = data.optJSONArray("speaker_roles");
            JSONArray roomsResponse = data.optJSONArray("rooms");
            JSONArray speakerCategoriesResponse = data.optJSONArray("speaker_categories");
            JSONArray materialItemsResponse = data.optJSONArray("material_items");
            JSONArray tagsResponse = data.optJSONArray("tags");
            JSONArray usersResponse = data.optJSONArray("users");
            JSONArray groupsResponse = data.optJSONArray("groups");
            JSONArray streamItemsResponse = data.optJSONArray("stream_items");
            String tokenResponse = data.optString("token");
            String topicResponse = data.optString("topic");
            JSONArray myAgendaItemsResponse = data.optJSONArray("myAgendaItems");

            MKApp app = MKApp.instance;
            AppConfig config = app.getConfig();
            // Stored unconditionally, so a response without token or topic still overwrites the
            // saved values.
            config.putString("token", tokenResponse);
            config.putString("topic", topicResponse);

            // Read before the new list is written below, so the comparison sees the previous
            // snapshot.
            String storedMyAgendaItems = config.getStringPref("myAgendaItems");
            // A missing value on either side counts as "[]": an absent myAgendaItems against a
            // null or empty stored string compares equal, and so do identical array strings, while
            // stored "[1,2]" against returned [1,2,3] gives false. The flag only decides later
            // whether the callback gets the response or null.
            boolean myAgendaUnchanged = TextUtils.equals(myAgendaItemsResponse != null ? myAgendaItemsResponse.toString() : "[]",
                    storedMyAgendaItems != null && storedMyAgendaItems.compareTo("") != 0 ? storedMyAgendaItems : "[]");
            // An absent array leaves the stored snapshot as it was instead of clearing it.
            if (myAgendaItemsResponse != null) {
                config.putString("myAgendaItems", myAgendaItemsResponse.toString());
            }

            Context context = conferenceSync.context;
            // Survey updates read the full response and run outside the entity transaction below,
            // so a later rollback does not undo them.
            new SurveySyncRepository(context).applySurveyUpdates(data);
            boolean syncFailed = false;

            // Check if anything else changed beside My Agenda Items
            if (groupsResponse != null
                    || !d_2.x(agendaCategoriesResponse)
                    || !d_2.x(agendaItemsResponse)
                    || !d_2.x(speakersResponse)
                    || !d_2.x(speakerRolesResponse)
                    || !d_2.x(roomsResponse)
                    || !d_2.x(speakerCategoriesResponse)
                    || !d_2.x(materialItemsResponse)
                    || !d_2.x(tagsResponse)
                    || !d_2.x(usersResponse)
                    || !d_2.x(streamItemsResponse)) {
                // Groups qualify on presence alone, so even an empty groups array opens this
                // block, while every other array counts only when d_2.x returns false for it.
                AgendaDatabase database = MKApp.instance.getAgendaDatabase();
                if (groupsResponse != null) {
                    // Group changes use the user's current groups from UserApi rather than
                    // requestData, and run before the transaction, so a rollback below does not
                    // undo them.
                    Context appContext = conferenceSync.context;
                    JSONArray requestGroups = UserApi.getUserGroups();
                    ConferenceSync.applyGroupChanges(appContext, requestGroups, data, database);
                }
                // The transaction opened on this handle spans every entity section below, so one
                // bad record in any section rolls back all of them.
                SQLiteDatabase database2 = database.getWritableDatabase();
                // The inner catch turns any Exception into syncFailed and falls through to
                // endTransaction without setTransactionSuccessful, which rolls everything back;
                // the outer catch only sees Errors and other non-Exception throwables, ends the
                // transaction and rethrows.
                try {
                    try {
                        database2.beginTransaction();
                        JsonParser categoryParser = new JsonParser();
                        // i is shared with the speakers loop; it is reset to 0 after the
                        // categories loop, so the speakers loop always starts at index 0.
                        int i = 0;
                        if (!d_2.x(agendaCategoriesResponse)) {
                            while (i < agendaCategoriesResponse.length()) {
                                JSONObject categoryJson = agendaCategoriesResponse.optJSONObject(i);
                                AgendaCategory category = ConferenceSync.parseAgendaCategory(this.dataSource, categoryJson, categoryParser);
                                // Records with status "d" are removed locally
                                if (category.status.compareTo("d") == 0) {
                                    database.deleteAgendaCategory(category.recordId);
                                } else {
                                    database.insertAgendaCategory(category);
                                }
                                i++;
                            }
                            i = 0;
                        }
                        // Each entity section gets its own JsonParser, handed to its parse helper
                        // and afterwards to ApiClient.saveIfNewer.
                        JsonParser itemParser = new JsonParser();
                        if (!d_2.x(agendaItemsResponse)) {
                            for (int i2 = 0; i2 < agendaItemsResponse.length(); i2++) {
                                JSONObject itemJson = agendaItemsResponse.optJSONObject(i2);
                                AgendaItem item = ConferenceSync.parseAgendaItem(this.dataSource, itemJson, itemParser);
                                if (item.status.compareTo("d") == 0) {
                                    int id = item.id;
                                    database.deleteAgendaItem(id);
                                    // The speaker links of a deleted item are removed too, so none
                                    // keep pointing at it.
                                    database.getWritableDatabase().delete("AgendaItemsSpeakers", "id_agendaItem = ?", new String[]{"" + id});
                                } else {
                                    int id2 = item.id;
                                    // Old links are cleared before the item and its links are
                                    // written again, so a re-sent item ends with the speakers
                                    // listed in its latest agendaItemSpeakers instead of keeping
                                    // earlier links.
                                    database.getWritableDatabase().delete("AgendaItemsSpeakers", "id_agendaItem = ?", new String[]{"" + id2});
                                    database.insertAgendaItem(item);
                                    // agendaItemSpeakers must hold a valid JSON array; a parse failure
                                    // throws and rolls back the whole sync. A speaker entry
                                    // without speakerId is linked with id 0, the optInt default.
                                    JSONArray speakersArray = new JSONArray(item.agendaItemSpeakers);
                                    // For example, [{"speakerId":4},{"speakerId":9}] links the
                                    // item to speakers 4 and 9; getJSONObject throws on an entry
                                    // that is not an object, which also rolls back the sync.
                                    for (int i3 = 0; i3 < speakersArray.length(); i3++) {
                                        JSONObject speakerObj = speakersArray.getJSONObject(i3);
                                        int speakerId = speakerObj.optInt("speakerId");
                                        database.linkSpeakerToAgendaItem(item.id, speakerId);
                                    }
                                }
                            }
                        }

                        JsonParser speakerRoleParser = new JsonParser();
                        if (!d_2.x(speakerRolesResponse)) {
                            for (int i4 = 0; i4 < speakerRolesResponse.length(); i4++) {
                                JSONObject roleJson = speakerRolesResponse.optJSONObject(i4);
                                SpeakerRole role = ConferenceSync.parseSpeakerRole(this.dataSource, roleJson, speakerRoleParser);
                                if (role.status.compareTo("d") == 0) {
                                    database.deleteSpeakerRole(role.id);
                                } else {
                                    database.insertSpeakerRole(role);
                                }
                            }
                        }

                        JsonParser speakerCategoryParser = new JsonParser();
                        if (!d_2.x(speakerCategoriesResponse)) {
                            for (int i5 = 0; i5 < speakerCategoriesResponse.length(); i5++) {
                                JSONObject categoryJson = speakerCategoriesResponse.optJSONObject(i5);
                                SpeakerCategory category = ConferenceSync.parseSpeakerCategory(this.dataSource, categoryJson, speakerCategoryParser);
                                if (category.status.compareTo("d") == 0) {
                                    database.deleteSpeakerCategory(category.id);
                                } else {
                                    database.insertSpeakerCategory(category);
                                }
                            }
                        }

                        JsonParser speakerParser = new JsonParser();
                        if (!d_2.x(speakersResponse)) {
                            // Advances the shared i at the end of each pass; it is already 0 on
                            // entry.
                            while (i < speakersResponse.length()) {
                                JSONObject speakerJson = speakersResponse.optJSONObject(i);
                                AgendaItemRoom speaker = ConferenceSync.parseSpeaker(this.dataSource, speakerJson, speakerParser);
                                if (speaker.status.compareTo("d") == 0) {
                                    int id3 = speaker.id;
                                    database.deleteSpeaker(id3);
                                    // The category links of a deleted speaker are removed with it.
                                    database.getWritableDatabase().delete("SpeakerToCategory", "idSpeaker = ?", new String[]{"" + id3});
                                } else {
                                    database.insertSpeaker(speaker);
                                    int id4 = speaker.id;
                                    // Existing category links are cleared after the insert so the
                                    // loop below rebuilds them from this response alone.
                                    database.getWritableDatabase().delete("SpeakerToCategory", "idSpeaker = ?", new String[]{"" + id4});
                                    // Category ids come from the raw JSON entry rather than the
                                    // parsed speaker. Each is read as a string and run through
                                    // Integer.parseInt, so ["4","9"] and [4,9] both link
                                    // categories 4 and 9, while a non-numeric entry throws
                                    // NumberFormatException and rolls back the whole sync; a
                                    // missing speaker_categories key just links nothing.
                                    JSONArray speakerCategories = speakersResponse.optJSONObject(i).optJSONArray("speaker_categories");
                                    for (int i6 = 0; speakerCategories != null && i6 < speakerCategories.length(); i6++) {
                                        String categoryIdStr = speakerCategories.optString(i6);
                                        int categoryId = Integer.parseInt(categoryIdStr);
                                        database.linkSpeakerCategory(speaker.id, categoryId);
                                    }
                                }
                                i++;
                            }
                        }

                        JsonParser roomParser = new JsonParser();
                        if (!d_2.x(roomsResponse)) {
                            for (int i7 = 0; i7 < roomsResponse.length(); i7++) {
                                JSONObject roomJson = roomsResponse.optJSONObject(i7);
                                ItemBadge room = ConferenceSync.parseRoom(this.dataSource, roomJson, roomParser);
                                if (room.status.compareTo("d") == 0) {
                                    database.deleteItemBadge(room.id);
                                } else {
                                    database.insertItemBadge(room);
                                }
                            }
                        }

                        JsonParser materialParser = new JsonParser();
                        if (!d_2.x(materialItemsResponse)) {
                            for (int i8 = 0; i8 < materialItemsResponse.length(); i8++) {
                                JSONObject materialJson = materialItemsResponse.optJSONObject(i8);
                                Material material = ConferenceSync.parseMaterial(this.dataSource, materialJson, materialParser);
                                if (material.status.compareTo("d") == 0) {
                                    int id5 = material.id;
                                    database.getWritableDatabase().delete("Material", "id = ?", new String[]{"" + id5});
                                } else {
                                    database.insertMaterial(material);
                                }
                            }
                        }

                        JsonParser tagParser = new JsonParser();
                        if (!d_2.x(tagsResponse)) {
                            for (int i9 = 0; i9 < tagsResponse.length(); i9++) {
                                JSONObject tagJson = tagsResponse.optJSONObject(i9);
                                NamedElement tag = ConferenceSync.parseTag(tagJson, tagParser);
                                if (tag.status.compareTo("d") == 0) {
                                    int id6 = tag.recordId;
                                    database.getWritableDatabase().delete("Tag", "id = ?", new String[]{"" + id6});
                                } else {
                                    database.insertTag(tag);
                                }
                            }
                        }

                        JsonParser participantParser = new JsonParser();
                        if (!d_2.x(usersResponse)) {
                            // Existing participants are loaded once before the loop and passed to
                            // every parseParticipant call.
                            ArrayList participantList = database.getParticipantList();
                            for (int i10 = 0; i10 < usersResponse.length(); i10++) {
                                JSONObject userJson = usersResponse.optJSONObject(i10);
                                Venue participant = ConferenceSync.parseParticipant(userJson, participantList, participantParser);
                                // A participant that is not public is removed locally, the same as one
                                // marked deleted.
                                if (participant.status.compareTo("d") == 0 || participant.isPublic == 0) {
                                    int id7 = participant.recordId;
                                    database.getWritableDatabase().delete("Participant", "id = ?", new String[]{"" + id7});
                                } else {
                                    database.insertParticipant(participant);
                                }
                            }
                        }

                        JsonParser streamParser = new JsonParser();
                        // Streams do not go through a ConferenceSync parse helper, so this parser
                        // gets its versionKey here and the loop below raises maxVersion itself;
                        // streams with versions 3, 7 and 5 leave maxVersion at 7 if it started
                        // lower.
                        streamParser.versionKey = "STREAM_VERSION";
                        if (!d_2.x(streamItemsResponse)) {
                            Context streamContext = conferenceSync.context;
                            Handler streamHandler = new Handler(Looper.getMainLooper());
                            streamContext.getApplicationContext();
                            Json json = AppHelpers.buildJsonMapper(new ProductQueryFunction(19));
                            LazyKt.lazy(new ServiceFactory(21));
                            LazyKt.lazy(new ServiceFactory(22));
                            String streamJsonStr = streamItemsResponse.toString();
                            // The whole array is decoded in one call, so one malformed stream
                            // fails the decode before any stream is written, and the exception
                            // rolls back the transaction.
                            ArrayList streamList = (ArrayList) json.decodeFromString(new ArrayListSerializer(Stream.Companion.serializer()), streamJsonStr);
                            for (int i11 = 0; i11 < streamList.size(); i11++) {
                                Stream stream = (Stream) streamList.get(i11);
                                if (streamParser.maxVersion < stream.version) {
                                    streamParser.maxVersion = stream.version;
                                }
                                if (stream.status.compareTo("d") == 0) {
                                    int id8 = stream.id;
                                    database.getWritableDatabase().delete("Stream", "id = ?", new String[]{"" + id8});
                                } else {
                                    database.insertStream(stream);
                                }
                            }
                        }

                        // Version markers are saved inside the transaction and only after every
                        // section succeeded; if any section throws, none of these calls run.
                        ApiClient.saveIfNewer(categoryParser);
                        ApiClient.saveIfNewer(itemParser);
                        ApiClient.saveIfNewer(speakerCategoryParser);
                        ApiClient.saveIfNewer(speakerRoleParser);
                        ApiClient.saveIfNewer(speakerParser);
                        ApiClient.saveIfNewer(roomParser);
                        ApiClient.saveIfNewer(tagParser);
                        ApiClient.saveIfNewer(materialParser);
                        ApiClient.saveIfNewer(participantParser);
                        ApiClient.saveIfNewer(streamParser);
                        // Without this call, endTransaction rolls back every write made since
                        // beginTransaction.
                        database2.setTransactionSuccessful();
                    } catch (Exception e) {
                        e.printStackTrace();
                        syncFailed = true;
                    }
                } catch (Throwable th) {
                    database2.endTransaction();
                    throw th;
                }

                // Reached after both committed and failed attempts; an Error ends the transaction
                // in the outer catch instead.
                database2.endTransaction();
                // The change notification fires at most once, and only when tags, agenda
                // categories or agenda items came in. It runs after endTransaction and is skipped
                // when the writes were rolled back.
                if (syncFailed) {
                } else if (!d_2.x(tagsResponse)) {
                    AgendaDatabase.notifyDataChanged();
                } else if (!d_2.x(agendaCategoriesResponse)) {
                    AgendaDatabase.notifyDataChanged();
                } else if (!d_2.x(agendaItemsResponse)) {
                    AgendaDatabase.notifyDataChanged();
                }
            }

            // Sent on every 200 response that gets this far, including one whose entity writes
            // were rolled back.
            LocalBroadcast.getInstance(conferenceSync.context).sendBroadcast(new Intent("ACTION_REFRESH_POINTS"));
            // The callback gets the full response when d_2.x returns false for agenda categories,
            // agenda items, speakers or rooms, or when My Agenda changed, and null otherwise, so a
            // response that only changes tags, users, streams, materials, roles, speaker
            // categories or groups still reports null.
            JSONObject baseData = data;
            if (!d_2.x(agendaCategoriesResponse)) {
            } else if (!d_2.x(agendaItemsResponse)) {
            } else if (!d_2.x(speakersResponse)) {
            } else if (!d_2.x(roomsResponse)) {
            } else if (!myAgendaUnchanged) {
            } else {
                baseData = null;
            }

            // A rolled-back sync reports notifyEmpty, after the refresh broadcast has already gone
            // out.
            if (syncFailed) {
                conferenceSync.notifyEmpty(this.callback);
                return;
            }
            conferenceSync.notifyWithValue(this.callback, baseData);
            return;
        }
        // Non-success codes go to ApiClient.handleResponse with the body and a TaskRunner built
        // from this handler, requestData and the callback.
        ApiClient.handleResponse(httpResponse, data, this.callback, new TaskRunner(this, this.requestData, this.callback, 15));
        return;
    }

    @Override
    public final void onFailure(Call httpRequest, IOException iOException) {
        switch (responseType) {
            case 0:
                this.dataSource.notifyEmpty(this.callback);
                break;
            case 1:
                this.dataSource.notifyEmpty(this.callback);
                break;
            case 2:
                this.dataSource.notifyEmpty(this.callback);
                break;
            default:
                this.dataSource.notifyEmpty(this.callback);
                break;
        }
    }

    @Override
    public final void onResponse(Call httpRequest, Response httpResponse) {
        switch (responseType) {
            case 0:
                JSONObject data = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    int statusCode = httpResponse.code();
                    ConferenceSync conferenceSync = this.dataSource;
                    if (statusCode != 200) {
                        conferenceSync.notifyWithValue(this.callback, null);
                        return;
                    }
                    JSONArray hotelsResponse = data.optJSONArray("hotels");
                    // Group changes from requestData are applied only when d_2.x returns false for
                    // the hotels array; otherwise nothing is written and the callback gets null.
                    if (!d_2.x(hotelsResponse)) {
                        MKApp app = MKApp.instance;
                        AgendaDatabase database = app.getAgendaDatabase();
                        Context appContext = conferenceSync.context;
                        JSONArray requestGroups = this.requestData;
                        ConferenceSync.applyGroupChanges(appContext, requestGroups, data, database);
                        // An exception here is swallowed. setTransactionSuccessful is skipped, so
                        // all hotel writes roll back, and the callback is then notified through
                        // notifyEmpty.
                        boolean hotelsFailed = false;
                        try {
                            database.getWritableDatabase().beginTransaction();
                            JsonParser hotelParser = new JsonParser();
                            for (int i = 0; i < hotelsResponse.length(); i++) {
                                JSONObject hotelJson = hotelsResponse.optJSONObject(i);
                                Hotel hotel = ConferenceSync.parseHotel(this.dataSource, hotelJson, hotelParser);
                                if (hotel.status.compareTo("d") == 0) {
                                    int hotelId = hotel.id;
                                    // The id goes in as a bound where argument built by
                                    // KeyBuilder.buildKey.
                                    database.getWritableDatabase().delete("Hotel", "id = ?", new String[]{KeyBuilder.buildKey(hotelId, "")});
                                } else {
                                    database.insertHotel(hotel);
                                }
                            }
                            // The hotel version marker is saved only when every hotel in the array
                            // was written.
                            ApiClient.saveIfNewer(hotelParser);
                            database.getWritableDatabase().setTransactionSuccessful();
                        } catch (Exception e) {
                            hotelsFailed = true;
                        } finally {
                            // Runs on every path, committing only when setTransactionSuccessful
                            // was reached.
                            database.getWritableDatabase().endTransaction();
                        }
                        if (hotelsFailed) {
                            conferenceSync.notifyEmpty(this.callback);
                            return;
                        }
                    } else {
                        data = null;
                    }

                    // Reached after a committed hotel write with the full response, or with null
                    // when the hotels branch was skipped.
                    conferenceSync.notifyWithValue(this.callback, data);
                    return;
                }
                ApiClient.handleResponse(httpResponse, data, this.callback, new TaskRunner(this, this.requestData, this.callback, 9));
                return;
            case 1:
                JSONObject data2 = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    int statusCode = httpResponse.code();
                    ConferenceSync conferenceSync = this.dataSource;
                    if (statusCode != 200) {
                        conferenceSync.notifyWithValue(this.callback, null);
                        return;
                    }
                    MKApp app = MKApp.instance;
                    AgendaDatabase database = app.getAgendaDatabase();
                    Context appContext = conferenceSync.context;
                    JSONArray requestGroups = this.requestData;
                    // Unlike branch 0, group changes here run on every 200 response.
                    ConferenceSync.applyGroupChanges(appContext, requestGroups, data2, database);
                    JSONArray userGroupsResponse = data2.optJSONArray("userGroups");
                    MKApp app3 = MKApp.instance;
                    // userGroups is stored as its JSON string when d_2.x returns false for it and
                    // replaced with null otherwise; both are skipped when there is no config.
                    if (app3.getConfig() != null) {
                        if (!d_2.x(userGroupsResponse)) {
                            MKApp app4 = MKApp.instance;
                            AppConfig config = app4.getConfig();
                            config.putString("userGroups", userGroupsResponse.toString());
                        } else {
                            MKApp app5 = MKApp.instance;
                            AppConfig config = app5.getConfig();
                            config.putString("userGroups", null);
                        }
                    }

                    JSONArray tagsResponse = data2.optJSONArray("tags");
                    // No transaction or catch in this method surrounds these helper calls.
                    ConferenceSync.saveTags(tagsResponse);
                    JSONArray usersResponse = data2.optJSONArray("users");
                    ConferenceSync.saveParticipants(conferenceSync, usersResponse);
                    // The callback gets null unless d_2.x returns false for tags or users; a
                    // userGroups change alone does not count.
                    if (d_2.x(tagsResponse) && d_2.x(usersResponse)) {
                        data2 = null;
                    }

                    conferenceSync.notifyWithValue(this.callback, data2);
                    return;
                }
                ApiClient.handleResponse(httpResponse, data2, this.callback, new TaskRunner(this, this.requestData, this.callback, 10));
                return;
            case 2:
                applySyncResponse(httpRequest, httpResponse);
                return;
            default:
                JSONObject data3 = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    int statusCode = httpResponse.code();
                    ConferenceSync conferenceSync = this.dataSource;
                    if (statusCode != 200) {
                        conferenceSync.notifyWithValue(this.callback, null);
                        return;
                    }
                    MKApp app = MKApp.instance;
                    AgendaDatabase database = app.getAgendaDatabase();
                    Context appContext = conferenceSync.context;
                    JSONArray requestGroups = this.requestData;
                    ConferenceSync.applyGroupChanges(appContext, requestGroups, data3, database);

                    JSONArray myVotesResponse = data3.optJSONArray("my_votes");
                    // Votes are saved only when the array is present and a config exists; an
                    // absent array keeps the previous value.
                    if (myVotesResponse != null) {
                        MKApp app2 = MKApp.instance;
                        if (app2.getConfig() != null) {
                            MKApp app3 = MKApp.instance;
                            AppConfig config = app3.getConfig();
                            config.putString("myVotes", myVotesResponse.toString());
                        }
                    }

                    JSONArray articleCategoriesResponse = data3.optJSONArray("article_categories");
                    JSONArray articlesResponse = data3.optJSONArray("articles");
                    // The transaction opens only when d_2.x returns false for article categories
                    // or articles.
                    if (!d_2.x(articleCategoriesResponse) || !d_2.x(articlesResponse)) {
                        // Article categories and articles share one transaction, so any exception
                        // silently rolls both back. The callback is then notified through
                        // notifyEmpty.
                        boolean articlesFailed = false;
                        try {
                            database.getWritableDatabase().beginTransaction();
                            JsonParser acParser = new JsonParser();
                            // i is used only by the articles loop; the categories loop has its own
                            // index.
                            int i = 0;
                            if (!d_2.x(articleCategoriesResponse)) {
                                for (int i2 = 0; i2 < articleCategoriesResponse.length(); i2++) {
                                    JSONObject acJson = articleCategoriesResponse.optJSONObject(i2);
                                    ArticleCategory ac = ConferenceSync.parseArticleCategory(this.dataSource, acJson, acParser);
                                    if (ac.status.compareTo("d") == 0) {
                                        database.deleteArticleCategory(ac.recordId);
                                    } else {
                                        database.insertArticleCategory(ac);
                                    }
                                }
                            }

                            JsonParser aParser = new JsonParser();
                            if (!d_2.x(articlesResponse)) {
                                while (i < articlesResponse.length()) {
                                    JSONObject aJson = articlesResponse.optJSONObject(i);
                                    Article article = ConferenceSync.parseArticle(this.dataSource, aJson, aParser);
                                    if (article.status.compareTo("d") == 0) {
                                        int id = article.id;
                                        database.getWritableDatabase().delete("Article", "id = ?", new String[]{KeyBuilder.buildKey(id, "")});
                                    } else {
                                        database.insertArticle(article);
                                    }
                                    i++;
                                }
                            }
                            // Both version markers are saved only when every category and article
                            // was written.
                            ApiClient.saveIfNewer(acParser);
                            ApiClient.saveIfNewer(aParser);
                            database.getWritableDatabase().setTransactionSuccessful();
                        } catch (Exception e) {
                            articlesFailed = true;
                        } finally {
                            database.getWritableDatabase().endTransaction();
                        }
                        if (articlesFailed) {
                            conferenceSync.notifyEmpty(this.callback);
                            return;
                        }
                    }
                    // A response with neither array reports null, even if my_votes was saved
                    // above.
                    if (d_2.x(articleCategoriesResponse) && d_2.x(articlesResponse)) {
                        data3 = null;
                    }

                    conferenceSync.notifyWithValue(this.callback, data3);
                    return;
                }
                ApiClient.handleResponse(httpResponse, data3, this.callback, new TaskRunner(this, this.requestData, this.callback, 17));
                return;
        }
    }
}
