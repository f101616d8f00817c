/*
 * Sends meeting, hotel-match and business-card requests to the server, and reads meetings and
 * business cards stored in a local database kept for each meeting. Each remote method builds a
 * JSON body or a versioned URL and issues it through the inherited postJson or getRequest against
 * the app's base URL. It then enqueues the okhttp Call with a handler object that receives the
 * callback and, for most calls, the request's own arguments, so results arrive after the method
 * has returned. Most URLs end with the buildLangUuidQuery suffix, but the two slot calls do not.
 * parseMeeting is static and turns one server JSON object into a Meeting, while getBusinessCards
 * and getMeetingsInRange read rows through the database field.
 */
package app.meeting.storage;

import app.gradient.TypedHolder;

import app.network.ApiError;

import app.ui2.TimeSlotsCallback;

import android.database.Cursor;

import app.screens.ResponseCallback;

import app.sync.ApiClient;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.MKApp;

import app.model.BusinessCard;

import app.model.Meeting;

import app.text.StringUtils;

import app.versioning.JsonParser;

import okhttp3.Call;

import app.core.ResultCallback;

import app.core.MultiTypeHolder;

import app.meeting.MeetingActivityCallback;

import app.meetings.InvitationsResponseHandler;

import text.StringFormatter;

public final class MeetingRepository extends ApiClient {
    public final MeetingDatabase database;
    public final String meetingId;

    public MeetingRepository(MKApp app, String str) {
        super(app);
        this.meetingId = str;
        // Each meeting id gets its own database, named by prefixing the id, so id "42" opens
        // "meeting_42" and the stored data of different meetings stays apart.
        this.database = new MeetingDatabase(app, "meeting_".concat(str), null, 6);
    }

    /**
     * Returns the enqueued Call so the caller can keep or cancel it; unlike most requests here,
     * the URL gets no buildLangUuidQuery suffix.
     */
    public final Call addSlots(ArrayList bookedSlots, TimeSlotsCallback onterface) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The list is serialized by joining each element's toString with ", " inside brackets
            // and reparsing the result as JSON, so elements must print as JSON values: slots 3 and
            // 5 give "[3, 5]". A limit of -1 means nothing is truncated. If parsing fails, the
            // trace is printed, "slots" is left out, and an empty body is still posted.
            JSONArray jsonArray = new JSONArray(CollectionsKt.joinToString(bookedSlots, ", ", "[", "]", -1, "...", null));
            jsonObject.put("slots", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        Call request = this.postJson(StringUtils.get(MKApp.instance).baseUrl + "/meeting/slots/add.json", jsonObject);
        request.enqueue(new CallbackHolder(this, onterface, bookedSlots, 4));
        return request;
    }

