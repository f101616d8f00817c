/*
 * Receives the results of an okhttp Call for ConferenceSync and chooses its work by the mode given
 * to the constructor. In mode 0, a successful response stores the users array as participants. In
 * any other mode, it stores the conference object and the addresses array in the local database
 * inside one transaction, then refreshes AgendaDatabase.currentConference. Each branch ends by
 * handing the callback either to one of the syncer's notify methods or to
 * ApiClient.handleResponse.
 */
package app.sync;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.Call;
import app.core.ResultCallback;
import app.versioning.JsonParser;
import app.model.AddressRecord;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.MKApp;

public final class SyncCallback implements ba.d_2 {
    public final int mode;
    public final ConferenceSync syncer;
    public final ResultCallback callback;

    /**
     * The arguments arrive as syncer, callback, mode, which is not the field order; mode alone
     * decides which branch g and m take.
     */
    public SyncCallback(ConferenceSync conferenceSync, ResultCallback resultCallback, int mode) {
        this.mode = mode;
        this.syncer = conferenceSync;
        this.callback = resultCallback;
    }

    @Override
    public final void g(Call call, IOException iOException) {
        // Both cases do the same thing, so the IOException is ignored and the callback always goes
        // to notifyEmpty, whatever the mode.
        switch (this.mode) {
            case 0:
                ConferenceSync conferenceSync = this.syncer;
                ResultCallback resultCallback = this.callback;
                conferenceSync.notifyEmpty(resultCallback);
                return;
            default:
                ConferenceSync conferenceSync2 = this.syncer;
                ResultCallback resultCallback2 = this.callback;
                conferenceSync2.notifyEmpty(resultCallback2);
                return;
        }
    }

