/*
 * Reports the results of agenda requests back to an agenda detail screen, and kind decides how
 * they are shown. Kind 0 passes errors to the screen's handler and empties its view model. Kind 1
 * shows a dialog on error and a snackbar on success. Any other kind maps errors to messages and,
 * on success, marks the item as not registered. Kind 0 never calls hideProgress itself, while
 * every other branch calls it.
 */
package app.ui2;

import org.json.JSONObject;

import app.core.ResultCallback;
import pl.elnobex.mkonferencja.model.AgendaItem;
import app.network.ApiError;
import app.sync.AppConfig;
import app.util.JsonUtils;
import app.util2.DialogUtils;

import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;

public final class AgendaRequestCallback implements ResultCallback {
    public final int kind;
    public final AgendaDetailActivity activity;

    public AgendaRequestCallback(int i, AgendaDetailActivity agendaDetailActivity) {
        this.kind = i;
        this.activity = agendaDetailActivity;
    }

    @Override
    public final void deliverResult(ApiError apiError) {
        switch (this.kind) {
            case 0:
                this.activity.handleError(apiError);
                this.activity.viewModelLazy.getValue().clear();
                return;
            case 1:
                this.activity.hideProgress();
                DialogUtils.showDialog(this.activity, this.activity.getString(2131951930), this.activity.getString(2131951681), null,
                        this.activity.getString(2131952381), null, null, 1012);
                return;
            default: {
                this.activity.hideProgress();
                // The error payload is read as a JSON object; a null payload skips every code
                // check and falls through to the last message.
                JSONObject object = (JSONObject) apiError.data;
                // Pick the message by the error code found in the response body
                int messageId;
                // Each test searches the whole serialized body text, not a single field, and the
                // first match in this order wins; for example, a body containing both 1090 and
                // 1069 gets the 1090 message.
                if (object != null && object.toString().contains("1012")) {
                    messageId = 2131951941;
                } else if (object != null && object.toString().contains("1090")) {
                    messageId = 2131951948;
                } else if (object != null && object.toString().contains("1069")) {
                    messageId = 2131951947;
                } else if (object != null && object.toString().contains("1089")) {
                    messageId = 2131951990;
                } else if (object != null && object.toString().contains("1088")) {
                    messageId = 2131951962;
                } else if (object != null && object.toString().contains("1098")) {
                    messageId = 2131951966;
                } else if (object != null && (object.toString().contains("1094") || object.toString().contains("1095"))) {
                    messageId = 2131951942;
                } else if (object != null && object.toString().contains("1099")) {
                    messageId = 2131951965;
                } else if (object != null && object.toString().contains("code")) {
                    messageId = 2131951930;
                } else {
                    messageId = 2131951968;
                }
                String string = this.activity.getString(messageId);
                DialogUtils.showMessage(this.activity, string, null, null, 6);
                return;
            }
        }
    }

    @Override
    public final void deliverData(Object o) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores success; ReloadAgendaAction creates this kind, so only its
                // failures reach the screen.
                return;
            case 1: {
                this.activity.hideProgress();
                String string = this.activity.getString(2131951682);
                DialogUtils.showSnackbar(this.activity, string, this.activity.findViewById(android.R.id.content));
                return;
            }
            default: {
                JSONObject object = (JSONObject) o;
                // A successful unregistration clears the registered flag and lowers the counter by
                // one, so 5 becomes 4.
                AgendaItem session = this.activity.agendaItem;
                if (session != null) {
                    session.registered = false;
                    this.activity.agendaItem.usedCounter--;
                }
                AppConfig store = this.activity.getSettings();
                if (store != null) {
                    // The response's myAgendaItems value replaces the stored one; a null response
                    // stores null under that key.
                    store.putString("myAgendaItems", object != null ? JsonUtils.opt("myAgendaItems", object) : null);
                }
                this.activity.hideProgress();
                // The refresh runs last so the view reads the updated item and the stored list.
                this.activity.refreshView();
                return;
            }
        }
    }
}
