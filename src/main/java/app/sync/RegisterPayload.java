package app.sync;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer to RegistrationApi.submitRegistration, keeping the request's arguments: the listener
 * gets the reply; an error goes through ApiClient's handling, whose retry (RegisterTask) sends
 * the same registration again.
 */
public final class RegisterPayload implements Callback {
    public RegistrationApi owner;
    public ResultCallback listener;
    public int registrationId;
    public JSONArray attendees;
    public JSONArray photos;
    public JSONArray agendaItems;

    @Override
    public void onFailure(Call call, IOException e) {
        owner.notifyFailure(listener);
    }

    @Override
    public void onResponse(Call call, Response response) {
        JSONObject json = ApiClient.readJson(response);
        if (response.isSuccessful()) {
            owner.notifyWithValue(listener, json);
        } else {
            ApiClient.handleResponse(response, json, listener, new RegisterTask(this, registrationId, attendees, photos, agendaItems, listener));
        }
    }
}
