/*
 * Keeps a local SQLite copy of meeting places, meetings and business cards. onCreate builds the
 * newest schema directly, while onUpgrade replays each schema step an older file lacks, so the two
 * must end with the same columns. saveMeeting and readMeeting map a Meeting to and from the
 * Meeting table by column position, and readMeeting fills in the place through a second query in
 * readMeetingPlace.
 */
package app.meeting.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.Meeting;

import app.model.MeetingPlace;

import u9.h;

public final class MeetingDatabase extends SQLiteOpenHelper {
    public static final Object Companion = new Object();

    public MeetingDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        h.e(sqLiteDatabase, "sqLiteDatabase");
        // Each table here already includes every column that onUpgrade adds later, so a new column
        // must be added in both places.
        sqLiteDatabase.execSQL("CREATE TABLE 'MeetingPlace' ('id' integer PRIMARY KEY, 'name' text,'position' integer,'photo' text);");
        sqLiteDatabase.execSQL("CREATE TABLE 'Meeting' ('id' integer, 'start' integer, 'end' integer, 'description' text, 'createdBy' integer, 'placeId' integer, 'meetingStatus' integer, 'invited' integer, 'awaitsFrom' integer, 'meetingToken' text, PRIMARY KEY (id));");
        sqLiteDatabase.execSQL("CREATE TABLE 'BusinessCard' ('id' integer, 'socialEmail' text, 'contactPhone' text, 'firstName' text, 'lastName' text, 'title' text, 'bio' text, 'photo' text, 'socialFacebook' text, 'socialTwitter' text, 'socialGoogle' text, 'socialLinkedin' text, 'socialYouTube' text, 'socialInstagram' text, 'participantId' integer, 'company' text, PRIMARY KEY (id));");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        h.e(sqLiteDatabase, "sqLiteDatabase");
        // Steps are cumulative: a version-1 file runs the awaitsFrom, BusinessCard, photo and
        // meetingToken blocks but skips company, while a version-5 file only gains meetingToken.
        if (oldVersion < 2) {
            sqLiteDatabase.execSQL("ALTER TABLE 'Meeting' ADD 'awaitsFrom' integer;");
        }
        if (oldVersion < 3) {
            sqLiteDatabase.execSQL("CREATE TABLE 'BusinessCard' ('id' integer, 'socialEmail' text, 'contactPhone' text, 'firstName' text, 'lastName' text, 'title' text, 'bio' text, 'photo' text, 'socialFacebook' text, 'socialTwitter' text, 'socialGoogle' text, 'socialLinkedin' text, 'socialYouTube' text, 'socialInstagram' text, 'participantId' integer, 'company' text, PRIMARY KEY (id));");
        }
        if (oldVersion < 4) {
            sqLiteDatabase.execSQL("ALTER TABLE 'MeetingPlace' ADD 'photo' text;");
        }
        // Files older than version 3 skip this because the BusinessCard table they just created
        // already has company; adding it again would fail as a duplicate column.
        if (oldVersion >= 3 && oldVersion < 5) {
            sqLiteDatabase.execSQL("ALTER TABLE 'BusinessCard' ADD 'company' text;");
        }
        if (oldVersion < 6) {
            sqLiteDatabase.execSQL("ALTER TABLE 'Meeting' ADD 'meetingToken' text;");
        }
    }

    /**
     * Writes via replace, so a row with the same primary key id is overwritten rather than
     * duplicated.
     */
    public final void saveMeeting(Meeting meeting) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(meeting.id));
        contentValues.put("start", Integer.valueOf(meeting.start));
        contentValues.put("end", Integer.valueOf(meeting.end));
        contentValues.put("description", meeting.description);
        contentValues.put("createdBy", Integer.valueOf(meeting.createdBy));
        contentValues.put("placeId", Integer.valueOf(meeting.placeId));
        // This also changes the caller's Meeting object: STATUS_MODIFY is written, and left, as
        // STATUS_NEW.
        if (meeting.meetingStatus == MeetingStatus2.STATUS_MODIFY) {
            meeting.meetingStatus = MeetingStatus2.STATUS_NEW;
        }
        // Status is stored by ordinal, so MeetingStatus2 constants must keep their order.
        contentValues.put("meetingStatus", Integer.valueOf(meeting.meetingStatus.ordinal()));
        contentValues.put("invited", Integer.valueOf(meeting.invited));
        contentValues.put("awaitsFrom", Integer.valueOf(meeting.awaitsFrom));
        contentValues.put("meetingToken", meeting.meetingToken);
        writableDatabase.replace("Meeting", null, contentValues);
    }

    /**
     * Expects a cursor already positioned on a Meeting row with columns in the onCreate order; it
     * neither moves nor closes the cursor.
     */
    public final Meeting readMeeting(Cursor cursor) {
        Meeting meeting = new Meeting();
        meeting.id = cursor.getInt(0);
        meeting.start = cursor.getInt(1);
        meeting.end = cursor.getInt(2);
        meeting.description = cursor.getString(3);
        meeting.createdBy = cursor.getInt(4);
        meeting.placeId = cursor.getInt(5);
        MeetingStatus2[] values = MeetingStatus2.values();
        int length = values.length;
        MeetingStatus2 meetingStatus = null;
        int i = 0;
        // Maps the stored ordinal back to a constant; a value outside the enum, such as 99,
        // matches nothing and falls back to STATUS_NEW below.
        while (true) {
            if (i >= length) {
                break;
            } else if (values[i].ordinal() == cursor.getInt(6)) {
                meetingStatus = values[i];
                break;
            } else {
                i++;
            }
        }
        MeetingStatus2 meetingStatus2 = MeetingStatus2.STATUS_NEW;
        if (meetingStatus == null) {
            meetingStatus = meetingStatus2;
        }
        meeting.meetingStatus = meetingStatus;
        meeting.invited = cursor.getInt(7);
        meeting.awaitsFrom = cursor.getInt(8);
        meeting.meetingToken = cursor.getString(9);
        // Runs one extra query per meeting; place stays null when no MeetingPlace row has this id.
        meeting.place = readMeetingPlace(meeting.placeId);
        return meeting;
    }

    /**
     * Returns null when no row matches; since id is the primary key at most one row comes back,
     * and the loop keeps the last one read. The cursor is closed here before returning.
     */
    public final MeetingPlace readMeetingPlace(int placeId) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM MeetingPlace WHERE id = ?", new String[]{String.valueOf(placeId)});
        h.d(rawQuery, "rawQuery(...)");
        rawQuery.moveToFirst();
        MeetingPlace meetingPlace = null;
        while (!rawQuery.isAfterLast()) {
            int id = rawQuery.getInt(0);
            String name = rawQuery.getString(1);
            int position = rawQuery.getInt(2);
            String photo = rawQuery.getString(3);
            meetingPlace = new MeetingPlace(name, id, position, 8, photo);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return meetingPlace;
    }
}
