/*
 * Stores conference groups and their conferences in a local SQLite file, along with which group
 * and which conference are currently active. The static helpers open the readable or writable
 * database on each call. The readers map cursor columns by position, so their indexes must match
 * the column order laid down in onCreate. Active selections live in separate one-flag tables that
 * the queries join back to groups or conferences, and init_conferences is left-joined onto
 * conference queries. onUpgrade brings older files up to schema version 8 by adding columns.
 */
package app.sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;

import app.outline.Outlines;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import pl.elnobex.mkonferencja.model.ConferenceGroup;
import pl.elnobex.mkonferencja.MKApp;

public final class GroupDatabase extends SQLiteOpenHelper {
    // Always zero; read by GroupRepository before it accesses the database.
    public static final int STABLE;
    /**
     * Back-reference that getConferences uses for the repository's shared yyyy-MM-dd date format.
     */
    public final GroupRepository repository;

    static {
        STABLE = 0;
    }

    public GroupDatabase(GroupRepository repository, MKApp app) {
        // Version 8 is what the oldVersion tests in onUpgrade are measured against. Fresh installs
        // run onCreate instead and get the full version 8 schema directly.
        super(app, "groups.sqlite", null, 8);
        this.repository = repository;
    }

    public static ChatMessageInfo getActiveConference(GroupDatabase groupDatabase) {
        SQLiteDatabase readableDatabase = groupDatabase.getReadableDatabase();
        ChatMessageInfo chatMessageInfo = null;
        // SELECT * lists the conferences columns first, so the positional indexes 0 to 22 in
        // readConference land on them before any active_conferences column.
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM conferences INNER JOIN active_conferences ON conferences.slug = active_conferences.slug AND conferences.groupGuid = active_conferences.groupGuid WHERE active = 1", null);
        // When several rows match, the loop keeps the last one read. With no match the cursor
        // starts past the last row, so nothing is read and null is returned.
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            chatMessageInfo = readConference(rawQuery);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return chatMessageInfo;
    }

    public static ConferenceGroup getActiveGroup(GroupDatabase groupDatabase) {
        System.currentTimeMillis();
        SQLiteDatabase readableDatabase = groupDatabase.getReadableDatabase();
        ConferenceGroup conferenceGroup = null;
        // The rowid is aliased as rowID because readGroup looks that column up by name rather than
        // by position.
        Cursor rawQuery = readableDatabase.rawQuery("SELECT *, groups.rowid as rowID FROM groups INNER JOIN active_groups ON groups.guid = active_groups.guid WHERE active = 1", null);
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            // As with conferences, the last matching row wins and no match yields null.
            conferenceGroup = readGroup(rawQuery);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        System.currentTimeMillis();
        return conferenceGroup;
    }

