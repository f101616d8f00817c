/*
 * An OkHttp callback for one slot upload. It keeps the repository, listener and slot list so that
 * a failed reply can be sent again with the same data. Each outcome splits three ways: no reply, a
 * successful reply, or an error reply.
 */
package app.meeting.storage;

import java.io.IOException;

import org.json.JSONObject;

import app.sync.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.util.ArrayList;

import app.ui2.TimeSlotsCallback;

/**
 * The answer to MeetingRepository.addSlots: the listener gets the reply; an error goes through
 * ApiClient's handling, whose retry (DispatchTask kind 0) sends the same slots again.
 */
public final class CallbackHolder implements Callback {
    public final MeetingRepository repository;
    public final TimeSlotsCallback listener;
    public final ArrayList slots;
    public final int kind;

    public CallbackHolder(MeetingRepository repository, TimeSlotsCallback listener, ArrayList slots, int kind) {
        this.repository = repository;
        this.listener = listener;
        this.slots = slots;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A transport failure (no reply at all) reaches the listener as a failure, and nothing is
        // retried here.
        repository.notifyFailure(listener);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is parsed before the status check, so the success path and the error handler
        // both get the JSON.
        JSONObject json = ApiClient.readJson(response);
        if (response.isSuccessful()) {
            repository.notifyWithValue(listener, json);
        } else {
            // A non-success reply gives ApiClient a new DispatchTask built from the same
            // repository, slots and listener, so any retry it runs repeats this upload.
            ApiClient.handleResponse(response, json, listener, new DispatchTask(repository, slots, listener, 0));
        }
    }
}
