/*
 * Receives the results of the wall message screen's server requests and updates that screen. Both
 * onSuccess and onError switch on the same type code fixed at construction. Most errors hide
 * progress and show an alert chosen from the error body. The send path restores its controls
 * first, and the single-message path only stops the refresh spinner. Successes finish the screen,
 * reload the wall, confirm a report, reset the message input, or show one highlighted message.
 */
package app.ui2;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;

import app.network.ApiError;
import app.core.ResponseCallback;
import pl.elnobex.mkonferencja.model.FileInfo;
import app.sync.AppConfig;
import app.sync.AgendaDatabase;
import app.adapters.MultiTypeAdapter;
import kotlin.collections.ArraysKt;
import app.events.PostAction;
import databinding.WallMessageBinding;
import app.text.StringUtils;
import app.util2.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.WallMessageActivity;

/**
 * One callback class for several wall requests, and type picks the handling. 0 finishes the screen
 * and 1 reloads the wall. 2 tells that a report was sent (left_wall_chat), and 3 handles sending a message. Any
 * other value shows a single loaded message.
 */
public final class WallCallback implements ResponseCallback {
    /**
     * Fixed for each instance, and it selects the branch in both callbacks.
     */
    public final int type;
    public final WallMessageActivity activity;

    public WallCallback(WallMessageActivity wallMessageActivity, int i) {
        this.type = i;
        this.activity = wallMessageActivity;
    }

