/*
 * An OkHttp callback for one meeting invitation. It keeps who is invited, the time range, the
 * place and the reason so the same invitation can be rebuilt if the server asks for a retry. Each
 * reply ends as a failure, the parsed JSON, or ApiClient's error handling.
 */
package app.meeting.storage;

import java.io.IOException;

import org.json.JSONObject;

import app.sync.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.meeting.MeetingActivityCallback;

/**
 * The answer to MeetingRepository.sendMeetingInvite: the listener gets the reply; an error goes
 * through ApiClient's handling, whose retry (MeetingUpdateTask) sends the same invitation again.
 */
public final class MeetingInviteHandler implements Callback {
    /**
     * Copies of the invitation's arguments; they only feed the MeetingUpdateTask built on an error
     * reply.
     */
    public final int invited;
    public final int start;
    public final int end;
    public final int place;
    public final String why;
    public final MeetingActivityCallback listener;
    public final MeetingRepository repository;

    public MeetingInviteHandler(int invited, int start, int end, int place, String why, MeetingActivityCallback listener, MeetingRepository repository) {
        this.invited = invited;
        this.start = start;
        this.end = end;
        this.place = place;
        this.why = why;
        this.listener = listener;
        this.repository = repository;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A call that got no reply reaches the listener as a failure, with no retry.
        repository.notifyFailure(listener);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is parsed before the status check, so the error handler also gets the server's
        // JSON.
        JSONObject json = ApiClient.readJson(response);
        if (response.isSuccessful()) {
            repository.notifyWithValue(listener, json);
        } else {
            // An error reply hands ApiClient a task with the same invitation, so its retry sends
            // it again unchanged.
            ApiClient.handleResponse(response, json, listener, new MeetingUpdateTask(invited, start, end, place, why, listener, repository));
        }
    }
}
