/*
 * Handles server replies for requests started from MeetingActivity, with the kind field choosing
 * how a reply is read. Kind 0 takes a saved meeting: it parses it, copies the activity's
 * participant onto it, returns it as the activity result and closes the screen. Kind 1 takes the
 * available terms, adds each start to the activity's reservedSlots list, then removes starts
 * already held by meetings stored locally with meetingStatus 1. Any other kind only confirms
 * success and closes. On failure every kind dismisses the progress dialog and then shows one
 * message dialog chosen from the error code and body.
 */
package app.meeting;

import android.content.Intent;
import android.database.Cursor;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.meeting.MeetingActivity;

import app.text.StringUtils;
import app.network.ApiError;
import app.util2.DialogUtils;
import app.core.ResultCallback;
import app.meeting.storage.MeetingDatabase;
import app.meeting.storage.MeetingRepository;
import app.model.Meeting;

public final class MeetingActivityCallback implements ResultCallback {
    // Selects which request's response this callback handles.
    public final int kind;
    public final MeetingActivity activity;

    /**
     * The kind is kept as given; any value other than 0 or 1 falls through to the default branches
     * of both delivery methods.
     */
    public MeetingActivityCallback(MeetingActivity meetingActivity, int i) {
        this.kind = i;
        this.activity = meetingActivity;
    }

    /**
     * Always builds a kind 0 callback; only the activity is kept.
     */
    public MeetingActivityCallback(MeetingActivity meetingActivity, MeetingRepository meetingRepository) {
        this.kind = 0;
        this.activity = meetingActivity;
    }

