/*
 * Client for the registration endpoints. Each method builds a URL from the active configuration's
 * API base plus a query suffix, sends a GET, JSON POST or multipart POST through ApiBase, and
 * enqueues it with a callback that receives the response asynchronously. submitRegistration also
 * stores its arguments in a RegisterPayload, which serves as the request callback. Through
 * RegisterTask, the same submission can be run again from that payload's owner.
 */
package app.sync;

import android.content.Context;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Call;
import app.callback.ApiCallback;
import app.callback.DataCallback;
import app.core.ResultCallback;
import app.screens.ResponseHandler2;
import app.ui2.PaymentResponseHandler;
import app.text.StringUtils;

import java.io.File;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.MKApp;

public final class RegistrationApi extends ApiBase {

    public int counter = 0;

    public RegistrationApi(Context context) {
        super(context);
    }

    /**
     * Returns the enqueued Call so the caller can cancel it. No other method here returns its
     * call.
     */
    public final Call fetchRegistrationData(ResponseHandler2 handler) {
        Call call = getRequest(((String) StringUtils.getConfig(MKApp.di).apiUrl) + "/registration/get-data.json" + ApiBase.querySuffix());
        call.enqueue(new DataCallback(20, this, handler, false));
        return call;
    }

    /**
     * Sends a multipart form. Each attendee becomes one field, named by its id with its a value.
     * Agenda items go as a single JSON string field. Each photo whose file exists on disk is
     * attached as a JPEG under its id with a random UUID file name, so a missing file is skipped
     * without error.
     */
    public final void submitRegistration(int registrationId, JSONArray attendees, JSONArray photos, JSONArray agendaItems, ResultCallback callback) {
        String url = (String) StringUtils.getConfig(MKApp.di).apiUrl + "/registration/" + registrationId + "/register.json" + ApiBase.querySuffix();
        MultipartBody.Builder paymentBinding = new MultipartBody.Builder();
        paymentBinding.setType(MultipartBody.FORM);
        if (!com.bumptech.glide.d_2.x(attendees)) {
            for (int i = 0; i < attendees.length(); i++) {
                JSONObject attendee = attendees.optJSONObject(i);
                paymentBinding.addFormDataPart(attendee.optString("id"), attendee.optString("a"));
            }
        }
        if (!com.bumptech.glide.d_2.x(agendaItems)) {
            paymentBinding.addFormDataPart("agendaItems", agendaItems.toString());
        }
        paymentBinding.addFormDataPart("device_type", "android");
        paymentBinding.addFormDataPart("app_version", "2025.5.4");
        if (photos != null) {
            for (int i = 0; i < photos.length(); i++) {
                JSONObject photo = photos.optJSONObject(i);
                File file = new File(photo.optString("a"));
                if (file.exists()) {
                    String fieldName = photo.optString("id");
                    paymentBinding.addFormDataPart(fieldName, UUID.randomUUID().toString() + ".jpeg", okhttp3.RequestBody.create(file, com.bumptech.glide.d_2.I("image/jpeg")));
                }
            }
        }
        Call call = postMultipart(url, paymentBinding);
        // The payload keeps every input next to this API and the listener, so the response
        // callback can reach all of them.
        RegisterPayload registerPayload = new RegisterPayload();
        registerPayload.owner = this;
        registerPayload.listener = callback;
        registerPayload.registrationId = registrationId;
        registerPayload.attendees = attendees;
        registerPayload.photos = photos;
        registerPayload.agendaItems = agendaItems;
        call.enqueue(registerPayload);
    }

    public final void uploadAgendaItems(JSONArray agendaItems, PaymentResponseHandler handler) {
        String url = ((String) StringUtils.getConfig(MKApp.di).apiUrl) + "/registration/register.json" + ApiBase.querySuffix();
        JSONObject jSONObject = new JSONObject();
        // If put fails, the error is only printed and the request is still sent with an empty
        // object.
        try {
            jSONObject.put("agendaItems", agendaItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postJson(url, jSONObject).enqueue(new ApiCallback(this, handler, agendaItems, 15));
    }

    /**
     * Posts the token in a JSON body of the form {"token": ...}, with the same error handling as
     * uploadAgendaItems.
     */
    public final void increaseStep(String token, ResponseHandler2 handler) {
        String url = ((String) StringUtils.getConfig(MKApp.di).apiUrl) + "/registration/increase-step.json" + ApiBase.querySuffix();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postJson(url, jSONObject).enqueue(new ApiCallback(this, handler, token, 14));
    }
}
