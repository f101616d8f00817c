/*
 * Sends conference requests over OkHttp and turns the returned JSON into local models and database
 * rows. Fetch methods build a URL from the environment's base or secure URL, version numbers read
 * with getConfigInt and the query from buildLangUuidQuery. Some also post a body holding the
 * user's group ids. Each then enqueues the Call and hands the callback to a handler object, so
 * every method returns before any response arrives. The static parse methods share one JsonParser
 * with their caller; saveParticipants and saveTags pass that parser to saveIfNewer inside the same
 * database transaction that writes the rows. applyGroupChanges and clearUserCache remove
 * preferences, version keys, database rows and files tied to the session slug or to a given tag.
 */
package app.sync;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import broadcast.LocalBroadcast;
import app.callback.ApiCallback;
import app.callback.DataCallback;
import app.core.ResultCallback;
import app.core.UserApi;
import app.network.ApiError;
import app.gradient.TypedHolder;
import app.model.AddressRecord;
import app.model.AgendaCategory;
import pl.elnobex.mkonferencja.model.AgendaItem;
import app.model.AgendaItemRoom;
import app.model.ArticleCategory;
import app.model.Article;
import app.model.ContactRecord;
import app.model.EventData;
import app.model.Hotel;
import app.model.ItemBadge;
import app.model.NamedElement;
import app.model.NotificationItem;
import pl.elnobex.mkonferencja.model.NotificationTag;
import app.model.PartnerType;
import app.model.PhotoItem;
import app.model.SpeakerCategory;
import app.model.SpeakerRole;
import app.model.Venue;
import pl.elnobex.mkonferencja.model.WeatherDay;
import okhttp3.Call;
import app.screens.ArrayCallback;
import app.screens.ResponseCallback2;
import app.ui2.AgendaCallback;
import app.ui2.AgendaQuestionsCallback;
import app.ui2.AgendaRateCallback;
import app.ui2.AgendaRequestCallback;
import app.ui2.PrivacyPolicyCallback;
import app.ui2.SubmitCallback;
import app.ui2.RequestCallback;
import app.text.StringUtils;
import app.versioning.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.model.Material;

/**
 * Builds and queues requests for conference content. Most URLs are the environment base URL, the
 * stored version numbers as path segments, a file name and buildLangUuidQuery. The static parse
 * methods turn server JSON into models. Each one raises the shared JsonParser's maxVersion to the
 * highest item version seen and sets versionKey to the config key that version belongs to. For
 * example, items with versions 5, 9 and 7 leave maxVersion at 9.
 */