    /**
     * Types 0, 1 and 2 handle errors the same way. The body is only tested for null: a null body
     * gives the can't-connect alert and any other body the generic one.
     */
    @Override
    public final void onError(ApiError error) {
        String s;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                WallMessageActivity wallMessageActivity = this.activity;
                wallMessageActivity.hideProgress();
                JSONObject jSONObject = (JSONObject) error.data;
                if (jSONObject == null) {
                    s = wallMessageActivity.getString(R.string.cant_connect_to_the_server);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                    DialogUtils.showAlert(wallMessageActivity, s, null, null, 6);
                    return;
                }
                s = wallMessageActivity.getString(R.string.error_occurred);
                Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                DialogUtils.showAlert(wallMessageActivity, s, null, null, 6);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(error, "error");
                WallMessageActivity wallMessageActivity2 = this.activity;
                wallMessageActivity2.hideProgress();
                JSONObject jSONObject2 = (JSONObject) error.data;
                if (jSONObject2 == null) {
                    s = wallMessageActivity2.getString(R.string.cant_connect_to_the_server);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                    DialogUtils.showAlert(wallMessageActivity2, s, null, null, 6);
                    return;
                }
                s = wallMessageActivity2.getString(R.string.error_occurred);
                Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                DialogUtils.showAlert(wallMessageActivity2, s, null, null, 6);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(error, "error");
                WallMessageActivity wallMessageActivity3 = this.activity;
                wallMessageActivity3.hideProgress();
                JSONObject jSONObject3 = (JSONObject) error.data;
                if (jSONObject3 == null) {
                    s = wallMessageActivity3.getString(R.string.cant_connect_to_the_server);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                    DialogUtils.showAlert(wallMessageActivity3, s, null, null, 6);
                    return;
                }
                s = wallMessageActivity3.getString(R.string.error_occurred);
                Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                DialogUtils.showAlert(wallMessageActivity3, s, null, null, 6);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(error, "error");
                WallMessageActivity wallMessageActivity4 = this.activity;
                // On the send path the button is re-enabled and shown, and the progress bar
                // hidden, before any alert, so the user can send again whatever the error.
                wallMessageActivity4.refreshing = false;
                WallMessageBinding sessionState = wallMessageActivity4.binding;
                // binding is a late-initialised property, and reading it before it is set throws
                // UninitializedPropertyAccessException.
                if (sessionState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) sessionState.sendButton).setEnabled(true);
                WallMessageBinding sessionState2 = wallMessageActivity4.binding;
                if (sessionState2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) sessionState2.sendButton).setVisibility(0);
                WallMessageBinding sessionState3 = wallMessageActivity4.binding;
                if (sessionState3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) sessionState3.progressBar).setVisibility(4);
                JSONObject jSONObject4 = (JSONObject) error.data;
                if (jSONObject4 == null) {
                    s = wallMessageActivity4.getString(R.string.cant_connect_to_the_server);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                } else {
                    // Codes are searched as substrings of the whole body text, in this order, and
                    // the first match wins. A body containing both "1014" and "1008" gets the
                    // curfew text, and "10140" also matches "1014".
                    if (StringUtils.containsText(jSONObject4, "toString(...)", "1014", false)) {
                        AppConfig config = wallMessageActivity4.getSettings();
                        String s2 = "";
                        // Without a config the alert shows an empty message. With one,
                        // formatCurfewRange builds the text from the application context and 1.
                        if (config != null) {
                            Context applicationContext = wallMessageActivity4.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            s2 = config.formatCurfewRange(applicationContext, 1);
                        }
                        DialogUtils.showAlert(wallMessageActivity4, s2, null, null, 6);
                        // Returns early because this branch has already shown its own alert.
                        return;
                    }
                    // A body containing "952" gets the same can't-connect text as a missing body.
                    if (StringUtils.containsText(jSONObject4, "toString(...)", "952", false)) {
                        s = wallMessageActivity4.getString(R.string.cant_connect_to_the_server);
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                    } else if (StringUtils.containsText(jSONObject4, "toString(...)", "1008", false)) {
                        s = wallMessageActivity4.getString(R.string.limit_messages_per_user_exceeded);
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                    } else if (StringUtils.containsText(jSONObject4, "toString(...)", "922", false)) {
                        s = wallMessageActivity4.getString(R.string.limit_messages_per_user_exceeded_last_24);
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                    } else {
                        s = wallMessageActivity4.getString(R.string.error_occurred);
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                    }
                }
                DialogUtils.showAlert(wallMessageActivity4, s, null, null, 6);
                return;
            default:
                // For the single-message load only the refresh spinner is stopped, and no alert is
                // shown.
                Intrinsics.checkNotNullParameter(error, "error");
                WallMessageBinding sessionState4 = this.activity.binding;
                if (sessionState4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) sessionState4.swipeRefresh).setRefreshing(false);
                return;
        }
    }

    @Override
    public final void onSuccess(Object data) {
        switch (this.type) {
            case 0:
                FileInfo file = (FileInfo) data;
                WallMessageActivity wallMessageActivity = this.activity;
                wallMessageActivity.hideProgress();
                // resultChanged is set before finish, so it is already true when the screen
                // closes.
                wallMessageActivity.resultChanged = true;
                wallMessageActivity.finish();
                return;
            case 1:
                JSONObject obj = (JSONObject) data;
                WallMessageActivity wallMessageActivity2 = this.activity;
                wallMessageActivity2.hideProgress();
                // After the change the whole wall is reloaded from the server.
                wallMessageActivity2.loadWall();
                return;
            case 2:
                JSONObject obj2 = (JSONObject) data;
                WallMessageActivity wallMessageActivity3 = this.activity;
                wallMessageActivity3.hideProgress();
                String string = wallMessageActivity3.getString(R.string.left_wall_chat);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The confirmation is a snackbar on the content root, not a dialog.
                DialogUtils.showSnackbar(wallMessageActivity3, string, wallMessageActivity3.findViewById(android.R.id.content));
                return;
            case 3:
                JSONObject obj3 = (JSONObject) data;
                WallMessageActivity wallMessageActivity4 = this.activity;
                wallMessageActivity4.refreshing = false;
                WallMessageBinding sessionState = wallMessageActivity4.binding;
                if (sessionState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) sessionState.sendButton).setEnabled(true);
                WallMessageBinding sessionState2 = wallMessageActivity4.binding;
                if (sessionState2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) sessionState2.sendButton).setVisibility(0);
                WallMessageBinding sessionState3 = wallMessageActivity4.binding;
                if (sessionState3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) sessionState3.progressBar).setVisibility(4);
                WallMessageBinding sessionState4 = wallMessageActivity4.binding;
                if (sessionState4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) sessionState4.messageInput).setText((CharSequence) null);
                wallMessageActivity4.resultChanged = true;
                // Both flags are set before relaunchJob runs.
                wallMessageActivity4.pendingLoad = true;
                wallMessageActivity4.relaunchJob();
                return;
            default:
                FileInfo file2 = (FileInfo) data;
                WallMessageActivity wallMessageActivity5 = this.activity;
                // A null result skips the display steps, but the spinner below still stops.
                if (file2 != null) {
                    WallMessageBinding sessionState5 = wallMessageActivity5.binding;
                    if (sessionState5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) sessionState5.recyclerView).setVisibility(0);
                    wallMessageActivity5.wallMessage = file2;
                    // The message is stored as wallMessage and marked highlighted before the
                    // adapter receives it.
                    file2.highlighted = true;
                    Context applicationContext = wallMessageActivity5.getApplicationContext();
                    FileInfo fileInfo = wallMessageActivity5.wallMessage;
                    Intrinsics.checkNotNull(fileInfo);
                    // fileInfo is the same object as file2 here, so the label comes from the
                    // message's own creation time.
                    file2.timeLabel = AgendaDatabase.formatTime(applicationContext, fileInfo.createdAt);
                    wallMessageActivity5.resultChanged = true;
                    FileInfo fileInfo2 = wallMessageActivity5.wallMessage;
                    if (fileInfo2 != null) {
                        MultiTypeAdapter multiTypeAdapter = wallMessageActivity5.messageAdapter;
                        if (multiTypeAdapter != null) {
                            // The adapter gets a one-element list holding only this message. If
                            // the adapter does not exist yet, nothing is shown.
                            multiTypeAdapter.setItems(ArraysKt.asList(new FileInfo[]{fileInfo2}));
                        }
                    }
                    // relaunchJob runs after the list is set, and only when a message arrived.
                    wallMessageActivity5.relaunchJob();
                }
                WallMessageBinding sessionState6 = wallMessageActivity5.binding;
                if (sessionState6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) sessionState6.swipeRefresh).setRefreshing(false);
                if (file2 == null) {
                    // With no message, PostAction 21 is posted to the main handler after a 50 ms
                    // delay.
                    wallMessageActivity5.mainHandler.postDelayed(new PostAction(21, wallMessageActivity5), 50L);
                }
                return;
        }
    }
}
