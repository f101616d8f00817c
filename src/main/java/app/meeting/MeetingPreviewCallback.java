/*
 * Handles server replies for requests started from MeetingPreviewActivity, with kind choosing the
 * reaction. Kinds 0 and 1 treat success the same way: dismiss the progress dialog, broadcast
 * refresh-meetings, set RESULT_OK and close the screen; on failure each shows its own message and
 * leaves the screen open. Any other kind reloads the meeting after both success and failure, so
 * the preview refreshes either way.
 */
package app.meeting;

import android.content.Intent;

import org.json.JSONObject;

import pl.elnobex.mkonferencja.meeting.MeetingPreviewActivity;

import app.network.ApiError;
import app.util2.DialogUtils;
import app.core.ResultCallback;

public final class MeetingPreviewCallback implements ResultCallback {
    // Selects which request's response this callback handles.
    public final int kind;
    public final MeetingPreviewActivity activity;

    /**
     * MeetingPreviewTask builds kind 0 after accepting a meeting, and MeetingPreviewClickListener
     * builds kind 2 for the participant fetch.
     */
    public MeetingPreviewCallback(MeetingPreviewActivity meetingPreviewActivity, int i) {
        this.kind = i;
        this.activity = meetingPreviewActivity;
    }

    @Override
    public final void deliverData(Object obj) {
        switch (this.kind) {
            case 0:
                JSONObject jSONObject = (JSONObject) obj;
                MeetingPreviewActivity meetingPreviewActivity = this.activity;
                meetingPreviewActivity.dismissDialog();
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(meetingPreviewActivity.getApplicationContext()).sendBroadcast(new Intent("refresh-meetings"));
                // -1 is Activity.RESULT_OK, sent with no result data.
                meetingPreviewActivity.setResult(-1);
                meetingPreviewActivity.finish();
                return;
            case 1:
                JSONObject jSONObject2 = (JSONObject) obj;
                MeetingPreviewActivity meetingPreviewActivity2 = this.activity;
                meetingPreviewActivity2.dismissDialog();
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(meetingPreviewActivity2.getApplicationContext()).sendBroadcast(new Intent("refresh-meetings"));
                meetingPreviewActivity2.setResult(-1);
                meetingPreviewActivity2.finish();
                return;
            default:
                JSONObject jSONObject3 = (JSONObject) obj;
                MeetingPreviewActivity meetingPreviewActivity3 = this.activity;
                meetingPreviewActivity3.dismissDialog();
                // Reloads rather than finishing, so the preview stays open with fresh data.
                MeetingPreviewActivity.reloadMeeting(meetingPreviewActivity3);
                return;
        }
    }

    @Override
    public final void deliverResult(ApiError apiError) {
        switch (this.kind) {
            case 0:
                MeetingPreviewActivity meetingPreviewActivity = this.activity;
                // The error dialog is shown before the progress dialog is dismissed, and the
                // screen stays open.
                String string = meetingPreviewActivity.getString(2131951930);
                DialogUtils.showDialog(meetingPreviewActivity, string, null, null, 6);
                meetingPreviewActivity.dismissDialog();
                return;
            case 1:
                MeetingPreviewActivity meetingPreviewActivity2 = this.activity;
                // Same flow as kind 0 with a different message resource.
                String string2 = meetingPreviewActivity2.getString(2131951968);
                DialogUtils.showDialog(meetingPreviewActivity2, string2, null, null, 6);
                meetingPreviewActivity2.dismissDialog();
                return;
            default:
                MeetingPreviewActivity meetingPreviewActivity3 = this.activity;
                // Failure takes the same path as success here, so the error code plays no part.
                meetingPreviewActivity3.dismissDialog();
                MeetingPreviewActivity.reloadMeeting(meetingPreviewActivity3);
                return;
        }
    }
}
