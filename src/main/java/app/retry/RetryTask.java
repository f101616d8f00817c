/*
 * Runs a request once more by dispatching on code. Each code casts the resolved client and the
 * stored callback to the types its method expects and calls that method with the stored id. Codes
 * 3 to 9 go to the wall, chat or conference clients, and 10 and up go to the meeting repository.
 * The task keeps no state beyond its four final fields, so it can be run more than once.
 */
package app.retry;

import java.lang.ref.Reference;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ConfigProvider;
import app.core.ResultCallback;
import app.gradient.TypedHolder;
import app.meeting.MeetingActivityCallback;
import app.meeting.storage.MeetingRepository;
import app.meetings.InvitationsResponseHandler;
import app.screens.ResponseCallback;
import app.sync.ApiClient;
import app.sync.ConferenceSync;
import app.sync.WallChatSync;
import app.ui2.AgendaQuestionsCallback;
import app.ui2.AgendaRequestCallback;
import app.ui2.TimeSlotsCallback;
import app.ui2.ApiCallback;
import app.ui2.WallCallback;
import pl.elnobex.mkonferencja.MKApp;

/**
 * Sends a failed request again, the same way and to the same callback, once the session was
 * renewed. Codes 3 to 9 get the response holder, whose second object is the client that sent it;
 * codes 10 to 14 get the meeting repository itself. id is the request's own id argument.
 */
public final class RetryTask implements Runnable {
    public final Object source;
    public final int id;
    public final Object callback;
    public final int code;

    public RetryTask(Object source, int id, Object callback, int code) {
        this.source = source;
        this.id = id;
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        // Only the holder's second object is used. If code and source do not match, the casts
        // below throw ClassCastException.
        Object client = this.source instanceof TypedHolder ? ((TypedHolder) this.source).second : this.source;
        switch (this.code) {
            case 3:
                ((WallChatSync) client).registerActivity(this.id, (ResultCallback) this.callback);
                return;
            // Unlike the other codes, this one has no client method to call again, so it builds
            // and sends the request itself.
            case 4: {
                // Cancelling a sign-up for an activity: POST activity/cancel.json {activity}.
                ApiClient api = (ApiClient) client;
                JSONObject body = new JSONObject();
                // put(String, int) fails only for a null name, and this name is constant, so the
                // empty catch is not reached.
                try {
                    body.put("activity", this.id);
                } catch (JSONException ignored) {
                }
                // The address is the configured base URL, then the endpoint path, then the query
                // string that ApiClient builds.
                String url = (String) ConfigProvider.get(MKApp.instance).baseUrl + "/activity/cancel.json" + ApiClient.buildQueryString();
                // The reply goes to a new TypedHolder with kind 8, holding the client, the same
                // callback and the activity id.
                api.postJson(url, body).enqueue(new TypedHolder(api, this.callback, this.id, 8));
                return;
            }
            case 5:
                ((ConferenceSync) client).voteAgendaItemQuestion(this.id, (ApiCallback) this.callback);
                return;
            case 6:
                ((ConferenceSync) client).fetchAgendaItemQuestions(this.id, (AgendaQuestionsCallback) this.callback);
                return;
            case 7:
                ((ConferenceSync) client).cancelAgendaItem(this.id, (AgendaRequestCallback) this.callback);
                return;
            // Here the stored callback must be a Reference. If its referent was cleared,
            // fetchWallEntry receives null.
            case 8:
                // The callback is held weakly; it may be gone by now.
                ((WallChatSync) client).fetchWallEntry(this.id, (ResultCallback) ((Reference) this.callback).get());
                return;
            case 9:
                ((WallChatSync) client).deleteComment(this.id, (WallCallback) this.callback);
                return;
            case 10:
                ((MeetingRepository) client).deleteBusinessCard(this.id, (ResponseCallback) this.callback);
                return;
            case 11:
                ((MeetingRepository) client).loadCalendar(this.id, (MeetingActivityCallback) this.callback);
                return;
            case 12:
                ((MeetingRepository) client).getBookedSlots(this.id, (TimeSlotsCallback) this.callback);
                return;
            case 13:
                ((MeetingRepository) client).inviteToHotelMatch(this.id, (InvitationsResponseHandler) this.callback);
                return;
            // Code 14, and any code not listed above, ends up here and sends a business card.
            default:
                ((MeetingRepository) client).sendBusinessCard(this.id, (ResultCallback) this.callback);
                return;
        }
    }
}
