package app.sync;

import java.io.IOException;

import org.json.JSONObject;

import app.core.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import pl.elnobex.mkonferencja.model.FileInfo;

/**
 * The answer to the posts on one wall entry, by kind: 0 deleting one's own entry, 1 deleting it as
 * admin, 2 a like, 3 a report. The listener gets the deleted entry, or else the reply; an error goes through ApiClient's
 * handling, whose retry sends the same post again.
 */
public final class MessageHandler implements Callback {
    public final WallChatSync sync;
    public final ResultCallback listener;
    public final FileInfo entry;
    public final int kind;
    public final boolean like;
    public final String message;
    public final int targetId;

    public MessageHandler(WallChatSync sync, ResultCallback listener, FileInfo entry, int kind) {
        this(sync, listener, entry, kind, false, null, 0);
    }

    public MessageHandler(WallChatSync sync, ResultCallback listener, FileInfo entry, boolean like) {
        this(sync, listener, entry, 2, like, null, 0);
    }

    public MessageHandler(WallChatSync sync, ResultCallback listener, FileInfo entry, String message, int targetId) {
        this(sync, listener, entry, 3, false, message, targetId);
    }

    private MessageHandler(WallChatSync sync, ResultCallback listener, FileInfo entry, int kind, boolean like, String message, int targetId) {
        this.sync = sync;
        this.listener = listener;
        this.entry = entry;
        this.kind = kind;
        this.like = like;
        this.message = message;
        this.targetId = targetId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        sync.notifyFailure(listener);
    }

    @Override
    public void onResponse(Call call, Response response) {
        JSONObject json = ApiClient.readJson(response);
        if (response.isSuccessful()) {
            if (kind == 2) {
                // The entry takes the state the like asked for; the listener counts the like from it.
                entry.liked = like;
            }
            // A deleted entry goes back to the listener, which takes it off the list it shows.
            sync.notifyWithValue(listener, kind < 2 ? entry : json);
            return;
        }
        ApiClient.handleResponse(response, json, listener, () -> {
            switch (kind) {
                case 0:
                    sync.deleteOwnWallEntry(entry, listener);
                    return;
                case 1:
                    sync.deleteWallEntryAsAdmin(entry, listener);
                    return;
                case 2:
                    sync.likeWallEntry(entry, like, listener);
                    return;
                default:
                    sync.reportWallEntry(entry, message, targetId, listener);
            }
        });
    }
}