    public static ArrayList getConferences(GroupDatabase groupDatabase, String groupGuid, int order, boolean includePast) {
        // Order 0 sorts newest first; any other value sorts oldest first.
        String orderBy = order != 0 ? "startDate ASC" : "startDate DESC";
        String dateFilter = "";
        if (!includePast) {
            // Dates are stored as yyyy-MM-dd text, which sorts character by character in calendar
            // order. A plain string comparison against today's formatted date therefore keeps
            // conferences starting today or later.
            dateFilter = " AND startDate >= '" + groupDatabase.repository.dateFormat.format(new Date()) + "' ";
        }
        SQLiteDatabase readableDatabase = groupDatabase.getReadableDatabase();
        // Without a group, the filter becomes the whole WHERE clause, so replace strips its
        // leading AND. With a group, the filter is appended after the groupGuid condition. When
        // includePast is true the filter is empty, and neither branch adds a date condition.
        Cursor cursor = groupGuid == null ? readableDatabase.rawQuery("SELECT * FROM conferences LEFT JOIN init_conferences ON conferences.slug = init_conferences.islug AND conferences.groupGuid = init_conferences.igroupGuid " + (dateFilter.length() > 0 ? " WHERE " + dateFilter.replace("AND", "") : "") + " ORDER BY " + orderBy, null) : readableDatabase.rawQuery("SELECT * FROM conferences LEFT JOIN init_conferences ON conferences.slug = init_conferences.islug AND conferences.groupGuid = init_conferences.igroupGuid WHERE groupGuid = ? " + dateFilter + " ORDER BY " + orderBy, new String[]{groupGuid});
        ArrayList arrayList = Outlines.startList(cursor);
        while (!cursor.isAfterLast()) {
            arrayList.add(readConference(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Removes the group's conferences under two keys: the guid as given, and the string
     * Outlines.concat builds from "-" and that guid. The active and init tables are left
     * untouched.
     */
    public static void deleteConferences(GroupDatabase groupDatabase, String groupGuid) {
        SQLiteDatabase writableDatabase = groupDatabase.getWritableDatabase();
        writableDatabase.delete("conferences", "groupGuid = ?", new String[]{groupGuid});
        writableDatabase.delete("conferences", "groupGuid = ?", new String[]{Outlines.concat("-", groupGuid)});
    }

    /**
     * Relies on the conferences columns occupying positions 0 to 22 in onCreate order. Positions
     * 12 to 14, the three smaller splash columns, are skipped. Integer flags count as true only
     * when they equal exactly 1.
     */
    public static ChatMessageInfo readConference(Cursor cursor) {
        ChatMessageInfo chatMessageInfo = new ChatMessageInfo();
        chatMessageInfo.slug = cursor.getString(0);
        chatMessageInfo.groupGuid = cursor.getString(1);
        chatMessageInfo.name = cursor.getString(2);
        chatMessageInfo.startDate = cursor.getString(3);
        chatMessageInfo.endDate = cursor.getString(4);
        chatMessageInfo.photo = cursor.getString(5);
        chatMessageInfo.city = cursor.getString(6);
        chatMessageInfo.securityMode = cursor.getInt(7);
        chatMessageInfo.canRegister = cursor.getInt(8) == 1;
        chatMessageInfo.registerType = cursor.getInt(9);
        chatMessageInfo.terms = cursor.getString(10);
        chatMessageInfo.termsLabel = cursor.getString(11);
        chatMessageInfo.splash1242 = cursor.getString(15);
        chatMessageInfo.securedByCode = cursor.getInt(16) == 1;
        cursor.getInt(21);
        chatMessageInfo.splash1242Tall = cursor.getString(17);
        chatMessageInfo.loginIdentifier = cursor.getInt(18);
        chatMessageInfo.agreementText = cursor.getString(19);
        chatMessageInfo.agreementAcceptButton = cursor.getString(20);
        chatMessageInfo.agreementCancelButton = cursor.getString(21);
        chatMessageInfo.agreementInformationOnly = cursor.getString(22);
        return chatMessageInfo;
    }

    /**
     * The cursor must carry the rowID alias, otherwise getColumnIndexOrThrow throws. Every other
     * field is read by position in the onCreate order of groups, where securityMode sits at 3 and
     * canRegister at 4. Positions 16 to 18 are skipped.
     */
    public static ConferenceGroup readGroup(Cursor cursor) {
        ConferenceGroup conferenceGroup = new ConferenceGroup();
        conferenceGroup.rowId = cursor.getLong(cursor.getColumnIndexOrThrow("rowID"));
        conferenceGroup.guid = cursor.getString(0);
        conferenceGroup.slug = cursor.getString(1);
        conferenceGroup.name = cursor.getString(2);
        conferenceGroup.canRegister = cursor.getInt(4) == 1;
        conferenceGroup.securityMode = cursor.getInt(3);
        conferenceGroup.registerType = cursor.getInt(5);
        conferenceGroup.privacyPolicy = cursor.getString(6);
        conferenceGroup.resetPasswordBySms = cursor.getInt(7) == 1;
        conferenceGroup.androidVersionRequired = cursor.getString(8);
        conferenceGroup.androidVersionRecommended = cursor.getString(9);
        conferenceGroup.colorPrimary = cursor.getString(10);
        conferenceGroup.colorPrimaryDark = cursor.getString(11);
        conferenceGroup.colorPrimaryText = cursor.getString(12);
        conferenceGroup.colorSecondaryText = cursor.getString(13);
        conferenceGroup.colorAccent = cursor.getString(14);
        conferenceGroup.lastTimestampGroup = cursor.getLong(15);
        conferenceGroup.splash1242 = cursor.getString(19);
        conferenceGroup.rodoPolicy = cursor.getString(20);
        conferenceGroup.mmRodoPolicy = cursor.getString(21);
        conferenceGroup.terms = cursor.getString(22);
        conferenceGroup.termsLabel = cursor.getString(23);
        conferenceGroup.splash1242Tall = cursor.getString(24);
        conferenceGroup.loginIdentifier = cursor.getInt(25);
        return conferenceGroup;
    }

    /**
     * replace inserts a new row, or, when a row with the same guid primary key exists, deletes it
     * and inserts this one. Any column not put here, such as the three smaller splash columns,
     * therefore ends up null instead of keeping its old value. Booleans are stored as 1 or 0 to
     * match the readers.
     */
    public static void saveGroup(GroupDatabase groupDatabase, ConferenceGroup conferenceGroup) {
        SQLiteDatabase writableDatabase = groupDatabase.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("guid", conferenceGroup.guid);
        contentValues.put("slug", conferenceGroup.slug);
        contentValues.put("name", conferenceGroup.name);
        contentValues.put("canRegister", Integer.valueOf(conferenceGroup.canRegister ? 1 : 0));
        contentValues.put("securityMode", Integer.valueOf(conferenceGroup.securityMode));
        contentValues.put("registerType", Integer.valueOf(conferenceGroup.registerType));
        contentValues.put("privacyPolicy", conferenceGroup.privacyPolicy);
        contentValues.put("resetPasswordBySms", Integer.valueOf(conferenceGroup.resetPasswordBySms ? 1 : 0));
        contentValues.put("androidVersionRequired", conferenceGroup.androidVersionRequired);
        contentValues.put("androidVersionRecommended", conferenceGroup.androidVersionRecommended);
        contentValues.put("colorPrimary", conferenceGroup.colorPrimary);
        contentValues.put("colorPrimaryDark", conferenceGroup.colorPrimaryDark);
        contentValues.put("colorPrimaryText", conferenceGroup.colorPrimaryText);
        contentValues.put("colorSecondaryText", conferenceGroup.colorSecondaryText);
        contentValues.put("colorAccent", conferenceGroup.colorAccent);
        contentValues.put("lastTimestampGroup", Long.valueOf(conferenceGroup.lastTimestampGroup));
        contentValues.put("splash1242", conferenceGroup.splash1242);
        contentValues.put("splash1242Tall", conferenceGroup.splash1242Tall);
        contentValues.put("rodoPolicy", conferenceGroup.rodoPolicy);
        contentValues.put("mmRodoPolicy", conferenceGroup.mmRodoPolicy);
        contentValues.put("terms", conferenceGroup.terms);
        contentValues.put("termsLabel", conferenceGroup.termsLabel);
        contentValues.put("mmRodoPolicy", conferenceGroup.mmRodoPolicy);
        contentValues.put("loginIdentifier", Integer.valueOf(conferenceGroup.loginIdentifier));
        writableDatabase.replace("groups", null, contentValues);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The column order here is the contract for the positional indexes used by readGroup and
        // readConference.
        db.execSQL("CREATE TABLE 'groups' ('guid' text PRIMARY KEY, 'slug' text, 'name' text, 'securityMode' integer, 'canRegister' integer, 'registerType' integer, 'privacyPolicy' text, 'resetPasswordBySms' integer, 'androidVersionRequired' text, 'androidVersionRecommended' text, 'colorPrimary' text, 'colorPrimaryDark' text, 'colorPrimaryText' text, 'colorSecondaryText' text, 'colorAccent' text, 'lastTimestampGroup' integer, 'splash480' text, 'splash640' text, 'splash750' text, 'splash1242' text, 'rodoPolicy' text, 'mmRodoPolicy' text, 'terms' text, 'termsLabel' text, 'splash1242Tall' text, 'loginIdentifier' integer );");
        db.execSQL("CREATE TABLE 'conferences' ('slug' text, 'groupGuid' text, 'name' text, 'startDate' text, 'endDate' text, 'photo' text, 'city' text, 'securityMode' integer, 'canRegister' integer, 'registerType' integer, 'terms' text, 'termsLabel' text, 'splash480' text, 'splash640' text, 'splash750' text, 'splash1242' text, 'securedByCode' int, 'splash1242Tall' text, 'loginIdentifier' integer, 'agreementText' text, 'agreementAcceptButton' text, 'agreementCancelButton' text, 'agreementInformationOnly' text,  PRIMARY KEY ('slug', 'groupGuid'));");
        // The active tables have no key; the repository keeps each to one row by deleting
        // everything before it inserts.
        db.execSQL("CREATE TABLE 'active_groups' ('guid' text, 'active' integer );");
        db.execSQL("CREATE TABLE 'active_conferences' ('slug' text, 'groupGuid' text, 'active' integer );");
        // One row per conference, keyed like conferences. The i-prefixed names keep these columns
        // distinct from the conferences columns they are joined to, so clauses such as WHERE slug
        // stay unambiguous.
        db.execSQL("CREATE TABLE 'init_conferences' ('islug' text, 'igroupGuid' text, 'init' integer,  PRIMARY KEY ('islug', 'igroupGuid'));");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The blocks are cumulative and run in ascending order. A file at version 1 passes every
        // test and gets all columns, while one at version 6 runs only the 7 and 8 blocks.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE 'conferences' ADD 'terms' text;");
            db.execSQL("ALTER TABLE 'conferences' ADD 'termsLabel' text;");
        }
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE 'conferences' ADD 'splash480' text;");
            db.execSQL("ALTER TABLE 'conferences' ADD 'splash640' text;");
            db.execSQL("ALTER TABLE 'conferences' ADD 'splash750' text;");
            db.execSQL("ALTER TABLE 'conferences' ADD 'splash1242' text;");
            db.execSQL("ALTER TABLE 'groups' ADD 'splash480' text;");
            db.execSQL("ALTER TABLE 'groups' ADD 'splash640' text;");
            db.execSQL("ALTER TABLE 'groups' ADD 'splash750' text;");
            db.execSQL("ALTER TABLE 'groups' ADD 'splash1242' text;");
            db.execSQL("ALTER TABLE 'groups' ADD 'rodoPolicy' text;");
            db.execSQL("ALTER TABLE 'groups' ADD 'mmRodoPolicy' text;");
        }
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE 'conferences' ADD 'securedByCode' text;");
        }
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE 'groups' ADD 'terms' text;");
            db.execSQL("ALTER TABLE 'groups' ADD 'termsLabel' text;");
        }
        if (oldVersion < 6) {
            db.execSQL("ALTER TABLE 'conferences' ADD 'splash1242Tall' text;");
            db.execSQL("ALTER TABLE 'groups' ADD 'splash1242Tall' text;");
        }
        // Each ALTER has its own catch, so a failure on one table, such as the column already
        // existing, does not stop the other.
        if (oldVersion < 7) {
            try {
                db.execSQL("ALTER TABLE 'conferences' ADD 'loginIdentifier' integer;");
            } catch (Exception ignored) {
            }
            try {
                db.execSQL("ALTER TABLE 'groups' ADD 'loginIdentifier' integer;");
            } catch (Exception ignored) {
            }
        }
        if (oldVersion < 8) {
            // A single try covers all four statements, so if an earlier ALTER throws, the later
            // ones in this block are not run.
            try {
                db.execSQL("ALTER TABLE 'conferences' ADD 'agreementText' text;");
                db.execSQL("ALTER TABLE 'conferences' ADD 'agreementAcceptButton' text;");
                db.execSQL("ALTER TABLE 'conferences' ADD 'agreementCancelButton' text;");
                db.execSQL("ALTER TABLE 'conferences' ADD 'agreementInformationOnly' text;");
            } catch (Exception ignored) {
            }
        }
    }
}