    /**
     * The status is sent as its ordinal, so reordering the InvitationStatus constants changes the
     * value the server receives.
     */
    public final void changeHotelMatchStatus(int inviteId, InvitationStatus meetingStatus, InvitationsResponseHandler onterface) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", inviteId);
            jsonObject.put("status", meetingStatus.ordinal());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String langUuidQuery = ApiClient.buildLangUuidQuery();
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        Call request = this.postJson(StringUtils.get(MKApp.instance).baseUrl + "/hotel-match/change.json" + langUuidQuery, jsonObject);
        request.enqueue(new ApiError(this, onterface, inviteId, meetingStatus));
    }

    public final void changeMeeting(int meetingId, String why, int startTime, int endTime, int place, MeetingStatus2 status, ResultCallback onterface) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("why", why);
            jsonObject.put("id", meetingId);
            // parseMeeting maps "meeting_status" back to a constant by ordinal, so the declaration
            // order of MeetingStatus2 fixes the numbers in both directions.
            jsonObject.put("status", status.ordinal());
            jsonObject.put("place", place);
            jsonObject.put("when", startTime);
            jsonObject.put("when_until", endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String langUuidQuery = ApiClient.buildLangUuidQuery();
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        Call request = this.postJson(StringUtils.get(MKApp.instance).baseUrl + "/meeting/change.json" + langUuidQuery, jsonObject);
        request.enqueue(new MeetingChangeHandler(meetingId, startTime, endTime, place, onterface, why, this, status));
    }

    /**
     * Returns null for a null object or one without "id", so callers must skip nulls. Other
     * numeric fields that are missing come back as 0 through optInt.
     */
    public static Meeting parseMeeting(JSONObject jsonObject, JsonParser version) {
        MeetingStatus2 status = null;
        if (jsonObject == null) {
            return null;
        }
        if (!jsonObject.has("id")) {
            return null;
        }
        Meeting meeting = new Meeting();
        meeting.id = jsonObject.optInt("id");
        meeting.description = com.bumptech.glide.d_2.G("why", jsonObject);
        meeting.start = jsonObject.optInt("when");
        meeting.end = jsonObject.optInt("when_until");
        meeting.invited = jsonObject.optInt("invited");
        meeting.createdBy = jsonObject.optInt("createdBy");
        meeting.placeId = jsonObject.optInt("place");
        MeetingStatus2[] enumArray = MeetingStatus2.values();
        int count = enumArray.length;
        int index = 0;
        // Picks the constant whose ordinal equals "meeting_status". A missing field reads as 0 and
        // selects STATUS_NEW; an out-of-range value such as 9 matches nothing and falls back to
        // STATUS_NEW below.
        while(index < count) {
            MeetingStatus2 candidate = enumArray[index];
            if (candidate.ordinal() == jsonObject.optInt("meeting_status")) {
                status = candidate;
                break;
            }
            index = index + 1;
        }
        if (status == null) {
            status = MeetingStatus2.STATUS_NEW;
        }
        meeting.meetingStatus = status;
        meeting.awaitsFrom = jsonObject.optInt("awaits_from");
        meeting.meetingToken = jsonObject.optString("meetingToken");
        meeting.status = com.bumptech.glide.d_2.G("status", jsonObject);
        // maxVersion only ever rises across calls: parsing meetings with versions 3, 7 and 5 into
        // one JsonParser leaves 7. versionKey names the same key that loadMeetings passes to
        // getConfigInt.
        int infoPerUserVersion = jsonObject.optInt("version");
        if (version.maxVersion < infoPerUserVersion)
            version.maxVersion = infoPerUserVersion;
        version.versionKey = "MEETING_VERSION";
        return meeting;
    }

    public final void sendMeetingInvite(int to, String why, int startTime,  int endTime,  int place, MeetingActivityCallback onterface) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("why", why);
            jsonObject.put("invited", to);
            // A place of -1 means no place, and the "place" key is then omitted from the body
            // instead of being sent.
            if (place != -1) {
                jsonObject.put("place", place);
            }
            jsonObject.put("when", startTime);
            jsonObject.put("when_until", endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String langUuidQuery = ApiClient.buildLangUuidQuery();
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        Call request = this.postJson(StringUtils.get(MKApp.instance).baseUrl + "/meeting/invite.json" + langUuidQuery, jsonObject);
        request.enqueue(new MeetingInviteHandler(to, startTime, endTime, place, why, onterface, this));
    }

    public final void inviteToHotelMatch(int to, InvitationsResponseHandler onvitationsResponseHandler) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("invited", to);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String langUuidQuery = ApiClient.buildLangUuidQuery();
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        Call request = this.postJson(StringUtils.get(MKApp.instance).baseUrl + "/hotel-match/invite.json" + langUuidQuery, jsonObject);
        request.enqueue(new TypedHolder((Object) this, (Object) onvitationsResponseHandler, to, 22));
    }

    /**
     * Only the server is asked to delete; this method leaves the local BusinessCard table that
     * getBusinessCards reads untouched.
     */
    public final void deleteBusinessCard(int businessCardId, ResponseCallback onvitationsResponseHandler) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", businessCardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String langUuidQuery = ApiClient.buildLangUuidQuery();
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        Call request = this.postJson(StringUtils.get(MKApp.instance).baseUrl + "/meeting/business-card/delete.json" + langUuidQuery, jsonObject);
        request.enqueue(new TypedHolder((Object) this, (Object) onvitationsResponseHandler, businessCardId, 19));
    }

    public final void loadBusinessCards(ResultCallback onvitationsResponseHandler) {
        String uUIdParam = ApiClient.buildLangUuidQuery();
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        // The card version is part of the path: with MEETING_BUSINESS_CARD_VERSION 3, the URL is
        // baseUrl + "/meeting/3/business-cards.json" followed by the query.
        String url = StringUtils.get(MKApp.instance).baseUrl
                + "/meeting/"
                + ApiClient.getConfigInt("MEETING_BUSINESS_CARD_VERSION")
                + "/business-cards.json"
                + uUIdParam;
        Call request = this.getRequest(url);
        request.enqueue(new ResponseHandler(this, onvitationsResponseHandler, 0));
    }

    public final void sendBusinessCard(int attached, ResultCallback onvitationsResponseHandler) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("respondent", attached);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String langUuidQuery = ApiClient.buildLangUuidQuery();
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        Call request = this.postJson(StringUtils.get(MKApp.instance).baseUrl + "/meeting/business-card/send.json" + langUuidQuery, jsonObject);
        request.enqueue(new TypedHolder((Object) this, (Object) onvitationsResponseHandler, attached, 23));
    }

    public final Call loadParticipants( InvitationsResponseHandler invitationsResponseHandler) {
        String langUuidQuery = ApiClient.buildLangUuidQuery();
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        // For example, PARTICIPANTS_VERSION 4 gives "/hotel-match/4/list.json" followed by the
        // query; the Call is returned to the caller.
        String m = "/hotel-match/"
                + ApiClient.getConfigInt("PARTICIPANTS_VERSION")
                + "/list.json"
                + langUuidQuery;

        String url = StringUtils.get(MKApp.instance).baseUrl + m;
        Call request = this.getRequest(url);
        request.enqueue(new MultiTypeHolder(14, this, invitationsResponseHandler, false));
        return request;
    }

    public final Call loadMeetings(ResultCallback onvitationsResponseHandler) {
        String langUuidQuery = ApiClient.buildLangUuidQuery();
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        // Four config versions go into the path in a fixed order (place, meeting, participants,
        // tag), so versions 2, 5, 1 and 7 give "/meeting/2/5/1/7/meetings-integrated.json".
        String url = StringUtils.get(MKApp.instance).baseUrl
                + "/meeting/"
                + ApiClient.getConfigInt("MEETING_PLACE_VERSION")
                + "/"
                + ApiClient.getConfigInt("MEETING_VERSION")
                + "/"
                + ApiClient.getConfigInt("PARTICIPANTS_VERSION")
                + "/"
                + ApiClient.getConfigInt("TAG_VERSION")
                + "/meetings-integrated.json"
                + langUuidQuery;
        Call request = this.getRequest(url);
        request.enqueue(new ResponseHandler(this, onvitationsResponseHandler, 1));
        return request;
    }

    /**
     * Posts only the invited id with no query suffix, as addSlots does, and returns the Call.
     */
    public final Call getBookedSlots(int invited, TimeSlotsCallback timeSlotsCallback)  {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("invited", invited);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        Call request = this.postJson(StringUtils.get(MKApp.instance).baseUrl + "/meeting/slots/get-booked.json", jsonObject);
        request.enqueue(new TypedHolder((Object) this, (Object) timeSlotsCallback, invited, 21));
        return request;
    }

    public final void loadCalendar(int invitedId, MeetingActivityCallback onterface) {
        MKApp.Companion companion = MKApp.Companion;
        companion.getClass();
        // The URL is joined with StringFormatter.concat from the base URL, the path and the query;
        // the body holds only the invited id.
        String url = StringFormatter.concat(StringUtils.get(MKApp.instance).baseUrl,
                "/meeting/calendar.json",
                ApiClient.buildLangUuidQuery());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("invited", invitedId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call request = this.postJson(url, jsonObject);
        request.enqueue(new TypedHolder((Object) this, (Object) onterface, invitedId, 20));
    }

    /**
     * Columns are read by position, so the table must keep the order id, email, phone, first name,
     * last name, title, bio, photo, six social links, participant id, company.
     */
    public final ArrayList<BusinessCard> getBusinessCards() {
        Cursor cursor = this.database
                .getReadableDatabase()
                .rawQuery("SELECT * FROM BusinessCard",  null);
        cursor.moveToFirst();
        ArrayList<BusinessCard> outputList = new ArrayList<BusinessCard>();

        // On an empty table, moveToFirst finds no row and isAfterLast is already true, so an empty
        // list is returned.
        while (!cursor.isAfterLast()) {
            BusinessCard businessCard = new BusinessCard();
            businessCard.id = cursor.getInt(0);
            businessCard.contactEmail = cursor.getString(1);
            businessCard.contactPhone = cursor.getString(2);
            businessCard.firstName = cursor.getString(3);
            businessCard.lastName = cursor.getString(4);
            businessCard.title = cursor.getString(5);
            businessCard.bio = cursor.getString(6);
            businessCard.photo = cursor.getString(7);
            businessCard.socialFacebook = cursor.getString(8);
            businessCard.socialTwitter = cursor.getString(9);
            businessCard.socialGoogle = cursor.getString(10);
            businessCard.socialLinkedin = cursor.getString(11);
            businessCard.socialYouTube = cursor.getString(12);
            businessCard.socialInstagram = cursor.getString(13);
            businessCard.participantId = cursor.getInt(14);
            businessCard.company = cursor.getString(15);
            outputList.add(businessCard);
            cursor.moveToNext();
        }
        cursor.close();
        return outputList;
    }

    /**
     * Both bounds are inclusive: a range from 1000 to 2000 keeps meetings starting at 1000 or at
     * 2000. Rows come back sorted by meetingStatus, then by start, and the database's readMeeting
     * turns each one into a Meeting.
     */
    public final ArrayList<Meeting> getMeetingsInRange(int startTimestamp, int endTimestamp) {
        MeetingDatabase meetingDatabase = this.database;
        String query = "SELECT * FROM Meeting WHERE start >= ? AND start <= ? ORDER BY meetingStatus, start";
        String[] selectionArgs = new String[]{startTimestamp +"",  endTimestamp +""};
        Cursor cursor = meetingDatabase
                .getReadableDatabase()
                .rawQuery(query,  selectionArgs);

        cursor.moveToFirst();
        ArrayList<Meeting> meetings = new ArrayList<Meeting>();

        while (!cursor.isAfterLast()) {
            Meeting meeting = meetingDatabase.readMeeting( cursor);
            meetings.add(meeting);
            cursor.moveToNext();
        }

        cursor.close();
        return meetings;
    }
}
