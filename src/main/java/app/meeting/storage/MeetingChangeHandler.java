/*
 * An OkHttp callback for a request to change a meeting's time, place or reason. It holds every
 * argument of that request so the same change can be rebuilt as a retry. Each reply goes one of
 * three ways: a failure, the parsed JSON, or ApiClient's error handling.
 */
package app.meeting.storage;

import java.io.IOException;

import org.json.JSONObject;

import app.sync.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.core.ResultCallback;

/**
 * The answer to MeetingRepository.changeMeeting: the listener gets the reply; an error goes
 * through ApiClient's handling, whose retry (RetryTask) sends the same change again.
 */
public final class MeetingChangeHandler implements Callback {
    /**
     * The meeting id, time range, place, reason and status are kept only to build the RetryTask,
     * so they must match what the first request sent.
     */
    public final int meetingId;
    public final int start;
    public final int end;
    public final int place;
    public final ResultCallback listener;
    public final String why;
    public final MeetingRepository repository;
    public final MeetingStatus2 status;

    public MeetingChangeHandler(int meetingId, int start, int end, int place, ResultCallback listener, String why, MeetingRepository repository, MeetingStatus2 status) {
        this.meetingId = meetingId;
        this.start = start;
        this.end = end;
        this.place = place;
        this.listener = listener;
        this.why = why;
        this.repository = repository;
        this.status = status;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // With no reply at all (network error, cancelled call), the listener is told of a failure
        // and nothing is retried.
        repository.notifyFailure(listener);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The JSON is read first so that both branches get it.
        JSONObject json = ApiClient.readJson(response);
        if (response.isSuccessful()) {
            repository.notifyWithValue(listener, json);
        } else {
            // Every field is passed on unchanged, so any retry repeats exactly this change.
            ApiClient.handleResponse(response, json, listener, new RetryTask(meetingId, start, end, place, listener, why, repository, status));
        }
    }
}