public final class ConferenceSync extends ApiClient {
    /**
     * Reduces a list of group objects to their ids, keeping order and duplicates:
     * [{"id":3,"slug":"a"},{"id":8}] becomes [3,8]. An element without an id yields 0. An element
     * that is not a JSON object makes optJSONObject return null, and the following optInt then
     * throws NullPointerException. Every group-filtered fetch below sends this array as the body's
     * groups field.
     */
    public static JSONArray groupIdsToArray(JSONArray jSONArray) {
        JSONArray ja = new JSONArray();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            ja.put(jSONArray.optJSONObject(i).optInt("id"));
        }
        return ja;
    }

    /**
     * GETs base/<CONFERENCE_VERSION>/<ADDRESS_VERSION>/conference-with-addresses.json, so stored
     * versions 4 and 2 give the path /4/2/conference-with-addresses.json. The returned Call is
     * already enqueued. The caller may cancel it but must not enqueue or execute it again, which
     * OkHttp rejects with IllegalStateException.
     */
    public final Call fetchConferenceWithAddresses(ResultCallback callback) {
        Call request = getRequest((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/" + getConfigInt("CONFERENCE_VERSION") + "/" + getConfigInt("ADDRESS_VERSION") + "/conference-with-addresses.json" + buildLangUuidQuery());
        request.enqueue(new SyncCallback(this, callback, 1));
        return request;
    }

    /**
     * Unlike the other content fetches, the agenda request carries its stored versions in the POST
     * body instead of the URL path. The body has one field per content type read by getConfigInt,
     * plus the group ids when groupsToFetch is not null. The same groupsToFetch, null or not, is
     * handed to SyncResponseHandler together with the callback.
     */
    public final Call fetchAgendaUpdate(JSONArray groupsToFetch, ResultCallback callback) {
        JSONObject ja = new JSONObject();
        try {
            if (groupsToFetch != null) {
                ja.put("groups", groupIdsToArray(groupsToFetch));
            }
            ja.put("agendaCategoriesVersion", getConfigInt("AGENDA_CATEGORIES_VERSION"));
            ja.put("agendaVersion", getConfigInt("AGENDA_ITEMS_VERSION"));
            ja.put("speakerCategoriesVersion", getConfigInt("SPEAKERS_CATEGORY_VERSION"));
            ja.put("speakerVersion", getConfigInt("SPEAKERS_VERSION"));
            ja.put("speakerRolesVersion", getConfigInt("SPEAKERS_ROLE_VERSION"));
            ja.put("roomVersion", getConfigInt("ROOMS_VERSION"));
            ja.put("materialVersion", getConfigInt("MATERIALS_VERSION"));
            ja.put("participantsVersion", getConfigInt("PARTICIPANTS_VERSION"));
            ja.put("tagsVersion", getConfigInt("TAG_VERSION"));
            ja.put("surveyVersion", getConfigInt("SURVEY_VERSION"));
            ja.put("questionVersion", getConfigInt("QUESTION_VERSION"));
            ja.put("answerVersion", getConfigInt("ANSWER_VERSION"));
            ja.put("streamVersion", getConfigInt("STREAM_VERSION"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This URL has no version segments, only the base, the file name and the query string,
        // because the versions travel in the body built above.
        Call request = postJson((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/agenda-update.json" + buildLangUuidQuery(), ja);
        request.enqueue(new SyncResponseHandler(this, callback, groupsToFetch, 2));
        return request;
    }

    /**
     * POSTs to base/<ARTICLES_CATEGORIES_VERSION>/<ARTICLES_VERSION>/articles-integrated.json. The
     * body is an empty JSON object when groupsToFetch is null and holds the groups id array
     * otherwise; the same holds for every group-filtered POST below.
     */
    public final Call fetchArticlesIntegrated(JSONArray groupsToFetch, ResultCallback callback) {
        JSONObject ja = new JSONObject();
        if (groupsToFetch != null) {
            try {
                ja.put("groups", groupIdsToArray(groupsToFetch));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Call request = postJson((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/" + getConfigInt("ARTICLES_CATEGORIES_VERSION") + "/" + getConfigInt("ARTICLES_VERSION") + "/articles-integrated.json" + buildLangUuidQuery(), ja);
        request.enqueue(new SyncResponseHandler(this, callback, groupsToFetch, 3));
        return request;
    }

    /**
     * Chooses between the group page and the plain page. byGroup true gives
     * base/<pageId>/0/static-page-group.json, and false gives
     * base/<pageId>/<version>/static-page.json. The version key joins STATIC_PAGE_VERSION_2, the
     * page id and the session language with no separator, so page 5 in language en reads
     * STATIC_PAGE_VERSION_25en. applyGroupChanges removes every config key containing
     * STATIC_PAGE_VERSION_2, which covers all of these per-page keys.
     */
    public final Call fetchStaticPage(int pageId, boolean byGroup, JSONArray groupsToFetch, ArrayCallback callback) {
        JSONObject ja = new JSONObject();
        if (groupsToFetch != null) {
            try {
                ja.put("groups", groupIdsToArray(groupsToFetch));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append((String) StringUtils.getEnvironment(MKApp.instance).baseUrl).append("/").append(pageId).append("/");
        if (byGroup) {
            // The group variant always uses 0 as its version segment and never reads a stored
            // version for the page.
            sb.append(0);
        } else {
            sb.append(getConfigInt("STATIC_PAGE_VERSION_2" + pageId + (String) MKApp.instance.getSession().language));
        }
        sb.append("/static-page").append(byGroup ? "-group" : "").append(".json").append(buildLangUuidQuery());
        Call request = postJson(sb.toString(), ja);
        // pageId, byGroup and the groups all go to StaticPageCallback, so the handler gets the
        // same inputs that shaped the URL and the body.
        request.enqueue(new StaticPageCallback(this, callback, byGroup, groupsToFetch, pageId));
        return request;
    }

    /**
     * The path carries CONTACT_VERSION and then PARTICIPANTS_VERSION, so a change in either stored
     * value yields a different URL. PARTICIPANTS_VERSION is also used by the participant and
     * ranking fetches.
     */
    public final Call fetchContactsIntegrated(JSONArray groupsToFetch, RequestCallback callback) {
        JSONObject ja = new JSONObject();
        if (groupsToFetch != null) {
            try {
                ja.put("groups", groupIdsToArray(groupsToFetch));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Call request = postJson((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/" + getConfigInt("CONTACT_VERSION") + "/" + getConfigInt("PARTICIPANTS_VERSION") + "/contact-persons-integrated.json" + buildLangUuidQuery(), ja);
        request.enqueue(new ApiCallback(this, callback, groupsToFetch, 13));
        return request;
    }

    /**
     * The URL segments are PARTICIPANTS_VERSION and TAG_VERSION. These are the versionKey values
     * that parseParticipant and parseTag leave in the parser used by saveParticipants and
     * saveTags.
     */
    public final Call fetchParticipantsIntegrated(JSONArray groupsToFetch, ResultCallback callback) {
        JSONObject ja = new JSONObject();
        if (groupsToFetch != null) {
            try {
                ja.put("groups", groupIdsToArray(groupsToFetch));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Call request = postJson((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/" + getConfigInt("PARTICIPANTS_VERSION") + "/" + getConfigInt("TAG_VERSION") + "/participants-integrated.json" + buildLangUuidQuery(), ja);
        request.enqueue(new SyncResponseHandler(this, callback, groupsToFetch, 1));
        return request;
    }

    /**
     * A plain GET with no body. The ranking path has PARTICIPANTS_VERSION as its only version
     * segment: base/ranking/<v>/global.json.
     */
    public final Call fetchParticipantRanking(ResultCallback callback) {
        Call request = getRequest((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/ranking/" + getConfigInt("PARTICIPANTS_VERSION") + "/global.json" + buildLangUuidQuery());
        request.enqueue(new SyncCallback(this, callback, 0));
        return request;
    }

    /**
     * Static, and takes the ConferenceSync as an argument. It posts the fixed pair type 201 and
     * boolean true to user-action/set.json. It returns nothing, so the caller gets no Call to
     * cancel. A JSONException while building the body is ignored, and whatever was already put is
     * sent.
     */
    public static void markUserAction(ConferenceSync sync, RequestCallback callback) {
        String url = (String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/user-action/set.json" + buildLangUuidQuery();
        JSONObject ja = new JSONObject();
        try {
            ja.put("type", 201);
            ja.put("boolean", true);
        } catch (JSONException ignore) {
        }
        Call request = sync.postJson(url, ja);
        request.enqueue(new SurveyResponseHandler(sync, callback, 0));
    }

    /**
     * The path segments are NOTIFICATIONS_VERSION and then NOTIFICATIONS_TAGS_VERSION, the same
     * keys set by parseNotification and parseNotificationTag.
     */
    public final Call fetchNotificationsIntegrated(JSONArray groupsToFetch, RequestCallback callback) {
        JSONObject ja = new JSONObject();
        if (groupsToFetch != null) {
            try {
                ja.put("groups", groupIdsToArray(groupsToFetch));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Call request = postJson((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/" + getConfigInt("NOTIFICATIONS_VERSION") + "/" + getConfigInt("NOTIFICATIONS_TAGS_VERSION") + "/notifications-integrated.json" + buildLangUuidQuery(), ja);
        request.enqueue(new ApiCallback(this, callback, groupsToFetch, 8));
        return request;
    }

    /**
     * Applies one batch of participant records to the Participant table inside a single
     * transaction. It returns at once, skipping the cache refresh and the broadcast, when d_2.x is
     * true for the array. Each record is parsed against the tag list loaded before the loop. A tag
     * id that is not yet in the database is therefore left out of that participant's tags text,
     * which means tags must be saved before participants for their names to appear.
     */
    public static void saveParticipants(ApiClient client, JSONArray participants) {
        if (com.bumptech.glide.d_2.x(participants)) {
            return;
        }
        AgendaDatabase db = MKApp.instance.getAgendaDatabase();
        // Loaded once and reused by parseParticipant for every record in the batch, so tag lookups
        // cost no query per participant.
        ArrayList tags = db.getTags();
        SQLiteDatabase connection = db.getWritableDatabase();
        try {
            connection.beginTransaction();
            JsonParser jp = new JsonParser();
            for (int i = 0; i < participants.length(); i++) {
                Venue participant = parseParticipant(participants.optJSONObject(i), tags, jp);
                // A record is kept only when its status is not exactly "d" and is_public was true.
                // Any other record deletes the row with that id, so a record with a normal status
                // but isPublic 0 is removed locally. A null status throws inside the try, which
                // ends the whole batch without committing.
                if (participant.status.compareTo("d") != 0 && participant.isPublic != 0) {
                    db.saveParticipant(participant);
                } else {
                    String[] strArr = {"" + participant.recordId};
                    db.getWritableDatabase().delete("Participant", "id = ?", strArr);
                }
            }
            // Runs only after every record has been parsed, so jp holds the highest participant
            // version of the batch with versionKey PARTICIPANTS_VERSION. It sits inside the
            // transaction, so it is skipped when any record threw.
            saveIfNewer(jp);
            connection.setTransactionSuccessful();
        } catch (Exception ignore) {
        } finally {
            connection.endTransaction();
        }
        // Runs after the finally block whether the batch committed or rolled back, so the static
        // cache is reloaded from whatever the table holds now.
        AgendaDatabase.cachedParticipants = db.getParticipants();
        // ACTION_REFRESH_POINTS goes out through LocalBroadcast on the client's context after
        // every batch that passed the early return, including one that was rolled back.
        LocalBroadcast.getInstance(client.context).sendBroadcast(new Intent("ACTION_REFRESH_POINTS"));
    }

    /**
     * Photos and albums come in one GET versioned by PHOTOS_VERSION and PHOTOS_ALBUM_VERSION.
     * These are the keys set by parsePhotos and parsePhotoAlbum, which both build PhotoItem
     * objects. There is no group filter and no body.
     */
    public final Call fetchPhotosIntegrated(RequestCallback callback) {
        Call request = getRequest((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/" + getConfigInt("PHOTOS_VERSION") + "/" + getConfigInt("PHOTOS_ALBUM_VERSION") + "/photos-integrated.json" + buildLangUuidQuery());
        request.enqueue(new DataCallback(17, this, callback, false));
        return request;
    }

    /**
     * A single version segment, WEATHER_VERSION, which is the key parseWeather records.
     */
    public final Call fetchWeather(ArrayCallback callback) {
        Call request = getRequest((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/" + getConfigInt("WEATHER_VERSION") + "/weather.json" + buildLangUuidQuery());
        request.enqueue(new DataCallback(13, this, callback, false));
        return request;
    }

    /**
     * Returns void, so unlike the Call-returning fetches the caller cannot cancel this request.
     */
    public final void fetchPrivacyPolicy(PrivacyPolicyCallback callback) {
        getRequest((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/" + getConfigInt("PRIVACY_POLICY_VERSION") + "/privacy-policy.json" + buildLangUuidQuery()).enqueue(new DataCallback(11, this, callback, false));
    }

    /**
     * Same shape as fetchPrivacyPolicy, using TERMS_VERSION and terms-of-use.json, and likewise
     * returns no Call.
     */
    public final void fetchTermsOfUse(PrivacyPolicyCallback callback) {
        getRequest((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/" + getConfigInt("TERMS_VERSION") + "/terms-of-use.json" + buildLangUuidQuery()).enqueue(new DataCallback(12, this, callback, false));
    }

    /**
     * The floor-plans file is versioned by MAP_PLAN_VERSION, the key that parseMapPlan records.
     */
    public final Call fetchMapPlans(RequestCallback callback) {
        Call request = getRequest((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/" + getConfigInt("MAP_PLAN_VERSION") + "/floor-plans.json" + buildLangUuidQuery());
        request.enqueue(new DataCallback(18, this, callback, false));
        return request;
    }

    /**
     * Filtered by groups like the other integrated POSTs. HOTELS_VERSION, the only version in this
     * URL, is also the key that parseHotel records.
     */
    public final Call fetchHotels(JSONArray groupsToFetch, ResultCallback callback) {
        JSONObject ja = new JSONObject();
        if (groupsToFetch != null) {
            try {
                ja.put("groups", groupIdsToArray(groupsToFetch));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Call request = postJson((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/" + getConfigInt("HOTELS_VERSION") + "/hotels.json" + buildLangUuidQuery(), ja);
        request.enqueue(new SyncResponseHandler(this, callback, groupsToFetch, 0));
        return request;
    }

    /**
     * STREAM_VERSION is also sent as streamVersion in the body of fetchAgendaUpdate, so both
     * requests depend on the same stored value.
     */
    public final Call fetchStreams(JSONArray groupsToFetch, ArrayCallback callback) {
        JSONObject ja = new JSONObject();
        if (groupsToFetch != null) {
            try {
                ja.put("groups", groupIdsToArray(groupsToFetch));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Call request = postJson((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/" + getConfigInt("STREAM_VERSION") + "/streams.json" + buildLangUuidQuery(), ja);
        request.enqueue(new ApiCallback(this, callback, groupsToFetch, 12));
        return request;
    }

    /**
     * The path carries PARTNER_TYPES_VERSION before PARTNERS_VERSION, the keys set by
     * parsePartnerType and parsePartner.
     */
    public final Call fetchPartnersIntegrated(RequestCallback callback) {
        Call request = getRequest((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/" + getConfigInt("PARTNER_TYPES_VERSION") + "/" + getConfigInt("PARTNERS_VERSION") + "/partners-integrated.json" + buildLangUuidQuery());
        request.enqueue(new DataCallback(10, this, callback, false));
        return request;
    }

    /**
     * Only MATERIALS_VERSION is in the path. The same stored value also goes out as
     * materialVersion in the body of fetchAgendaUpdate.
     */
    public final Call fetchMaterials(JSONArray groupsToFetch, RequestCallback callback) {
        String url = (String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/" + getConfigInt("MATERIALS_VERSION") + "/materials.json" + buildLangUuidQuery();
        JSONObject ja = new JSONObject();
        if (groupsToFetch != null) {
            try {
                ja.put("groups", groupIdsToArray(groupsToFetch));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Call request = postJson(url, ja);
        request.enqueue(new ApiCallback(this, callback, groupsToFetch, 9));
        return request;
    }

    /**
     * A per-item GET in which the agenda item id takes the place of a version segment. For
     * example, base/42/agenda-items-questions.json is requested for item 42. The id is also given
     * to TypedHolder together with the callback.
     */
    public final Call fetchAgendaItemQuestions(int agendaItemId, AgendaQuestionsCallback callback) {
        Call request = getRequest((String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/" + agendaItemId + "/agenda-items-questions.json" + buildLangUuidQuery());
        request.enqueue(new TypedHolder(this, callback, agendaItemId, 10));
        return request;
    }

    /**
     * Posts a new status for one question. This method makes no range check on status. A
     * JSONException while filling the body is ignored, so a partial body may still be posted.
     */
    public final void updateQuestionStatus(int questionId, int status, SubmitCallback callback) {
        String url = (String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/agenda-item-question-status.json" + buildLangUuidQuery();
        JSONObject ja = new JSONObject();
        try {
            ja.put("agendaItemQuestionId", questionId);
            ja.put("status", status);
            // device_type and app_version are added to the question, vote, rating, cancel,
            // feedback, registration and transaction-status bodies in this class, but not to
            // markUserAction or sendQrCode.
            ja.put("device_type", "android");
            ja.put("app_version", "2025.5.4");
        } catch (JSONException ignore) {
        }
        Call request = postJson(url, ja);
        request.enqueue(new QuestionStatusHandler(this, callback, questionId, status, 5));
    }

    /**
     * questionText is sent with no emptiness check. A null questionText leaves the question field
     * out of the body, because JSONObject.put with a null value removes the key. The item id and
     * the text are both passed to the ApiError handler.
     */
    public final void postAgendaItemQuestion(int agendaItemId, String questionText, ResultCallback callback) {
        String url = (String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/agenda-item-question.json" + buildLangUuidQuery();
        JSONObject ja = new JSONObject();
        try {
            ja.put("agenda_item_id", agendaItemId);
            ja.put("question", questionText);
            ja.put("device_type", "android");
            ja.put("app_version", "2025.5.4");
        } catch (JSONException ignore) {
        }
        Call request = postJson(url, ja);
        request.enqueue(new ApiError(this, callback, agendaItemId, questionText, 2));
    }

    /**
     * The body holds only the question id and the device fields. The id is also given to
     * TypedHolder and returns to the caller through it.
     */
    public final void voteAgendaItemQuestion(int questionId, app.ui2.ApiCallback callback) {
        String url = (String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/agenda-item-question-vote.json" + buildLangUuidQuery();
        JSONObject ja = new JSONObject();
        try {
            ja.put("agendaItemQuestionId", questionId);
            ja.put("device_type", "android");
            ja.put("app_version", "2025.5.4");
        } catch (JSONException ignore) {
        }
        Call request = postJson(url, ja);
        request.enqueue(new TypedHolder(this, callback, questionId, 9));
    }

    /**
     * rating is posted as rate with no check against the item's rateFrom and rateTo. comment is
     * added only when TextUtils.isEmpty is false, so both null and "" leave it out.
     */
    public final void rateAgendaItem(int agendaItemId, int rating, String comment, AgendaRateCallback callback) {
        String url = (String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/agenda-item-rate.json" + buildLangUuidQuery();
        JSONObject ja = new JSONObject();
        try {
            ja.put("agenda_item_id", agendaItemId);
            ja.put("rate", rating);
            ja.put("device_type", "android");
            ja.put("app_version", "2025.5.4");
            if (!TextUtils.isEmpty(comment)) {
                ja.put("comment", comment);
            }
        } catch (JSONException ignore) {
        }
        Call request = postJson(url, ja);
        request.enqueue(new SyncHolder(this, callback, agendaItemId, rating, comment));
    }

    /**
     * Uses secureUrl rather than baseUrl, as registerAgendaItemSse does. The other requests in
     * this class build on baseUrl.
     */
    public final void cancelAgendaItem(int agendaItemId, AgendaRequestCallback callback) {
        String url = (String) StringUtils.getEnvironment(MKApp.instance).secureUrl + "/agenda/cancel.json" + buildLangUuidQuery();
        JSONObject ja = new JSONObject();
        try {
            ja.put("agenda_item_id", agendaItemId);
            ja.put("device_type", "android");
            ja.put("app_version", "2025.5.4");
        } catch (JSONException ignore) {
        }
        Call request = postJson(url, ja);
        request.enqueue(new TypedHolder(this, callback, agendaItemId, 11));
    }

    /**
     * email is optional and left out when empty. comment is always put, but a null comment still
     * ends up absent, because JSONObject.put with null removes the key.
     */
    public final void sendFeedback(String comment, String email, RequestCallback callback) {
        String url = (String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/feedback.json" + buildLangUuidQuery();
        JSONObject ja = new JSONObject();
        try {
            ja.put("comment", comment);
            if (!TextUtils.isEmpty(email)) {
                ja.put("email", email);
            }
            ja.put("device_type", "android");
            ja.put("app_version", "2025.5.4");
        } catch (JSONException ignore) {
        }
        Call request = postJson(url, ja);
        request.enqueue(new ApiError(this, callback, comment, email, 20));
    }

    /**
     * The caller supplies transactionId. It is sent in the body with the item id and
     * numberOfPlaces, and all three are kept by SyncHolder along with the callback.
     */
    public final void registerAgendaItemSse(String transactionId, int agendaItemId, int number, AgendaRequestCallback callback) {
        String url = (String) StringUtils.getEnvironment(MKApp.instance).secureUrl + "/agenda-item/register-sse.json" + buildLangUuidQuery();
        JSONObject ja = new JSONObject();
        try {
            ja.put("transactionId", transactionId);
            ja.put("agendaItem", agendaItemId);
            ja.put("device_type", "android");
            ja.put("app_version", "2025.5.4");
            ja.put("numberOfPlaces", number);
        } catch (JSONException ignore) {
        }
        Call request = postJson(url, ja);
        request.enqueue(new SyncHolder(this, callback, transactionId, agendaItemId, number));
    }

    /**
     * The scanned text is sent unchanged under the key code. This body carries no device_type or
     * app_version.
     */
    public final void sendQrCode(String qrCodeText, ResponseCallback2 callback) {
        String url = (String) StringUtils.getEnvironment(MKApp.instance).baseUrl + "/qr-code/send.json" + buildLangUuidQuery();
        JSONObject ja = new JSONObject();
        try {
            ja.put("code", qrCodeText);
        } catch (JSONException ignore) {
        }
        Call request = postJson(url, ja);
        request.enqueue(new ApiCallback(this, callback, qrCodeText, 11));
    }

    /**
     * Takes its prefix from baseUrl with every occurrence of secured/ removed, so a base ending in
     * /api/secured/ev becomes /api/ev. A base that does not contain secured/ is used as it is.
     */
    public final void checkTransactionStatus(String transactionId, AgendaCallback callback) {
        String replaceUrl = ((String) StringUtils.getEnvironment(MKApp.instance).baseUrl).replaceAll("secured/", "");
        String url = replaceUrl + "/check-transaction-status.json" + buildLangUuidQuery();
        JSONObject ja = new JSONObject();
        try {
            ja.put("transactionId", transactionId);
            ja.put("device_type", "android");
            ja.put("app_version", "2025.5.4");
        } catch (JSONException ignore) {
        }
        Call request = postJson(url, ja);
        request.enqueue(new ApiCallback(this, callback, transactionId, 10));
    }

    /**
     * Removes local data for one tag in three passes. First it deletes the shared preferences
     * files config_<tag> and pages_<tag>. Next it deletes database files whose names contain the
     * tag. Last it passes the materials/<tag> folder under the files directory to c_2.m. Each
     * preferences store is cleared with commit, which writes synchronously, before its XML file is
     * deleted. As a result, a SharedPreferences object already held in memory for that name is
     * also empty.
     */
    public final void clearUserCache(String tag) {
        String[] prefPrefixes = {"config_", "pages_"};
        for (String prefix : prefPrefixes) {
            context.getSharedPreferences(prefix + tag, 0).edit().clear().commit();
        }
        // listFiles returns null when the directory is missing or cannot be read, which is why
        // both loops check for null first.
        File[] listFiles = new File(context.getApplicationInfo().dataDir, "shared_prefs").listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
            }
        }
        if (listFiles != null) {
            for (File file : listFiles) {
                String fileName = file.getName();
                for (String prefix : prefPrefixes) {
                    // Only exact file names match here. For example, tag ev1 deletes
                    // config_ev1.xml and pages_ev1.xml but not config_ev10.xml.
                    if (TextUtils.equals(fileName, prefix + tag + ".xml")) {
                        file.delete();
                        break;
                    }
                }
            }
        }
        // Matching is by substring and the first prefix is empty, so every database file whose
        // name contains the tag is deleted. For tag ev1 that includes ev1.db, its -journal or -wal
        // companions, meeting_ev1.db, and also ev10.db.
        String[] databasePrefixes = {"", "meeting_", "wall_", "product_", "activity_"};
        File[] databaseFiles = new File(context.getApplicationInfo().dataDir, "databases").listFiles();
        if (databaseFiles != null) {
            for (File db : databaseFiles) {
            }
        }
        if (databaseFiles != null) {
            for (File db : databaseFiles) {
                String dbName = db.getName();
                for (String prefix : databasePrefixes) {
                    if (dbName.contains(prefix + tag)) {
                        db.delete();
                        break;
                    }
                }
            }
        }
        // The folder path is joined from the files directory, /materials/ and the tag through
        // StringUtils.joinPath.
        File file = new File(context.getFilesDir(), StringUtils.joinPath("/materials/", tag));
        file.getPath();
        com.bumptech.glide.c_2.m(file, true);
    }

    /**
     * Does nothing when the user is not logged in or when AppConfig is null. Otherwise it starts
     * the chat-room load and the meeting load independently, each gated by its own AppConfig flag.
     * Both loads report to a MenuRefreshCallback2 built on the given context, with 0 for the chat
     * call and 1 for the meeting call.
     */
    public static void syncUserData(Context context, WallChatSync wallChatSync) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Context appContext = context.getApplicationContext();
        if (UserApi.isLoggedIn()) {
            AppConfig appConfig = MKApp.instance.getAppConfig();
            if (appConfig != null) {
                if (appConfig.hasChatGroups()) {
                    // The group list comes from UserApi at the moment of the call, and
                    // wallChatSync performs the request with it.
                    wallChatSync.fetchChatRooms(UserApi.getUserGroups(), new MenuRefreshCallback2(context, 0));
                }
                if (appConfig.hasMeetingGroups()) {
                    MKApp.instance.getMeetingRepository().loadMeetings(new MenuRefreshCallback2(context, 1));
                }
            }
        }
    }

    /**
     * Compares the server's group list with the one in userJson. Only when the two differ does it
     * reset group-dependent state: push topic subscriptions, group static pages and their version
     * keys, and nine content tables. It returns true only when it ran to the end after detecting a
     * change. A false return covers several cases: null input, no change, a read-only database, or
     * a failed clear.
     */
    public static boolean applyGroupChanges(Context context, JSONArray newGroups, JSONObject userJson, AgendaDatabase database) {
        if (newGroups == null) {
            return false;
        }
        // The per-event pages store is named pages_ plus the session slug. clearUserCache empties
        // a store with this same naming scheme for a given tag.
        String widgetsSprKey = "pages_" + (String) MKApp.instance.getSession().slug;
        SharedPreferences pagesPreferences = context.getSharedPreferences(widgetsSprKey, 0);
        JSONArray userGroups = userJson.optJSONArray("groups");
        // A userJson without a groups array counts as nothing to compare, and the method stops
        // before touching any state.
        if (userGroups == null) {
            return false;
        }
        // groups count as unchanged only when both lists have the same size and every id is found in the other list
        boolean changedGroups = true;
        // Lists of different lengths always count as changed. With equal lengths, order never
        // matters, and [1,1] compared with [1,2] counts as unchanged because each new id is found
        // in the user list.
        if (newGroups.length() == userGroups.length()) {
            changedGroups = false;
            for (int i = 0, size = newGroups.length(); i < size; i++) {
                JSONObject jsonObject = newGroups.optJSONObject(i);
                boolean found = false;
                for (int j = 0, userSize = userGroups.length(); j < userSize; j++) {
                    JSONObject userJsonObject = userGroups.optJSONObject(j);
                    // The inner loop keeps scanning after a match, since only whether any match
                    // exists is used.
                    if (jsonObject.optInt("id") == userJsonObject.optInt("id")) {
                        found = true;
                    }
                }
                if (!found) {
                    changedGroups = true;
                    break;
                }
            }
        }
        if (!changedGroups) {
            return false;
        }
        userGroups.toString();
        // Each group in the new list gets subscribeTopicBoth on a topic made of the event slug,
        // the group slug and the language joined by underscores. For example, slug expo, group vip
        // and language en give expo_vip_en.
        for (int i = 0, size = newGroups.length(); i < size; i++) {
            JSONObject group = newGroups.optJSONObject(i);
            String eventSlug = (String) MKApp.instance.getSession().slug;
            String slug = group.optString("slug");
            String topic = eventSlug + "_" + slug + "_" + (String) MKApp.instance.getSession().language;
            PushHelper.subscribeTopicBoth(topic);
        }
        // Every pages key containing groupstaticpage_ is removed, with one apply per key.
        for (Map.Entry<String, ?> entry : pagesPreferences.getAll().entrySet()) {
            String key = entry.getKey();
            if (key.contains("groupstaticpage_")) {
                pagesPreferences.edit().remove(key).apply();
            }
        }
        // The config store is opened through EncryptedPrefs under config_ plus the slug. Every key
        // containing STATIC_PAGE_VERSION_2 is removed through remove2, so fetchStaticPage finds no
        // stored per-page version afterwards.
        String configKey = "config_" + (String) MKApp.instance.getSession().slug;
        EncryptedPrefs configPrefs = new EncryptedPrefs(configKey, false);
        Map<String, ?> allConfig = configPrefs.getPrefs().getAll();
        for (Map.Entry<String, ?> entry : allConfig.entrySet()) {
            String key = entry.getKey();
            if (key.contains("STATIC_PAGE_VERSION_2")) {
                configPrefs.remove2(key);
            }
        }
        // Topics and preferences have already been changed at this point, and the false returns
        // that follow do not undo them.
        SQLiteDatabase writableDatabase = database.getWritableDatabase();
        if (writableDatabase.isReadOnly()) {
            return false;
        }
        // All nine clears run in one transaction. An exception in any of them leaves the
        // transaction unmarked, and the finally block's endTransaction rolls every clear back. The
        // method then returns false, before the config write, the AppConfig reload and the menu
        // refresh.
        writableDatabase.beginTransaction();
        try {
            database.clearAgendaItems(writableDatabase);
            database.clearParticipants(writableDatabase);
            database.clearRooms(writableDatabase);
            database.clearSpeakers(writableDatabase);
            database.clearPhotos(writableDatabase);
            database.clearHotels(writableDatabase);
            database.clearArticles(writableDatabase);
            database.clearNotifications(writableDatabase);
            database.clearPartners(writableDatabase);
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            writableDatabase.endTransaction();
        }
        // After the tables are cleared, every group from userJson is subscribed with
        // subscribeTopic, using the same slug_group_language topic format as above.
        for (int i = 0, size = userGroups.length(); i < size; i++) {
            JSONObject group = userGroups.optJSONObject(i);
            String eventSlug = (String) MKApp.instance.getSession().slug;
            String slug = group.optString("slug");
            String topic = eventSlug + "_" + slug + "_" + (String) MKApp.instance.getSession().language;
            PushHelper.subscribeTopic(topic);
        }
        // Writes userGroups, the array taken from userJson, into the user object of the stored
        // user config. If the stored text is not valid JSON, the error is ignored and nothing is
        // saved. A config without a user object is saved back with its content unchanged.
        String str = UserApi.getUserConfig();
        try {
            JSONObject userConfig = new JSONObject(str);
            JSONObject user = userConfig.optJSONObject("user");
            if (user != null) {
                user.put("groups", userGroups);
            }
            UserApi.saveUserConfig(userConfig.toString());
        } catch (Exception ignored) {
        }
        // The AppConfig reload and the ACTION_REFRESH_MENU broadcast run only on this success
        // path, where changedGroups is always true.
        AppConfig appConfig = MKApp.instance.getAppConfig();
        if (appConfig != null) {
            appConfig.load();
        }
        LocalBroadcast.getInstance(context).sendBroadcast(new Intent("ACTION_REFRESH_MENU"));
        return changedGroups;
    }

    /**
     * jp may be null. parseHotel passes null, so embedded hotel addresses leave version tracking
     * untouched, while a non-null parser records ADDRESS_VERSION. The latitude and longitude come
     * from optDouble, which gives NaN when a field is absent.
     */
    public static AddressRecord parseAddress(JSONObject jSONObject, JsonParser jp) {
        AddressRecord item = new AddressRecord();
        item.recordId = jSONObject.optInt("id");
        item.buildingNb = com.bumptech.glide.d_2.G("building_nb", jSONObject);
        item.city = com.bumptech.glide.d_2.G("city", jSONObject);
        item.country = com.bumptech.glide.d_2.G("country", jSONObject);
        item.email = com.bumptech.glide.d_2.G("email", jSONObject);
        item.link = com.bumptech.glide.d_2.G("link", jSONObject);
        item.name = com.bumptech.glide.d_2.G("name", jSONObject);
        item.phone = com.bumptech.glide.d_2.G("phone", jSONObject);
        item.postalCode = com.bumptech.glide.d_2.G("postal_code", jSONObject);
        item.street = com.bumptech.glide.d_2.G("street", jSONObject);
        item.latitude = jSONObject.optDouble("latitude");
        item.longitude = jSONObject.optDouble("longitude");
        item.localNb = com.bumptech.glide.d_2.G("local_nb", jSONObject);
        item.status = com.bumptech.glide.d_2.G("status", jSONObject);
        item.icon = com.bumptech.glide.d_2.G("icon", jSONObject);
        // isMain is stored as 1 or 0, and a missing field gives 0.
        item.isMain = jSONObject.optBoolean("isMain") ? 1 : 0;
        // pinColor falls back to iconColor when it is empty, then gets a leading # when the value
        // contains none anywhere. For example, ff8800 becomes #ff8800, #ff8800 is kept as it is,
        // and an empty result stays empty.
        String G = com.bumptech.glide.d_2.G("pinColor", jSONObject);
        item.pinColor = G;
        if (TextUtils.isEmpty(G)) {
            item.pinColor = com.bumptech.glide.d_2.G("iconColor", jSONObject);
        }
        item.oneLineAddress = com.bumptech.glide.d_2.G("oneLineAddress", jSONObject);
        if (!TextUtils.isEmpty(item.pinColor) && !item.pinColor.contains("#")) {
            item.pinColor = "#" + item.pinColor;
        }
        if (jp != null) {
            int optInt = jSONObject.optInt("version");
            if (jp.maxVersion < optInt) {
                jp.maxVersion = optInt;
            }
            jp.versionKey = "ADDRESS_VERSION";
        }
        return item;
    }

    /**
     * Uses the same transaction pattern as saveParticipants, but on the Tag table, with the parser
     * ending on the highest tag version and TAG_VERSION. Any exception rolls back the whole batch.
     * The static tag cache is reloaded afterwards either way. When d_2.x is true for the array,
     * the method returns before anything runs.
     */
    public static void saveTags(JSONArray items) {
        if (com.bumptech.glide.d_2.x(items)) {
            return;
        }
        AgendaDatabase agendaDb = MKApp.instance.getAgendaDatabase();
        try {
            // The transaction is begun, marked and ended through separate getWritableDatabase
            // calls. This relies on every call returning the same database object, because
            // otherwise the saves and deletes would not share the transaction.
            agendaDb.getWritableDatabase().beginTransaction();
            JsonParser query = new JsonParser();
            for (int i = 0; i < items.length(); i++) {
                NamedElement tag = parseTag(items.optJSONObject(i), query);
                // Only an exact "d" deletes; any other status, including an empty one, is saved. A
                // null status throws, and the batch is rolled back.
                if (tag.status.compareTo("d") == 0) {
                    String[] whereArgs = {"" + tag.recordId};
                    agendaDb.getWritableDatabase().delete("Tag", "id = ?", whereArgs);
                } else {
                    agendaDb.saveTag(tag);
                }
            }
            saveIfNewer(query);
            agendaDb.getWritableDatabase().setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            agendaDb.getWritableDatabase().endTransaction();
        }
        AgendaDatabase.cachedTags = agendaDb.getTags();
    }

    /**
     * textColor gets a leading # when it has none, while color is stored exactly as received.
     * Unlike parseAddress, this parser needs a non-null jp, because it reads maxVersion without a
     * check; the same holds for every parser below.
     */
    public static AgendaCategory parseAgendaCategory(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        AgendaCategory item = new AgendaCategory();
        item.recordId = jSONObject.optInt("id");
        item.name = com.bumptech.glide.d_2.G("name", jSONObject);
        item.position = jSONObject.optInt("position");
        item.status = com.bumptech.glide.d_2.G("status", jSONObject);
        item.color = com.bumptech.glide.d_2.G("color", jSONObject);
        item.textColor = com.bumptech.glide.d_2.G("text_color", jSONObject);
        if (!TextUtils.isEmpty(item.textColor) && !item.textColor.contains("#")) {
            item.textColor = "#" + item.textColor;
        }
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "AGENDA_CATEGORIES_VERSION";
        return item;
    }

    /**
     * Both colors are kept exactly as received with no # added, unlike agenda categories and
     * rooms.
     */
    public static SpeakerCategory parseSpeakerCategory(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        SpeakerCategory item = new SpeakerCategory();
        item.id = jSONObject.optInt("id");
        item.name = com.bumptech.glide.d_2.G("name", jSONObject);
        item.hexBgColor = com.bumptech.glide.d_2.G("color", jSONObject);
        item.hexTextColor = com.bumptech.glide.d_2.G("text_color", jSONObject);
        item.position = jSONObject.optInt("position");
        item.status = com.bumptech.glide.d_2.G("status", jSONObject);
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "SPEAKERS_CATEGORY_VERSION";
        return item;
    }

    /**
     * Both item.version and jp are set from the same version field.
     */
    public static WeatherDay parseWeather(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        WeatherDay item = new WeatherDay();
        item.recordId = jSONObject.optInt("id");
        item.date = jSONObject.optInt("date");
        item.status = com.bumptech.glide.d_2.G("status", jSONObject);
        item.precipitationMode = jSONObject.optInt("precipitationMode");
        item.temperatureEvening = com.bumptech.glide.d_2.G("temperatureEvening", jSONObject);
        item.pressure = com.bumptech.glide.d_2.G("pressure", jSONObject);
        item.clouds = jSONObject.optInt("clouds");
        item.type = jSONObject.optInt("type");
        item.windDirectionDegrees = com.bumptech.glide.d_2.G("windDirectionDegrees", jSONObject);
        item.version = jSONObject.optInt("version");
        item.temperatureNight = com.bumptech.glide.d_2.G("temperatureNight", jSONObject);
        item.precipitation = com.bumptech.glide.d_2.G("precipitation", jSONObject);
        item.lastUpdate = jSONObject.optInt("lastUpdate");
        item.temperatureMorning = com.bumptech.glide.d_2.G("temperatureMorning", jSONObject);
        item.sunSet = jSONObject.optInt("sunSet");
        // The suffix _d becomes 11 and _n becomes 12 before parsing, so 03_d gives "0311" and
        // parses to 311, and 10_n gives 1012. Integer.parseInt throws NumberFormatException out of
        // this method if the value still holds other non-digits, or if it is empty because the key
        // is missing.
        item.weather = Integer.parseInt(jSONObject.optString("weather").replace("_d", "11").replace("_n", "12"));
        item.humidity = jSONObject.optInt("humidity");
        item.windDirection = com.bumptech.glide.d_2.G("windDirection", jSONObject);
        item.windSpeed = com.bumptech.glide.d_2.G("windSpeed", jSONObject);
        item.sunRise = jSONObject.optInt("sunRise");
        item.temperatureDay = com.bumptech.glide.d_2.G("temperatureDay", jSONObject);
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "WEATHER_VERSION";
        return item;
    }

    public static AgendaItem parseAgendaItem(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        AgendaItem agendaItem2 = new AgendaItem();
        agendaItem2.id = jSONObject.optInt("id");
        agendaItem2.categoryId = jSONObject.optInt("category_id");
        agendaItem2.roomId = jSONObject.optInt("room_id");
        agendaItem2.additionalSpeakers = com.bumptech.glide.d_2.G("additional_speakers", jSONObject);
        agendaItem2.agendaItemSpeakers = com.bumptech.glide.d_2.G("agendaItemSpeakers", jSONObject);
        agendaItem2.title = com.bumptech.glide.d_2.G("title", jSONObject);
        agendaItem2.description = com.bumptech.glide.d_2.G("description", jSONObject);
        // The start and end timestamps are read as long, while the other time fields in this class
        // use optInt.
        agendaItem2.startTs = jSONObject.optLong("start_ts");
        agendaItem2.endTs = jSONObject.optLong("end_ts");
        agendaItem2.ratable = jSONObject.optBoolean("ratable");
        agendaItem2.showRate = jSONObject.optBoolean("show_rate");
        agendaItem2.askable = jSONObject.optBoolean("askable");
        agendaItem2.hideDates = jSONObject.optBoolean("hideDates");
        agendaItem2.latitude = jSONObject.optDouble("latitude");
        agendaItem2.longitude = jSONObject.optDouble("longitude");
        agendaItem2.highlighted = jSONObject.optBoolean("highlighted");
        agendaItem2.amountLimit = jSONObject.optInt("amountLimit");
        agendaItem2.amountLimitPerRegister = jSONObject.optInt("amountLimitPerRegister");
        agendaItem2.usedCounter = jSONObject.optInt("usedCounter");
        agendaItem2.canRegister = jSONObject.optBoolean("canRegister");
        agendaItem2.participants = com.bumptech.glide.d_2.G("participants", jSONObject);
        // Normalizes the group id text by removing spaces, newlines and double quotes and turning
        // each comma into "][". For example, [1, "2", 3] becomes [1][2][3], with each id in its
        // own brackets.
        agendaItem2.groupIds = com.bumptech.glide.d_2.G("groupIds", jSONObject).replace(" ", "").replace("\n", "").replace("\"", "").replace(",", "][");
        agendaItem2.photo = com.bumptech.glide.d_2.G("photo", jSONObject);
        agendaItem2.showHighlightedLogoList = jSONObject.optBoolean("showHighlightedLogoList");
        agendaItem2.showHighlightedLogoDetails = jSONObject.optBoolean("showHighlightedLogoDetails");
        // An empty highlightedColor gives 0. Otherwise a missing # is prepended and
        // Color.parseColor converts the text, so 1a2b3c becomes 0xFF1A2B3C. Text that parseColor
        // cannot read throws IllegalArgumentException out of this method.
        String G = com.bumptech.glide.d_2.G("highlightedColor", jSONObject);
        if (!TextUtils.isEmpty(G)) {
            agendaItem2.highlightColor = Color.parseColor((!G.contains("#") ? "#" : "").concat(G));
        } else {
            agendaItem2.highlightColor = 0;
        }
        agendaItem2.stream = jSONObject.optInt("stream");
        agendaItem2.streamCode = com.bumptech.glide.d_2.G("streamCode", jSONObject);
        agendaItem2.streamPassword = com.bumptech.glide.d_2.G("streamPassword", jSONObject);
        agendaItem2.chatRoomId = jSONObject.optInt("chatRoomId");
        agendaItem2.guid = jSONObject.optString("guid");
        agendaItem2.rateFrom = jSONObject.optInt("rateFrom");
        agendaItem2.rateTo = jSONObject.optInt("rateTo");
        agendaItem2.canCancel = jSONObject.optBoolean("canCancel");
        agendaItem2.canCancelUntil = jSONObject.optInt("canCancelUntil");
        agendaItem2.status = com.bumptech.glide.d_2.G("status", jSONObject);
        agendaItem2.position = jSONObject.optInt("position");
        // The version is stored on the item as well as fed into jp; only this parser and
        // parseWeather keep it on the model.
        int optInt = jSONObject.optInt("version");
        agendaItem2.version = optInt;
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "AGENDA_ITEMS_VERSION";
        return agendaItem2;
    }

    /**
     * Unlike most parsers, this one takes no ConferenceSync and needs the known tag list from the
     * caller. That list may be empty but not null, because tags.size() is called on it.
     */
    public static Venue parseParticipant(JSONObject jSONObject, ArrayList tags, JsonParser jp) {
        Venue participant3 = new Venue();
        participant3.recordId = jSONObject.optInt("id");
        participant3.nick = com.bumptech.glide.d_2.G("nick", jSONObject);
        participant3.firstName = com.bumptech.glide.d_2.G("firstName", jSONObject);
        participant3.lastName = com.bumptech.glide.d_2.G("lastName", jSONObject);
        participant3.title = com.bumptech.glide.d_2.G("title", jSONObject);
        participant3.company = com.bumptech.glide.d_2.G("company", jSONObject);
        participant3.bio = com.bumptech.glide.d_2.G("bio", jSONObject);
        participant3.status = com.bumptech.glide.d_2.G("status", jSONObject);
        participant3.photo = com.bumptech.glide.d_2.G("photo", jSONObject);
        // Social links, contactEmail and link are trimmed. The name fields, vatId and contactPhone
        // are kept exactly as received.
        participant3.socialFacebook = com.bumptech.glide.d_2.G("socialFacebook", jSONObject).trim();
        participant3.socialTwitter = com.bumptech.glide.d_2.G("socialTwitter", jSONObject).trim();
        participant3.socialGoogle = com.bumptech.glide.d_2.G("socialGoogle", jSONObject).trim();
        participant3.socialLinkedin = com.bumptech.glide.d_2.G("socialLinkedin", jSONObject).trim();
        participant3.contactEmail = com.bumptech.glide.d_2.G("contactEmail", jSONObject).trim();
        participant3.socialYouTube = com.bumptech.glide.d_2.G("socialYouTube", jSONObject).trim();
        participant3.socialInstagram = com.bumptech.glide.d_2.G("socialInstagram", jSONObject).trim();
        participant3.socialXing = com.bumptech.glide.d_2.G("socialXing", jSONObject).trim();
        participant3.socialEndomondo = com.bumptech.glide.d_2.G("socialEndomondo", jSONObject).trim();
        participant3.link = com.bumptech.glide.d_2.G("link", jSONObject).trim();
        participant3.vatId = com.bumptech.glide.d_2.G("vatId", jSONObject);
        // Stored as 1 or 0; saveParticipants deletes the row when this is 0.
        participant3.isPublic = jSONObject.optBoolean("is_public") ? 1 : 0;
        participant3.gamificationPoints = jSONObject.optInt("gamification_points");
        participant3.contactPhone = com.bumptech.glide.d_2.G("contactPhone", jSONObject);
        participant3.checkedIn = jSONObject.optInt("checkedIn");
        // Group ids become one string in which each id is prefixed by # and followed by a comma,
        // so [3,7] gives #3,#7, with the trailing comma kept. When d_2.x is true for the array,
        // usersGroup is left unassigned.
        JSONArray usersGroup = jSONObject.optJSONArray("usersGroup");
        if (!com.bumptech.glide.d_2.x(usersGroup)) {
            int size2 = usersGroup.length();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < size2; i++) {
                int groupId = usersGroup.optInt(i);
                sb.append("#");
                sb.append(groupId);
                sb.append(",");
            }
            participant3.usersGroup = sb.toString();
        }
        // optString returns an empty string when the key is missing, so hotelMatchGroups is never
        // null after this line.
        participant3.hotelMatchGroups = jSONObject.optString("hotelMatchGroups");
        StringBuilder sb2 = new StringBuilder();
        // Tag names come from the local list, not from the record. The outer loop walks the known
        // tags in list order, and the inner loop checks each id in the record's tags. The output
        // therefore follows list order, and an id listed twice in the record is written twice. For
        // example, known tags 4 #vip and 9 speaker with record tags [9,4] give #vip, #speaker.
        JSONArray tagsJSONArray = jSONObject.optJSONArray("tags");
        int tagsSize = tags.size();
        for (int i = 0; i < tagsSize; i++) {
            NamedElement tag = (NamedElement) tags.get(i);
            // A missing or non-array tags field counts as zero ids, so the participant gets an
            // empty tags text.
            int jj = tagsJSONArray != null ? tagsJSONArray.length() : 0;
            for (int k = 0; k < jj; k++) {
                if (tag.recordId == tagsJSONArray.optInt(k)) {
                    if (tag.name.contains("#")) {
                        sb2.append(tag.name).append(", ");
                    } else {
                        sb2.append("#").append(tag.name).append(", ");
                    }
                }
            }
        }

        // Removes the trailing ", " separator added after the last tag; with no match the field is
        // set to "" rather than left null.
        if (sb2.length() > 0) {
            participant3.tags = sb2.substring(0, sb2.length() - 2);
        } else {
            participant3.tags = "";
        }

        int version = jSONObject.optInt("version");
        if (jp.maxVersion < version) {
            jp.maxVersion = version;
        }
        jp.versionKey = "PARTICIPANTS_VERSION";
        return participant3;
    }

    /**
     * getJSONObject throws when the address is missing or is not an object. The exception is
     * caught, and address keeps its default. The address is parsed with a null parser, so only
     * HOTELS_VERSION is recorded. groupIds is kept as received, unlike the bracketed form that
     * parseAgendaItem builds.
     */
    public static Hotel parseHotel(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        Hotel item = new Hotel();
        item.id = jSONObject.optInt("id");
        item.name = com.bumptech.glide.d_2.G("name", jSONObject);
        item.description = com.bumptech.glide.d_2.G("description", jSONObject);
        item.position = jSONObject.optInt("position");
        item.photo = com.bumptech.glide.d_2.G("photo", jSONObject);
        item.specialOffer = com.bumptech.glide.d_2.G("specialOffer", jSONObject);
        try {
            item.address = parseAddress(jSONObject.getJSONObject("address"), null);
        } catch (JSONException e) {
        }
        item.status = com.bumptech.glide.d_2.G("status", jSONObject);
        item.groupIds = com.bumptech.glide.d_2.G("groupIds", jSONObject);
        item.hideInLocation = jSONObject.optBoolean("hideInLocation");
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "HOTELS_VERSION";
        return item;
    }

    public static NotificationTag parseNotificationTag(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        NotificationTag item = new NotificationTag(jSONObject.optInt("id"), com.bumptech.glide.d_2.G("name", jSONObject),
                com.bumptech.glide.d_2.G("description", jSONObject), com.bumptech.glide.d_2.G("slug", jSONObject), false,
                com.bumptech.glide.d_2.G("status", jSONObject));
        // remember the highest version seen and the config key it belongs to
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "NOTIFICATIONS_TAGS_VERSION";
        return item;
    }

    /**
     * publishAt comes from publishAt_ts as an int, and groupIds is kept as received.
     */
    public static NotificationItem parseNotification(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        NotificationItem item = new NotificationItem();
        item.id = jSONObject.optInt("id");
        item.title = com.bumptech.glide.d_2.G("title", jSONObject);
        item.message = com.bumptech.glide.d_2.G("message", jSONObject);
        item.publishAt = jSONObject.optInt("publishAt_ts");
        item.status = com.bumptech.glide.d_2.G("status", jSONObject);
        item.groupIds = com.bumptech.glide.d_2.G("groupIds", jSONObject);
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "NOTIFICATIONS_VERSION";
        return item;
    }

    /**
     * grid, priority and position are plain ints that default to 0 when absent.
     */
    public static PartnerType parsePartnerType(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        PartnerType item = new PartnerType();
        item.id = jSONObject.optInt("id");
        item.name = com.bumptech.glide.d_2.G("name", jSONObject);
        item.position = jSONObject.optInt("position");
        item.grid = jSONObject.optInt("grid");
        item.priority = jSONObject.optInt("priority");
        item.status = com.bumptech.glide.d_2.G("status", jSONObject);
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "PARTNER_TYPES_VERSION";
        return item;
    }

    /**
     * Several JSON keys differ from the field names: socialLinkedIn, socialEmail and socialPhone
     * fill linkedIn, email and phone. None of these values is trimmed, unlike in the participant
     * and speaker parsers.
     */
    public static EventData parsePartner(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        EventData item = new EventData();
        item.id = jSONObject.optInt("id");
        item.name = com.bumptech.glide.d_2.G("name", jSONObject);
        item.description = com.bumptech.glide.d_2.G("description", jSONObject);
        item.partnerTypeId = jSONObject.optInt("partner_type_id");
        item.photo = com.bumptech.glide.d_2.G("photo", jSONObject);
        item.position = jSONObject.optInt("position");
        item.status = com.bumptech.glide.d_2.G("status", jSONObject);
        item.link = com.bumptech.glide.d_2.G("link", jSONObject);
        item.facebook = com.bumptech.glide.d_2.G("socialFacebook", jSONObject);
        item.twitter = com.bumptech.glide.d_2.G("socialTwitter", jSONObject);
        item.google = com.bumptech.glide.d_2.G("socialGoogle", jSONObject);
        item.linkedIn = com.bumptech.glide.d_2.G("socialLinkedIn", jSONObject);
        item.email = com.bumptech.glide.d_2.G("socialEmail", jSONObject);
        item.phone = com.bumptech.glide.d_2.G("socialPhone", jSONObject);
        item.youtube = com.bumptech.glide.d_2.G("socialYouTube", jSONObject);
        item.instagram = com.bumptech.glide.d_2.G("socialInstagram", jSONObject);
        item.voivodeship = com.bumptech.glide.d_2.G("voivodeship", jSONObject);
        item.booth = com.bumptech.glide.d_2.G("booth", jSONObject);
        item.parentPartnerId = jSONObject.optInt("parent_partner_id");
        item.exhibitorId = jSONObject.optInt("exhibitor_id");
        item.user = jSONObject.optInt("user");
        item.relatedUsers = com.bumptech.glide.d_2.G("related_users", jSONObject);
        item.shortDescription = com.bumptech.glide.d_2.G("short_description", jSONObject);
        item.materials = com.bumptech.glide.d_2.G("materials", jSONObject);
        item.photos = com.bumptech.glide.d_2.G("photos", jSONObject);
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "PARTNERS_VERSION";
        return item;
    }

    /**
     * albumId comes from photoAlbum and defaults to 0 when absent. Like parseParticipant, this
     * parser takes no ConferenceSync.
     */
    public static PhotoItem parsePhotos(JSONObject jSONObject, JsonParser jp) {
        PhotoItem item = new PhotoItem();
        item.id = jSONObject.optInt("id");
        item.title = com.bumptech.glide.d_2.G("title", jSONObject);
        item.photo = com.bumptech.glide.d_2.G("photo", jSONObject);
        item.photoOriginal = com.bumptech.glide.d_2.G("photoOriginal", jSONObject);
        item.video = com.bumptech.glide.d_2.G("video", jSONObject);
        item.status = com.bumptech.glide.d_2.G("status", jSONObject);
        item.position = jSONObject.optInt("position");
        item.albumId = jSONObject.optInt("photoAlbum", 0);
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "PHOTOS_VERSION";
        return item;
    }

    /**
     * Albums reuse PhotoItem, with the title taken from name and albumId fixed at -2. parsePhotos
     * produces -2 only when a photo's own photoAlbum field is -2.
     */
    public static PhotoItem parsePhotoAlbum(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        PhotoItem item = new PhotoItem();
        item.id = jSONObject.optInt("id");
        item.title = com.bumptech.glide.d_2.G("name", jSONObject);
        item.photo = com.bumptech.glide.d_2.G("photo", jSONObject);
        item.photoOriginal = com.bumptech.glide.d_2.G("photoOriginal", jSONObject);
        item.status = com.bumptech.glide.d_2.G("status", jSONObject);
        item.albumId = -2;
        item.limitPerUser = jSONObject.optInt("limitPerUser");
        item.position = jSONObject.optInt("position");
        item.dateFrom = jSONObject.optInt("dateFrom");
        item.dateTo = jSONObject.optInt("dateTo");
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "PHOTOS_ALBUM_VERSION";
        return item;
    }

    /**
     * assignable defaults to 1 when the field is absent. A name with no # anywhere gets one in
     * front, so vip becomes #vip while a#b is kept as it is. parseParticipant then sees the # and
     * writes the name without adding another.
     */
    public static NamedElement parseTag(JSONObject jSONObject, JsonParser jp) {
        NamedElement nameElement = new NamedElement();
        nameElement.recordId = jSONObject.optInt("id");
        nameElement.assignable = jSONObject.optBoolean("assignable", true) ? 1 : 0;
        String str2 = com.bumptech.glide.d_2.G("name", jSONObject);
        if (str2.contains("#")) {
            nameElement.name = str2;
        } else {
            nameElement.name = "#".concat(str2);
        }
        nameElement.status = com.bumptech.glide.d_2.G("status", jSONObject);
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "TAG_VERSION";
        return nameElement;
    }

    public static SpeakerRole parseSpeakerRole(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        SpeakerRole item = new SpeakerRole(jSONObject.optInt("id"), com.bumptech.glide.d_2.G("name", jSONObject), com.bumptech.glide.d_2.G("status", jSONObject));
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "SPEAKERS_ROLE_VERSION";
        return item;
    }

    /**
     * When any of prefix, firstName and lastName is present, they are joined in that order, each
     * followed by a space, and the result is trimmed. For example, prefix Dr, firstName Ann and an
     * empty lastName give Dr Ann. Only when all three are empty does the name read from JSON stay
     * in place.
     */
    public static AgendaItemRoom parseSpeaker(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        AgendaItemRoom agendaItemRoom = new AgendaItemRoom();
        agendaItemRoom.id = jSONObject.optInt("id");
        agendaItemRoom.name = com.bumptech.glide.d_2.G("name", jSONObject);
        agendaItemRoom.firstName = com.bumptech.glide.d_2.G("firstName", jSONObject);
        agendaItemRoom.lastName = com.bumptech.glide.d_2.G("lastName", jSONObject);
        agendaItemRoom.prefix = com.bumptech.glide.d_2.G("prefix", jSONObject);
        agendaItemRoom.description = com.bumptech.glide.d_2.G("description", jSONObject);
        agendaItemRoom.title = com.bumptech.glide.d_2.G("title", jSONObject);
        agendaItemRoom.photo = com.bumptech.glide.d_2.G("photo", jSONObject);
        agendaItemRoom.position = jSONObject.optInt("position");
        agendaItemRoom.status = com.bumptech.glide.d_2.G("status", jSONObject);
        // in_list is stored as 1 or 0, and a missing field gives 0.
        agendaItemRoom.inList = jSONObject.optBoolean("in_list") ? 1 : 0;
        agendaItemRoom.socialFacebook = com.bumptech.glide.d_2.G("socialFacebook", jSONObject).trim();
        agendaItemRoom.socialGoogle = com.bumptech.glide.d_2.G("socialGoogle", jSONObject).trim();
        agendaItemRoom.socialTwitter = com.bumptech.glide.d_2.G("socialTwitter", jSONObject).trim();
        agendaItemRoom.socialLinkedIn = com.bumptech.glide.d_2.G("socialLinkedIn", jSONObject).trim();
        agendaItemRoom.socialEmail = com.bumptech.glide.d_2.G("socialEmail", jSONObject).trim();
        agendaItemRoom.socialPhone = com.bumptech.glide.d_2.G("socialPhone", jSONObject).trim();
        agendaItemRoom.socialYouTube = com.bumptech.glide.d_2.G("socialYouTube", jSONObject).trim();
        agendaItemRoom.socialInstagram = com.bumptech.glide.d_2.G("socialInstagram", jSONObject).trim();
        agendaItemRoom.link = com.bumptech.glide.d_2.G("link", jSONObject).trim();
        agendaItemRoom.userId = jSONObject.optInt("user");
        boolean isNickEmpty = TextUtils.isEmpty(agendaItemRoom.firstName);
        boolean isLastEmpty = TextUtils.isEmpty(agendaItemRoom.lastName);
        boolean isPrefixEmpty = TextUtils.isEmpty(agendaItemRoom.prefix);
        if (!isNickEmpty || !isLastEmpty || !isPrefixEmpty) {
            StringBuilder sb = new StringBuilder();
            if (!isPrefixEmpty) {
                sb.append(agendaItemRoom.prefix);
                sb.append(" ");
            }
            if (!isNickEmpty) {
                sb.append(agendaItemRoom.firstName);
                sb.append(" ");
            }
            if (!isLastEmpty) {
                sb.append(agendaItemRoom.lastName);
                sb.append(" ");
            }
            agendaItemRoom.name = sb.toString().trim();
        }
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "SPEAKERS_VERSION";
        return agendaItemRoom;
    }

    /**
     * color and textColor each get a leading # when they have none, so 00aa00 becomes #00aa00,
     * while empty values stay empty.
     */
    public static ItemBadge parseRoom(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        ItemBadge badge = new ItemBadge();
        badge.id = jSONObject.optInt("id");
        badge.name = com.bumptech.glide.d_2.G("name", jSONObject);
        badge.color = com.bumptech.glide.d_2.G("color", jSONObject);
        badge.textColor = com.bumptech.glide.d_2.G("text_color", jSONObject);
        if (!TextUtils.isEmpty(badge.color) && !badge.color.contains("#")) {
            badge.color = "#" + badge.color;
        }
        if (!TextUtils.isEmpty(badge.textColor) && !badge.textColor.contains("#")) {
            badge.textColor = "#" + badge.textColor;
        }
        badge.position = jSONObject.optInt("position");
        badge.status = com.bumptech.glide.d_2.G("status", jSONObject);
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "ROOMS_VERSION";
        return badge;
    }

    /**
     * only_logged and show_in_general are stored as 1 or 0, and missing fields give 0.
     */
    public static Material parseMaterial(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        Material material2 = new Material();
        material2.id = jSONObject.optInt("id");
        material2.name = com.bumptech.glide.d_2.G("name", jSONObject);
        material2.url = com.bumptech.glide.d_2.G("url", jSONObject);
        material2.onlyLogged = jSONObject.optBoolean("only_logged") ? 1 : 0;
        material2.showInGeneral = jSONObject.optBoolean("show_in_general") ? 1 : 0;
        material2.status = com.bumptech.glide.d_2.G("status", jSONObject);
        material2.fileSize = com.bumptech.glide.d_2.G("file_size", jSONObject);
        material2.agendaItemId = jSONObject.optInt("agenda_item_id");
        material2.position = jSONObject.optInt("position");
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "MATERIALS_VERSION";
        return material2;
    }

    /**
     * show_published_date defaults to 1 when absent, while voteable defaults to 0.
     */
    public static ArticleCategory parseArticleCategory(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        ArticleCategory articleCategory = new ArticleCategory();
        articleCategory.recordId = jSONObject.optInt("id");
        articleCategory.name = com.bumptech.glide.d_2.G("name", jSONObject);
        articleCategory.description = com.bumptech.glide.d_2.G("description", jSONObject);
        articleCategory.position = jSONObject.optInt("position");
        articleCategory.voteStartsAt = jSONObject.optInt("voteStartsAt");
        articleCategory.voteEndsAt = jSONObject.optInt("voteEndsAt");
        articleCategory.showPublishedDate = jSONObject.optBoolean("show_published_date", true) ? 1 : 0;
        articleCategory.voteable = jSONObject.optBoolean("voteable", false) ? 1 : 0;
        articleCategory.voteMax = jSONObject.optInt("voteMax");
        articleCategory.status = com.bumptech.glide.d_2.G("status", jSONObject);
        articleCategory.groupIds = com.bumptech.glide.d_2.G("groupIds", jSONObject);
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "ARTICLES_CATEGORIES_VERSION";
        return articleCategory;
    }

    /**
     * publishedAt comes from publishedAt_ts as an int.
     */
    public static Article parseArticle(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        Article item = new Article();
        item.id = jSONObject.optInt("id");
        item.title = com.bumptech.glide.d_2.G("title", jSONObject);
        item.shortDescription = com.bumptech.glide.d_2.G("short_description", jSONObject);
        item.description = com.bumptech.glide.d_2.G("description", jSONObject);
        item.categoryId = jSONObject.optInt("category_id");
        item.photo = com.bumptech.glide.d_2.G("photo", jSONObject);
        item.video = com.bumptech.glide.d_2.G("video", jSONObject);
        item.videoAlt = com.bumptech.glide.d_2.G("videoAlt", jSONObject);
        item.publishedAt = jSONObject.optInt("publishedAt_ts");
        item.status = com.bumptech.glide.d_2.G("status", jSONObject);
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "ARTICLES_VERSION";
        return item;
    }

    /**
     * Floor plans reuse PhotoItem without setting albumId or video, and record MAP_PLAN_VERSION.
     */
    public static PhotoItem parseMapPlan(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        PhotoItem plan = new PhotoItem();
        plan.id = jSONObject.optInt("id");
        plan.title = com.bumptech.glide.d_2.G("title", jSONObject);
        plan.photo = com.bumptech.glide.d_2.G("photo", jSONObject);
        plan.photoOriginal = com.bumptech.glide.d_2.G("photoOriginal", jSONObject);
        plan.position = jSONObject.optInt("position");
        plan.status = com.bumptech.glide.d_2.G("status", jSONObject);
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "MAP_PLAN_VERSION";
        return plan;
    }

    /**
     * descriptionText comes from the description key and userId from user, which defaults to 0
     * when absent.
     */
    public static ContactRecord parseContact(ConferenceSync sync, JSONObject jSONObject, JsonParser jp) {
        ContactRecord contact4 = new ContactRecord();
        contact4.id = jSONObject.optInt("id");
        contact4.name = com.bumptech.glide.d_2.G("name", jSONObject);
        contact4.descriptionText = com.bumptech.glide.d_2.G("description", jSONObject);
        contact4.email = com.bumptech.glide.d_2.G("email", jSONObject);
        contact4.phone = com.bumptech.glide.d_2.G("phone", jSONObject);
        contact4.position = jSONObject.optInt("position");
        contact4.status = com.bumptech.glide.d_2.G("status", jSONObject);
        contact4.groupIds = com.bumptech.glide.d_2.G("groupIds", jSONObject);
        contact4.photo = com.bumptech.glide.d_2.G("photo", jSONObject);
        contact4.type = jSONObject.optInt("type");
        contact4.additionalDescription = com.bumptech.glide.d_2.G("additional_description", jSONObject);
        contact4.userId = jSONObject.optInt("user");
        int optInt = jSONObject.optInt("version");
        if (jp.maxVersion < optInt) {
            jp.maxVersion = optInt;
        }
        jp.versionKey = "CONTACT_VERSION";
        return contact4;
    }

    /**
     * Only forwards the context to ApiClient; this class keeps no state of its own.
     */
    public ConferenceSync(Context context) {
        super(context);
    }
}
