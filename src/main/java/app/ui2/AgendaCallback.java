/*
 * Delivers the result of two kinds of request back to the screen that made them, with type picking
 * the handling. Type 0 serves agenda registration on the agenda detail screen: a success body is
 * decoded into a registration response and passed on with the item id, and an error is reported
 * before the view model's LazyHolder is cancelled. Type 1 serves the main screen: it opens a
 * survey on success and ignores errors.
 */
package app.ui2;

import org.json.JSONObject;

import app.analytics.Analytics;
import app.network.ApiError;
import app.base.BaseActivity;
import app.core.ResponseCallback;
import app.lazy.LazyHolder;
import kotlinx.serialization.json.Json;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.model.AgendaRegisterResponse;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaCallback implements ResponseCallback {
    public final int type;
    public final BaseActivity activity;
    public final int action;
    public final int itemId;

    /**
     * Only type 0 reacts to an error, so for type 1 there is no message and no state change.
     */
    @Override
    public final void onError(ApiError error) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                AgendaDetailActivity agendaDetailActivity = (AgendaDetailActivity) this.activity;
                // The error is reported first, and then the LazyHolder reached through
                // viewModelLazy is cancelled.
                agendaDetailActivity.handleError(error);
                ((LazyHolder) agendaDetailActivity.viewModelLazy.getValue()).cancel();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSuccess(Object data) {
        switch (this.type) {
            case 0:
                JSONObject obj = (JSONObject) data;
                AgendaDetailActivity mainActivity = (AgendaDetailActivity) this.activity;
                // The app's reader of server data (unknown keys such as the transaction id are skipped).
                Json codec = Analytics.json;
                // The JSONObject is turned back into text because the codec decodes from a string.
                String jSONObject = String.valueOf(obj);
                codec.getClass();
                AgendaRegisterResponse agendaRegisterResponse = (AgendaRegisterResponse) codec.decodeFromString(AgendaRegisterResponse.Companion.serializer(), jSONObject);
                int i = this.action;
                Integer num;
                if (i == 0 && (num = agendaRegisterResponse.code) != null && num.intValue() == 200) {
                    // handleRegisterResponse gets the decoded response and the item id fixed when
                    // this callback was built.
                    AgendaDetailActivity.handleRegisterResponse(mainActivity, agendaRegisterResponse, this.itemId);
                    break;
                }
                AgendaDetailActivity.handleRegisterResponse(mainActivity, agendaRegisterResponse, this.itemId);
                break;
            default:
                JSONObject result = (JSONObject) data;
                // Type 1 does not read the body and opens a survey for the stored action and item
                // id.
                MainActivity.openSurvey((MainActivity) this.activity, this.action, this.itemId);
                break;
        }
    }

    /**
     * Builds the type 0 variant, taking action, item id and activity in that order, unlike the
     * other constructor.
     */
    public AgendaCallback(int i, int i2, AgendaDetailActivity agendaDetailActivity) {
        this.type = 0;
        this.action = i;
        this.activity = agendaDetailActivity;
        this.itemId = i2;
    }

    /**
     * Builds the type 1 variant, taking the activity first.
     */
    public AgendaCallback(MainActivity mainActivity, int i, int i2) {
        this.type = 1;
        this.activity = mainActivity;
        this.action = i;
        this.itemId = i2;
    }
}
