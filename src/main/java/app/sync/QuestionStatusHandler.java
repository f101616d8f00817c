/*
 * Handles the reply to one question-status update; the question id and status are kept on the
 * handler so a refused response can be sent again unchanged, and the owner set through the
 * superclass constructor is cast to ApiClient for each notification.
 */
package app.sync;

import java.io.IOException;

import org.json.JSONObject;

import app.ui2.SubmitCallback;
import okhttp3.Call;
import okhttp3.Response;

/**
 * The answer to ConferenceSync.updateQuestionStatus: the listener gets the reply; an error goes
 * through ApiClient's handling, whose retry (SurveyTask kind 0) sends the same status again.
 */
public final class QuestionStatusHandler extends dispatch.SyncCallback {
    public final SubmitCallback listener;
    public final int questionId;
    public final int status;
    public final int kind;

    public QuestionStatusHandler(ConferenceSync owner, SubmitCallback listener, int questionId, int status, int kind) {
        super(owner);
        this.listener = listener;
        this.questionId = questionId;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((ApiClient) owner).notifyFailure(listener);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is parsed before the status check, so the same JSON reaches the listener on
        // success and the error routing otherwise.
        JSONObject json = ApiClient.readJson(response);
        if (response.isSuccessful()) {
            ((ApiClient) owner).notifyWithValue(listener, json);
        } else {
            ApiClient.handleResponse(response, json, listener, new SurveyTask(this, questionId, status, listener, 0));
        }
    }
}
