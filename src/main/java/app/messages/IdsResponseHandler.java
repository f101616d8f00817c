package app.messages;

import java.io.IOException;

import org.json.JSONObject;

import app.core.ResultCallback;
import app.sync.ApiClient;
import app.sync.ConferenceSync;
import app.sync.WallChatSync;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Handles the answer to a chat or wall request about two ids: a room's messages (kind 6: the room
 * id and chat id; the messages and their authors are stored first) or a wall entry moderation
 * (kind 9: the entry id and the action).
 */
public final class IdsResponseHandler implements Callback {
    public final WallChatSync sync;
    public final ResultCallback listener;
    public final int firstId;
    public final int secondId;
    public final int kind;

    public IdsResponseHandler(WallChatSync sync, ResultCallback listener, int firstId, int secondId, int kind) {
        this.sync = sync;
        this.listener = listener;
        this.firstId = firstId;
        this.secondId = secondId;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        sync.notifyEmpty(listener);
    }

    @Override
    public void onResponse(Call call, Response response) {
        JSONObject json = ApiClient.readJson(response);
        if (!response.isSuccessful()) {
            ApiClient.handleResponse(response, json, listener, this::retry);
            return;
        }
        if (kind == 6) {
            ConferenceSync.saveParticipants(sync, json.optJSONArray("users"));
            sync.saveChatMessages(json.optJSONArray("messages"));
        }
        sync.notifyWithValue(listener, json);
    }

    /** Sends the same request again (after the token was refreshed). */
    private void retry() {
        if (kind == 6) {
            sync.fetchChatMessages(firstId, secondId, listener);
        } else {
            sync.moderateWallEntry(firstId, secondId, listener);
        }
    }
}