    // mode 0 refreshes the participants, any other mode the conference and its addresses
    @Override
    public final void m(Call call, Response response) {
        switch (this.mode) {
            case 0:
                // The body is parsed before isSuccessful is checked, so the success branch and the
                // error branch work from the same JSONObject.
                JSONObject readResponseBody = ApiClient.readResponseBody(response);
                boolean success = response.isSuccessful();
                ResultCallback resultCallback3 = this.callback;
                ConferenceSync conferenceSync = this.syncer;
                if (success) {
                    JSONArray users = readResponseBody.optJSONArray("users");
                    // Only the users array is stored, but notifyWithValue receives the whole
                    // response body.
                    ConferenceSync.saveParticipants(conferenceSync, users);
                    conferenceSync.notifyWithValue(resultCallback3, readResponseBody);
                    return;
                } else {
                    // On a non-success status, toApiResponse turns the response and its parsed
                    // body into a result, which is reported through notifyResult instead.
                    conferenceSync.notifyResult(resultCallback3, ApiClient.toApiResponse(response, readResponseBody));
                    return;
                }
            default:
                JSONObject readResponseBody2 = ApiClient.readResponseBody(response);
                boolean success2 = response.isSuccessful();
                ResultCallback resultCallback4 = this.callback;
                if (success2) {
                    JSONObject optJSONObject = readResponseBody2.optJSONObject("conference");
                    JSONArray optJSONArray = readResponseBody2.optJSONArray("addresses");
                    // jSONObject is what the callback finally gets. It stays null when the
                    // response has neither a conference object nor an addresses array. It is also
                    // nulled when there is no conference and the addresses array is empty, so an
                    // empty sync reports null rather than the body.
                    JSONObject jSONObject = null;
                    if (optJSONObject != null || optJSONArray != null) {
                        // This parser tracks only the conference version: for example, a version
                        // of 7 replaces any smaller maxVersion, and versionKey is set to
                        // CONFERENCE_VERSION before the parser is handed to saveIfNewer.
                        JsonParser jsonParser = new JsonParser();
                        e_2 conference = null;
                        if (optJSONObject != null) {
                            JSONObject optJSONObject2 = optJSONObject;
                            e_2 newConference = new e_2();
                            newConference.a = 1;
                            newConference.c = d_2.G("name", optJSONObject2);
                            newConference.b = d_2.G("description", optJSONObject2);
                            newConference.e = d_2.G("link", optJSONObject2);
                            newConference.f = d_2.G("startDate", optJSONObject2);
                            newConference.d = d_2.G("endDate", optJSONObject2);
                            newConference.g = d_2.G("socialFacebook", optJSONObject2);
                            newConference.h = d_2.G("socialGoogle", optJSONObject2);
                            newConference.i = d_2.G("socialTwitter", optJSONObject2);
                            newConference.j = d_2.G("socialLinkedIn", optJSONObject2);
                            newConference.k = d_2.G("socialEmail", optJSONObject2);
                            newConference.l = d_2.G("socialYouTube", optJSONObject2);
                            newConference.m = d_2.G("socialInstagram", optJSONObject2);
                            newConference.n = d_2.G("photo", optJSONObject2);
                            d_2.G("status", optJSONObject2);
                            int iOptInt = optJSONObject2.optInt("version");
                            if (jsonParser.maxVersion < iOptInt) {
                                jsonParser.maxVersion = iOptInt;
                            }
                            jsonParser.versionKey = "CONFERENCE_VERSION";
                            conference = newConference;
                        }
                        // With no conference and either no addresses array or a zero-length one,
                        // there is nothing to write, so the database is not touched at all.
                        if (conference == null && (optJSONArray == null || optJSONArray.length() <= 0)) {
                            readResponseBody2 = null;
                        } else {
                            MKApp.Companion.getClass();
                            MKApp mKApp = MKApp.di;
                            Intrinsics.checkNotNull(mKApp);
                            AgendaDatabase agendaDatabase = mKApp.getDatabase();
                            // All writes share one transaction. The empty catch swallows any
                            // exception, and endTransaction in finally then rolls back unless
                            // setTransactionSuccessful was reached. Either way, the callback is
                            // still notified afterwards.
                            try {
                                agendaDatabase.getWritableDatabase().beginTransaction();
                                // The addresses are parsed into their own JsonParser, kept apart
                                // from the one holding the conference version, and both are saved
                                // after the writes.
                                JsonParser jsonParser2 = new JsonParser();
                                if (!d_2.x(optJSONArray)) {
                                    int length = optJSONArray.length();
                                    for (int i = 0; i < length; i++) {
                                        AddressRecord addressRecordParseAddress = ConferenceSync.parseAddress(optJSONArray.optJSONObject(i), jsonParser2);
                                        // An address whose status is the empty string is inserted
                                        // as new; one with any other status goes through
                                        // upsertAddress.
                                        if (addressRecordParseAddress.status.compareTo("") == 0) {
                                            agendaDatabase.insertAddress(addressRecordParseAddress);
                                        } else {
                                            agendaDatabase.upsertAddress(addressRecordParseAddress);
                                        }
                                    }
                                }
                                if (conference != null) {
                                    agendaDatabase.saveConference(conference);
                                }
                                // After the writes, the shared static currentConference is
                                // reloaded from the database and given the full stored address
                                // list, so readers see stored data rather than only this
                                // response's part.
                                AgendaDatabase.currentConference = agendaDatabase.loadConference();
                                e_2 storedConference = AgendaDatabase.currentConference;
                                if (storedConference != null) {
                                    storedConference.o = agendaDatabase.getAddresses();
                                }
                                agendaDatabase.getWritableDatabase().setTransactionSuccessful();
                                // Both parsers are saved only after the transaction is marked
                                // successful. If either call throws, the catch swallows it and the
                                // already-marked transaction still commits in finally.
                                ApiClient.saveIfNewer(jsonParser2);
                                ApiClient.saveIfNewer(jsonParser);
                            } catch (Exception unused) {
                            } finally {
                                agendaDatabase.getWritableDatabase().endTransaction();
                            }
                        }
                        jSONObject = readResponseBody2;
                    }
                    // The refreshConferenceData timestamp is written on every successful response
                    // in this mode, even when nothing was stored, but only when a current app
                    // config exists.
                    MKApp.Companion.getClass();
                    MKApp mKApp2 = MKApp.di;
                    Intrinsics.checkNotNull(mKApp2);
                    AppConfig eventLog = mKApp2.getCurrentAppConfig();
                    if (eventLog != null) {
                        eventLog.putLong(System.currentTimeMillis(), "refreshConferenceData");
                    }
                    this.syncer.notifyWithValue(resultCallback4, jSONObject);
                    return;
                }
                // Non-success responses go to ApiClient.handleResponse with the callback and a d_2
                // object built from this instance, 12 and the callback; no database work happens
                // on this path.
                ApiClient.handleResponse(response, readResponseBody2, resultCallback4, new com.google.android.material.datepicker.d_2(this, 12, resultCallback4));
                return;
        }
    }
}
