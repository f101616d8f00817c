package app.sync;

import java.io.IOException;

import org.json.JSONObject;

import app.core.ResultCallback;
import app.ui2.AgendaRateCallback;
import app.ui2.AgendaRequestCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer to three posts, by kind: 0 an agenda item rating (ConferenceSync), 1 an agenda item
 * seat booking (ConferenceSync), 2 a chat message (WallChatSync, stored first). The listener gets the reply; an
 * error goes through ApiClient's handling, whose retry (ApiCallTask) sends the same post again.
 */
public final class SyncHolder implements Callback {
    public final int kind;
    public final Object sync;
    public final ResultCallback listener;
    public final int first;
    public final int second;
    public final String text;

    public SyncHolder(ConferenceSync sync, AgendaRateCallback listener, int agendaItemId, int rating, String comment) {
        this(0, sync, listener, agendaItemId, rating, comment);
    }

    public SyncHolder(ConferenceSync sync, AgendaRequestCallback listener, String transactionId, int agendaItemId, int places) {
        this(1, sync, listener, agendaItemId, places, transactionId);
    }

    public SyncHolder(WallChatSync sync, ResultCallback listener, int roomId, String message, int userId) {
        this(2, sync, listener, roomId, userId, message);
    }

    private SyncHolder(int kind, Object sync, ResultCallback listener, int first, int second, String text) {
        this.kind = kind;
        this.sync = sync;
        this.listener = listener;
        this.first = first;
        this.second = second;
        this.text = text;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((ApiClient) sync).notifyFailure(listener);
    }

    @Override
    public void onResponse(Call call, Response response) {
        JSONObject json = ApiClient.readJson(response);
        if (response.isSuccessful()) {
            // A sent chat message comes back as the message the room stores and shows.
            ((ApiClient) sync).notifyWithValue(listener, kind == 2 && json != null ? WallChatSync.saveChatMessage((WallChatSync) sync, json.optJSONObject("message")) : json);
            return;
        }
        ApiCallTask retry;
        switch (kind) {
            case 0:
                retry = new ApiCallTask(this, first, second, text, (AgendaRateCallback) listener);
                break;
            case 1:
                retry = new ApiCallTask(this, text, first, second, (AgendaRequestCallback) listener);
                break;
            default:
                retry = new ApiCallTask(this, first, text, second, listener);
                break;
        }
        ApiClient.handleResponse(response, json, listener, retry);
    }
}
