package app.network;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.ResultCallback;
import app.meeting.storage.InvitationStatus;
import app.meeting.storage.MeetingRepository;
import app.sync.ApiClient;
import app.sync.ConferenceSync;
import app.sync.WallChatSync;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A failed API call: the HTTP status (0 when no response came) and the JSON body, whose "errors"
 * array holds {"code", "message", "field"} entries. The screens read the status and the body under
 * several names. The build merged into the same class the response handlers of several posts: a
 * wall comment (kind 6), an agenda item question (kind 2), a hotel room invitation answer (kind 0),
 * feedback (kind 20) and an event access code (kind 23 with the group guid, 24 with a path).
 */
public final class ApiError implements Callback {
    public final int code;
    public final int status;
    public final int statusCode;
    public final int r;
    public final Object body;
    public final Object data;
    public final Object json;
    public final Object response;

    public final int kind;
    public final ApiClient client;
    public final ResultCallback listener;
    public final int id;
    public final Object value;
    public final String extra;

    public ApiError(int code, JSONObject body) {
        this.code = this.status = this.statusCode = this.r = code;
        this.body = this.data = this.json = this.response = body;
        this.kind = -1;
        this.client = null;
        this.listener = null;
        this.id = 0;
        this.value = null;
        this.extra = null;
    }

    /** The handler of a wall comment (kind 6, value = the text) or question (kind 2) post. */
    public ApiError(ApiClient client, ResultCallback listener, int id, String text, int kind) {
        this.code = this.status = this.statusCode = this.r = 0;
        this.body = this.data = this.json = this.response = null;
        this.kind = kind;
        this.client = client;
        this.listener = listener;
        this.id = id;
        this.value = text;
        this.extra = null;
    }

    /** The handler of a feedback (kind 20: comment, email) or access code (kinds 23, 24) post. */
    public ApiError(ApiClient client, ResultCallback listener, String text, String extra, int kind) {
        this.code = this.status = this.statusCode = this.r = 0;
        this.body = this.data = this.json = this.response = null;
        this.kind = kind;
        this.client = client;
        this.listener = listener;
        this.id = 0;
        this.value = text;
        this.extra = extra;
    }

    /** The handler of a hotel room invitation answer. */
    public ApiError(MeetingRepository client, ResultCallback listener, int inviteId, InvitationStatus status) {
        this.code = this.status = this.statusCode = this.r = 0;
        this.body = this.data = this.json = this.response = null;
        this.kind = 0;
        this.client = client;
        this.listener = listener;
        this.id = inviteId;
        this.value = status;
        this.extra = null;
    }

    private JSONObject errorWith(int errorCode) {
        JSONArray errors = body instanceof JSONObject ? ((JSONObject) body).optJSONArray("errors") : null;
        for (int i = 0; errors != null && i < errors.length(); i++) {
            JSONObject error = errors.optJSONObject(i);
            if (error != null && error.optInt("code") == errorCode) {
                return error;
            }
        }
        return null;
    }

    /** Whether the body's "errors" hold this code. */
    public boolean hasCode(int errorCode) {
        return errorWith(errorCode) != null;
    }

    public boolean hasError(int errorCode) {
        return hasCode(errorCode);
    }

    public boolean a(int errorCode) {
        return hasCode(errorCode);
    }

    /** Whether the body's "errors" hold this code for this field. */
    public boolean hasFieldError(int errorCode, String field) {
        JSONObject error = errorWith(errorCode);
        return error != null && field.equals(error.optString("field"));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        client.notifyEmpty(listener);
    }

    @Override
    public void onResponse(Call call, Response httpResponse) {
        JSONObject result = ApiClient.readJson(httpResponse);
        if (!httpResponse.isSuccessful()) {
            ApiClient.handleResponse(httpResponse, result, listener, this::retry);
            return;
        }
        if (kind == 6) {
            WallChatSync.syncWallEntryAndComments((WallChatSync) client, id, result);
        }
        client.notifyWithValue(listener, result);
    }

    /** Sends the same post again (after the token was refreshed). */
    private void retry() {
        switch (kind) {
            case 6:
                ((WallChatSync) client).postComment(id, (String) value, (app.ui2.WallCallback) listener);
                return;
            case 2:
                ((ConferenceSync) client).postAgendaItemQuestion(id, (String) value, listener);
                return;
            case 20:
                ((ConferenceSync) client).sendFeedback((String) value, extra, (app.ui2.RequestCallback) listener);
                return;
            case 23:
                ((app.core.UserApi) client).checkSecurityCode((String) value, extra, (app.screens.ApiResultHandler) listener);
                return;
            case 24:
                ((app.core.UserApi) client).checkSecurityCodeWithPath((String) value, extra, listener);
                return;
            default:
                ((MeetingRepository) client).changeHotelMatchStatus(id, (InvitationStatus) value, (app.meetings.InvitationsResponseHandler) listener);
        }
    }
}
