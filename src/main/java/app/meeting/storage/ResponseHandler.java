/*
 * Handles the HTTP outcome for two kinds of request, chosen by kind: 0 for business cards, any
 * other value for meetings together with places, tags and users. A transport failure in g reports
 * notifyFailure for either kind. In m, a successful response is written into MeetingRepository's
 * database row by row, the highest record version seen is passed to ApiClient.saveIfNewer, and
 * notifySuccess is called last. An unsuccessful response goes to ApiClient.handleResponse along
 * with a SyncCallback that can rerun the same load.
 */
package app.meeting.storage;

import D9.p;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import okhttp3.Response;

import com.bumptech.glide.d_2;

import app.sync.ApiClient;
import app.sync.ConferenceSync;

import okhttp3.Call;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.versioning.JsonParser;

import app.core.ResultCallback;
import app.model.Meeting;

import app.model.MeetingPlace;
import app.model.BusinessCard;

import u9.h;

public final class ResponseHandler implements ba.d_2 {
    public final int kind;
    public final MeetingRepository service;
    public final ResultCallback callback;

    public ResponseHandler(MeetingRepository service, ResultCallback callback, int kind) {
        super();
        this.kind = kind;
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void g(Call request, IOException e) {
        // Both branches behave alike, so kind makes no difference on a transport error.
        switch (kind) {
            case 0:
                this.service.notifyFailure(this.callback);
                break;
            default:
                this.service.notifyFailure(this.callback);
        }
    }

    @Override
    public final void m(Call request, Response response) {
        switch (kind) {
            case 0:
                MeetingRepository service = this.service;

                MeetingDatabase database = service.database;

                // The body is read before the success check because the failure path also passes
                // it to handleResponse.
                JSONObject body = ApiClient.readResponseBody(response);
                if (response.isSuccessful()) {
                    // A missing or non-array businessCards field skips the loop and the version
                    // save, but still ends in notifySuccess.
                    JSONArray cardsArray = body.optJSONArray("businessCards");
                    if (cardsArray != null) {
                        // One parser per response gathers the largest card version across all
                        // entries; e.g. if maxVersion starts below 3, versions 3, 7 and 5 leave it
                        // at 7.
                        JsonParser parser = new JsonParser();
                        int length = cardsArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject cardJson = cardsArray.optJSONObject(i);
                            h.d(cardJson, "optJSONObject(...)");
                            BusinessCard card = null;
                            // An entry without an id yields no card and is ignored; it neither
                            // updates maxVersion nor sets versionKey.
                            if (cardJson.has("id")) {
                                card = new BusinessCard();
                                card.id = cardJson.optInt("id");
                                card.firstName = d_2.G("firstName", cardJson);
                                card.lastName = d_2.G("lastName", cardJson);
                                String title = d_2.G("title", cardJson);
                                h.d(title, "optString(...)");
                                card.title = p.R(p.R(p.R(title, " , ", "\n"), ", ", "\n"), ",", "\n");
                                card.company = d_2.G("company", cardJson);
                                card.bio = d_2.G("bio", cardJson);
                                card.status = d_2.G("status", cardJson);
                                card.photo = d_2.G("photo", cardJson);
                                card.socialFacebook = d_2.G("socialFacebook", cardJson);
                                card.socialTwitter = d_2.G("socialTwitter", cardJson);
                                card.socialGoogle = d_2.G("socialGoogle", cardJson);
                                card.socialLinkedin = d_2.G("socialLinkedin", cardJson);
                                card.contactEmail = d_2.G("contactEmail", cardJson);
                                card.socialYouTube = d_2.G("socialYouTube", cardJson);
                                card.socialInstagram = d_2.G("socialInstagram", cardJson);
                                card.participantId = cardJson.optInt("participantId");
                                card.contactPhone = d_2.G("contactPhone", cardJson);
                                int version = cardJson.optInt("version");
                                if (parser.maxVersion < version) {
                                    parser.maxVersion = version;
                                }
                                // versionKey is assigned only once an entry with an id is parsed,
                                // so a batch of id-less entries leaves the parser with whatever
                                // key it started with.
                                parser.versionKey = "MEETING_BUSINESS_CARD_VERSION";
                            }
                            // A card whose status passes h.a against "d" is deleted by id; every
                            // other card is upserted with replace, keyed on id. The status itself
                            // is never stored.
                            if (card == null) {
                            } else if (h.a(card.status, "d")) {
                                database.getClass();
                                // Each card is its own write, with no surrounding transaction.
                                SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                writableDatabase.delete("BusinessCard", "id = ?", new String[]{"" + card.id});
                            } else {
                                database.getClass();
                                SQLiteDatabase writableDatabase2 = database.getWritableDatabase();
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("id", Integer.valueOf(card.id));
                                contentValues.put("participantId", Integer.valueOf(card.participantId));
                                contentValues.put("firstName", card.firstName);
                                contentValues.put("lastName", card.lastName);
                                contentValues.put("title", card.title);
                                contentValues.put("bio", card.bio);
                                contentValues.put("photo", card.photo);
                                contentValues.put("contactPhone", card.contactPhone);
                                contentValues.put("socialFacebook", card.socialFacebook);
                                contentValues.put("socialGoogle", card.socialGoogle);
                                contentValues.put("socialTwitter", card.socialTwitter);
                                contentValues.put("socialLinkedIn", card.socialLinkedin);
                                contentValues.put("socialEmail", card.contactEmail);
                                contentValues.put("socialYoutube", card.socialYouTube);
                                contentValues.put("socialInstagram", card.socialInstagram);
                                contentValues.put("company", card.company);
                                writableDatabase2.replace("BusinessCard", null, contentValues);
                            }
                        }
                        // Runs after every card is written, so a newer version is passed on only
                        // once the rows are in the database.
                        ApiClient.saveIfNewer(parser);
                    }
                    // Reached on any successful response, even one with no cards.
                    service.notifySuccess(this.callback);
                } else {
                    ResultCallback syncCallback = this.callback;
                    // The SyncCallback shares this handler's kind 0, so running it calls
                    // loadBusinessCards again with the same callback.
                    ApiClient.handleResponse(response, body, syncCallback, new SyncCallback(service, syncCallback, 0));
                }
                return;
            default:
                JSONObject body2 = ApiClient.readResponseBody(response);
                if (response.isSuccessful()) {
                    MeetingRepository service2 = this.service;

                    MeetingDatabase database2 = service2.database;

                    // Meetings, places, tags and users are applied in that order, with meetings
                    // and places guarded separately, so a skipped meetings block does not stop
                    // places from being stored.
                    JSONArray meetingsArray = body2.optJSONArray("meetings");
                    JsonParser parser2 = new JsonParser();

                    if (!d_2.x(meetingsArray)) {
                        // A null array yields zero iterations whatever d_2.x returned.
                        int length2 = meetingsArray != null ? meetingsArray.length() : 0;
                        for (int j = 0; j < length2; j++) {
                            // parseMeeting also receives parser2, the same parser later given to
                            // saveIfNewer; a null meeting is skipped.
                            Meeting meeting = MeetingRepository.parseMeeting(meetingsArray != null ? meetingsArray.optJSONObject(j) : null, parser2);
                            if (meeting != null) {
                                // When h.a(meeting.status, "d") holds, the row is removed by id;
                                // otherwise saveMeeting replaces it by id, turning STATUS_MODIFY
                                // into STATUS_NEW.
                                if (h.a(meeting.status, "d")) {
                                    database2.getClass();
                                    SQLiteDatabase writableDatabase3 = database2.getWritableDatabase();
                                    writableDatabase3.delete("Meeting", "id = ?", new String[]{"" + meeting.id});
                                } else {
                                    database2.saveMeeting(meeting);
                                }
                            }
                        }
                        ApiClient.saveIfNewer(parser2);
                    }

                    // Places get their own parser, so their highest version is saved under
                    // MEETING_PLACE_VERSION independently of parser2.
                    JsonParser placeParser = new JsonParser();
                    JSONArray placesArray = body2.optJSONArray("places");
                    if (!d_2.x(placesArray)) {
                        int length3 = placesArray != null ? placesArray.length() : 0;
                        for (int k = 0; k < length3; k++) {
                            MeetingPlace place = null;
                            JSONObject placeJson = placesArray != null ? placesArray.optJSONObject(k) : null;
                            if (placeJson != null) {
                                // Only entries with an id become places; as with cards, each one
                                // updates maxVersion and sets the key.
                                if (placeJson.has("id")) {
                                    int placeId = placeJson.optInt("id");
                                    String name = d_2.G("name", placeJson);
                                    int position = placeJson.optInt("position");
                                    String photo = d_2.G("photo", placeJson);
                                    String status = d_2.G("status", placeJson);
                                    // The parsed status decides between delete and upsert but is
                                    // not among the stored columns.
                                    place = new MeetingPlace(name, placeId, status, position, photo);
                                    int version2 = placeJson.optInt("version");
                                    if (placeParser.maxVersion < version2) {
                                        placeParser.maxVersion = version2;
                                    }
                                    placeParser.versionKey = "MEETING_PLACE_VERSION";
                                }
                                if (place != null) {
                                    int id = place.id;
                                    // A place whose status passes h.a against "d" is deleted; any
                                    // other replaces the row with the same id, writing id, name,
                                    // position and photo.
                                    if (h.a(place.status, "d")) {
                                        database2.getClass();
                                        SQLiteDatabase writableDatabase4 = database2.getWritableDatabase();
                                        writableDatabase4.delete("MeetingPlace", "id = ?", new String[]{"" + id});
                                    } else {
                                        database2.getClass();
                                        SQLiteDatabase writableDatabase5 = database2.getWritableDatabase();
                                        ContentValues contentValues2 = new ContentValues();
                                        contentValues2.put("id", Integer.valueOf(id));
                                        contentValues2.put("name", place.name);
                                        contentValues2.put("position", Integer.valueOf(place.position));
                                        contentValues2.put("photo", place.photo);
                                        writableDatabase5.replace("MeetingPlace", null, contentValues2);
                                    }
                                }
                            }
                        }
                        ApiClient.saveIfNewer(placeParser);
                    }
                    JSONArray tagsArray = body2.optJSONArray("tags");


                    // Tags and users are handed on without the d_2.x guard, so how an absent array
                    // is handled rests with ConferenceSync.
                    ConferenceSync.saveTags(tagsArray);
                    ConferenceSync.saveParticipants(service2, body2.optJSONArray("users"));
                    // Success is reported only after every write above, so callers see the
                    // refreshed database.
                    service2.notifySuccess(this.callback);
                    return;
                }
                ResultCallback syncCallback2 = this.callback;
                // The SyncCallback carries kind 1, so running it calls loadMeetings again with the
                // same callback.
                ApiClient.handleResponse(response, body2, syncCallback2, new SyncCallback(this.service, syncCallback2, 1));
        }
    }
}
