/*
 * Runs when the positive button of the push confirmation is pressed. It closes the dialog, shows a
 * message and sends the notification through PushApi. It uses the values PushClickListener
 * captured at click time and hands the reply to AdminPushCallback with action 1.
 */
package admin.callbacks;

import android.content.DialogInterface;

import java.util.HashMap;

import org.json.JSONArray;

import app.sync.PushApi;
import app.sync.AppConfig;
import pl.elnobex.mkonferencja.admin.AdminPushActivity;

public final class PushSendConfirmListener implements DialogInterface.OnClickListener {
    public final AdminPushActivity activity;
    public final HashMap groups;
    public final JSONArray groupValues;
    public final JSONArray recipientIds;
    /**
     * Schedule time in epoch seconds, or 0 when none was set.
     */
    public final int timestampSec;

    public PushSendConfirmListener(AdminPushActivity activity, HashMap groups, int timestampSec, JSONArray recipientIds, JSONArray groupValues) {
        this.activity = activity;
        this.groups = groups;
        this.timestampSec = timestampSec;
        this.recipientIds = recipientIds;
        this.groupValues = groupValues;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int requestCode = AdminPushActivity.REQUEST_CODE;
        u9.h.e(dialogInterface, "dialog");
        // The dialog is cancelled before the request starts, so it is already closed while the
        // send runs.
        dialogInterface.cancel();
        AdminPushActivity adminPushActivity = this.activity;
        String string = adminPushActivity.getString(2131952523);
        u9.h.d(string, "getString(...)");
        adminPushActivity.showMessage(string);
        PushApi pushSender = new PushApi(adminPushActivity);
        AppConfig settings = adminPushActivity.getSettings();
        String str = null;
        if (settings != null) {
            str = settings.language;
        }
        // With no settings or no language, the request falls back to "pl".
        if (str == null) {
            str = "pl";
        }
        // groups is the whole optionsByCode map from PushClickListener, sent alongside the chosen
        // language code.
        pushSender.sendNotification(this.groups, str, this.timestampSec, this.recipientIds, this.groupValues, new AdminPushCallback(adminPushActivity, 1));
    }
}
