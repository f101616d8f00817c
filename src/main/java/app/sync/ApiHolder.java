package app.sync;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

import app.core.ResultCallback;
import app.ui2.SurveyCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer to two posts, by kind: 0 survey answers (SurveySyncRepository), 1 a chat message with
 * a photo (WallChatSync). The listener gets the reply; an error goes through ApiClient's handling,
 * whose retry (ApiTask) sends the same post again.
 */
public final class ApiHolder implements Callback {
    public final int kind;
    public final Object owner;
    public final ResultCallback listener;
    public final Object payload;
    public final String text;
    public final int first;
    public final int second;

    public ApiHolder(SurveySyncRepository owner, SurveyCallback listener, int surveyId, int duration, String answers, String annotationAnswers) {
        this(0, owner, listener, annotationAnswers, answers, surveyId, duration);
    }

    public ApiHolder(WallChatSync owner, ResultCallback listener, File photo, String message, int roomId, int userId) {
        this(1, owner, listener, photo, message, roomId, userId);
    }

    private ApiHolder(int kind, Object owner, ResultCallback listener, Object payload, String text, int first, int second) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
        this.payload = payload;
        this.text = text;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((ApiClient) owner).notifyFailure(listener);
    }

    @Override
    public void onResponse(Call call, Response response) {
        JSONObject json = ApiClient.readJson(response);
        if (response.isSuccessful()) {
            // A sent chat message comes back as the message the room stores and shows.
            ((ApiClient) owner).notifyWithValue(listener, kind == 1 && json != null ? WallChatSync.saveChatMessage((WallChatSync) owner, json.optJSONObject("message")) : json);
            return;
        }
        ApiTask retry = kind == 0
                ? new ApiTask(this, first, second, text, (String) payload, (SurveyCallback) listener)
                : new ApiTask(this, (File) payload, text, first, second, listener);
        ApiClient.handleResponse(response, json, listener, retry);
    }
}