    /**
     * Each branch casts the payload to JSONObject, so the request behind each kind must deliver a
     * JSON object or null.
     */
    @Override
    public final void deliverData(Object obj) {
        switch (this.kind) {
            case 0:
                JSONObject jSONObject = (JSONObject) obj;
                MeetingActivity meetingActivity = this.activity;
                // parseMeeting may give null, in which case activity.meeting becomes null and that
                // null is still put into the result intent below.
                Meeting parseMeeting = MeetingRepository.parseMeeting(jSONObject, new app.versioning.JsonParser());
                meetingActivity.meeting = parseMeeting;
                if (parseMeeting != null) {
                    // Copies the activity's participant onto the parsed meeting so that the
                    // meeting handed back to the caller carries it.
                    parseMeeting.participant = meetingActivity.participant;
                }
                meetingActivity.dismissDialog();
                // LocalBroadcastManager delivers the refresh-meetings action only to receivers
                // registered inside this app's process.
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(meetingActivity.getApplicationContext()).sendBroadcast(new Intent("refresh-meetings"));
                Intent intent = new Intent();
                intent.putExtra("meeting", meetingActivity.meeting);
                // -1 is Activity.RESULT_OK, and the intent returns the saved meeting under the
                // meeting key.
                meetingActivity.setResult(-1, intent);
                String string = meetingActivity.getString(2131951724);
                // The snackbar is attached to the content view and shown just before finish is
                // called.
                DialogUtils.showSnackbar(meetingActivity, string, meetingActivity.findViewById(android.R.id.content));
                meetingActivity.finish();
                return;
            case 1:
                final JSONObject jSONObject2 = (JSONObject) obj;
                final MeetingActivity meetingActivity2 = this.activity;
                // A null payload or a missing availableTerms array skips the loop and leaves
                // reservedSlots as it was.
                JSONArray jSONArray = jSONObject2 != null ? jSONObject2.optJSONArray("availableTerms") : null;
                if (jSONArray != null) {
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject term = jSONArray.optJSONObject(i);
                        int i2 = term.optInt("from");
                        int i3 = term.optInt("to");
                        // Only the first term sets selectedTimeSlotId, as to minus from. For example,
                        // from 36000 and to 37800 give 1800.
                        if (i == 0) {
                            meetingActivity2.selectedTimeSlotId = i3 - i2;
                        }
                        // Every term's from value is appended to the existing list, duplicates
                        // included.
                        meetingActivity2.reservedSlots.add(Integer.valueOf(i2));
                    }
                }
                // This is the same list object as reservedSlots, so the removal below edits the
                // activity's list directly.
                final ArrayList arrayList = meetingActivity2.reservedSlots;
                MKApp mKApp = MKApp.instance;
                MeetingDatabase meetingDatabase = mKApp.getMeetingRepository().database;
                // Reads every local meeting whose meetingStatus column is 1, turning each row into
                // a Meeting through readMeeting.
                Cursor rawQuery = meetingDatabase.getReadableDatabase().rawQuery("SELECT * FROM Meeting WHERE meetingStatus = 1", null);
                // On an empty result moveToFirst leaves the cursor after the last row, so the loop
                // body runs zero times.
                rawQuery.moveToFirst();
                ArrayList arrayList2 = new ArrayList();
                while (!rawQuery.isAfterLast()) {
                    Meeting readMeeting = meetingDatabase.readMeeting(rawQuery);
                    rawQuery.moveToNext();
                    arrayList2.add(readMeeting);
                }
                rawQuery.close();
                // Drop the terms already taken by accepted meetings.
                ArrayList arrayList3 = new ArrayList();
                int size = arrayList2.size();
                // Compares each stored meeting's start with each offered start and collects exact
                // matches. Example: reservedSlots [36000, 37800] and a stored meeting starting at
                // 37800 collect 37800, leaving [36000] after the removal.
                for (int i4 = 0; i4 < size; i4++) {
                    Object obj2 = arrayList2.get(i4);
                    Meeting meeting = (Meeting) obj2;
                    int size2 = arrayList.size();
                    for (int i5 = 0; i5 < size2; i5++) {
                        Object obj3 = arrayList.get(i5);
                        int intValue = ((Number) obj3).intValue();
                        if (meeting.start == intValue) {
                            arrayList3.add(Integer.valueOf(intValue));
                        }
                    }
                }
                // Removes the collected starts from the activity's list before the progress dialog
                // is closed.
                arrayList.removeAll((Collection) g9.m_2.q0(arrayList3));
                meetingActivity2.dismissDialog();
                return;
            default:
                // Success alone drives this branch: refresh broadcast, RESULT_OK with no result
                // data, a toast, then finish.
                JSONObject jSONObject3 = (JSONObject) obj;
                MeetingActivity meetingActivity3 = this.activity;
                meetingActivity3.dismissDialog();
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(meetingActivity3.getApplicationContext()).sendBroadcast(new Intent("refresh-meetings"));
                meetingActivity3.setResult(-1);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(meetingActivity3, meetingActivity3.getString(2131951723), 0).show();
                meetingActivity3.finish();
                return;
        }
    }

    /**
     * Every kind dismisses the progress dialog first, then shows exactly one message dialog and
     * returns.
     */
    @Override
    public final void deliverResult(ApiError apiError) {
        switch (this.kind) {
            case 0:
                MeetingActivity meetingActivity = this.activity;
                meetingActivity.dismissDialog();
                // Codes 0 and -1 share one message and skip the body checks, so a -1 reply never
                // reaches the 1017 test.
                if (L3.a_2.z(new Integer[]{0, -1}).contains(Integer.valueOf(apiError.code))) {
                    String string = meetingActivity.getString(2131951968);
                    DialogUtils.showDialog(meetingActivity, string, null, null, 6);
                    return;
                } else {
                    Object obj = apiError.body;
                    // A null body fails every code test below and ends at the generic message.
                    JSONObject jSONObject = (JSONObject) obj;
                    // Codes are tested in the order 1017, 1026, 1027, 1047; the first match
                    // chooses the message and returns.
                    if (jSONObject != null && StringUtils.hasErrorCode(jSONObject, "toString(...)", "1017", false)) {
                        String string2 = meetingActivity.getString(2131951985);
                        DialogUtils.showDialog(meetingActivity, string2, null, null, 6);
                        return;
                    } else if (jSONObject != null && StringUtils.hasErrorCode(jSONObject, "toString(...)", "1026", false)) {
                        String string3 = meetingActivity.getString(2131951983);
                        DialogUtils.showDialog(meetingActivity, string3, null, null, 6);
                        return;
                    } else if (jSONObject != null && StringUtils.hasErrorCode(jSONObject, "toString(...)", "1027", false)) {
                        String string4 = meetingActivity.getString(2131951984);
                        DialogUtils.showDialog(meetingActivity, string4, null, null, 6);
                        return;
                    } else if (jSONObject != null && StringUtils.hasErrorCode(jSONObject, "toString(...)", "1047", false)) {
                        // For 1047 the text comes from the server's first errors entry, or the
                        // generic message when errors is missing or empty.
                        JSONArray optJSONArray = jSONObject.optJSONArray("errors");
                        if (optJSONArray == null || optJSONArray.length() == 0) {
                            String string5 = meetingActivity.getString(2131951930);
                            DialogUtils.showDialog(meetingActivity, string5, null, null, 6);
                            return;
                        } else {
                            JSONObject firstError = optJSONArray.optJSONObject(0);
                            String message;
                            // A first entry that is not a JSON object gives an empty message;
                            // optString yields an empty string when message is absent.
                            if (firstError == null || (message = firstError.optString("message")) == null) {
                                message = "";
                            }
                            DialogUtils.showDialog(meetingActivity, message, null, null, 6);
                            return;
                        }
                    } else {
                        // Any other code gets the generic error message.
                        String string6 = meetingActivity.getString(2131951930);
                        DialogUtils.showDialog(meetingActivity, string6, null, null, 6);
                        return;
                    }
                }
            case 1:
                MeetingActivity meetingActivity2 = this.activity;
                meetingActivity2.dismissDialog();
                // Here only code 0 gets the message kinds 0 and default use for 0 and -1; -1 and
                // every other code get the generic message.
                if (apiError.code == 0) {
                    String string7 = meetingActivity2.getString(2131951968);
                    DialogUtils.showDialog(meetingActivity2, string7, null, null, 6);
                    return;
                } else {
                    String string8 = meetingActivity2.getString(2131951930);
                    DialogUtils.showDialog(meetingActivity2, string8, null, null, 6);
                    return;
                }
            default:
                MeetingActivity meetingActivity3 = this.activity;
                meetingActivity3.dismissDialog();
                // Same mapping as kind 0: codes 0 and -1 first, then 1017, 1026, 1027 and 1047
                // from the body, then the generic message.
                if (L3.a_2.z(new Integer[]{0, -1}).contains(Integer.valueOf(apiError.code))) {
                    String string9 = meetingActivity3.getString(2131951968);
                    DialogUtils.showDialog(meetingActivity3, string9, null, null, 6);
                    return;
                } else {
                    Object obj4 = apiError.body;
                    JSONObject jSONObject2 = (JSONObject) obj4;
                    if (jSONObject2 != null && StringUtils.hasErrorCode(jSONObject2, "toString(...)", "1017", false)) {
                        String string10 = meetingActivity3.getString(2131951985);
                        DialogUtils.showDialog(meetingActivity3, string10, null, null, 6);
                        return;
                    } else if (jSONObject2 != null && StringUtils.hasErrorCode(jSONObject2, "toString(...)", "1026", false)) {
                        String string11 = meetingActivity3.getString(2131951983);
                        DialogUtils.showDialog(meetingActivity3, string11, null, null, 6);
                        return;
                    } else if (jSONObject2 != null && StringUtils.hasErrorCode(jSONObject2, "toString(...)", "1027", false)) {
                        String string12 = meetingActivity3.getString(2131951984);
                        DialogUtils.showDialog(meetingActivity3, string12, null, null, 6);
                        return;
                    } else if (jSONObject2 != null && StringUtils.hasErrorCode(jSONObject2, "toString(...)", "1047", false)) {
                        JSONArray optJSONArray2 = jSONObject2.optJSONArray("errors");
                        if (optJSONArray2 == null || optJSONArray2.length() == 0) {
                            String string13 = meetingActivity3.getString(2131951930);
                            DialogUtils.showDialog(meetingActivity3, string13, null, null, 6);
                            return;
                        } else {
                            JSONObject firstError2 = optJSONArray2.optJSONObject(0);
                            String message2;
                            if (firstError2 == null || (message2 = firstError2.optString("message")) == null) {
                                message2 = "";
                            }
                            DialogUtils.showDialog(meetingActivity3, message2, null, null, 6);
                            return;
                        }
                    } else {
                        String string14 = meetingActivity3.getString(2131951930);
                        DialogUtils.showDialog(meetingActivity3, string14, null, null, 6);
                        return;
                    }
                }
        }
    }
}
