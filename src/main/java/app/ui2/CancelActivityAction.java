/*
 * Deferred action for the activity detail screen, picked by kind. Kind 0 returns a new UserApi for
 * that screen. Any other kind asks the server to cancel the shown activity: it shows a message,
 * posts {"activity": id} to the cancel endpoint and hands the reply, through a TypedHolder, to
 * ActivityDetailCallback.
 */
package app.ui2;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.UserApi;
import app.helpers.SharedHelpers;
import app.gradient.TypedHolder;
import app.model.Activity2;
import app.sync.ApiClient;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.ActivityDetailActivity;

public final class CancelActivityAction implements t9.a_2 {

    public final int kind;
    public final ActivityDetailActivity activity;

    public CancelActivityAction(ActivityDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        ActivityDetailActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    ActivityDetailCompanion companion = ActivityDetailActivity.Companion;
                    return new UserApi(activity);
                }
            default:
                {
                    Activity2 item = activity.activity;
                    // The message is shown before the ApiClient check, so it appears even when
                    // dataSource is null and nothing is sent.
                    activity.showMessageRes(2131952523);
                    ApiClient apiClient = activity.dataSource;
                    if (apiClient != null) {
                        int activityId;
                        if (item != null) {
                            activityId = item.id;
                        } else {
                            // With no activity loaded, id 0 is posted.
                            activityId = 0;
                        }
                        ActivityDetailCallback callback = new ActivityDetailCallback(activity, item);
                        MKApp.Companion.getClass();
                        String url = (String) SharedHelpers.requireState(MKApp.instance).baseUrl + "/activity/cancel.json" + ApiClient.buildQueryString();
                        JSONObject object = new JSONObject();
                        try {
                            object.put("activity", activityId);
                        } catch (JSONException e) {
                            // If the put fails, the object stays empty and the request is still
                            // sent.
                            e.printStackTrace();
                        }
                        apiClient.postJson(url, object).enqueue(new TypedHolder(apiClient, callback, activityId, 8));
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
