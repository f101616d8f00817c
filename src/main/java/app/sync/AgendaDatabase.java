/*
 * Keeps one event's synced data in a SQLite file named "<slug>_<key>" and turns its rows into the
 * app's model objects. The sync writes through one insert or save call per record, plus clear
 * calls that empty a table and forget its stored version. Most writers use SQLite REPLACE;
 * categories, materials and surveys update in place first, so columns the sync does not send
 * survive. Reads go through list and first with a Reader per row type, and the agenda readers
 * share AGENDA_SELECT and read its columns by position. Several static methods use
 * MKApp.instance's current database rather than this instance, and the static caches keep their
 * lists until notifyDataChanged or clearAll sets them to null.
 */
package app.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

import com.bumptech.glide.e_2;

import app.model.AddressRecord;
import app.model.AgendaCategory;
import app.model.AgendaItemRoom;
import app.model.Article;
import app.model.ArticleCategory;
import app.model.ContactRecord;
import app.model.EventData;
import app.model.Hotel;
import app.model.ItemBadge;
import app.model.NamedElement;
import app.model.NotificationItem;
import app.model.PartnerType;
import app.model.PhotoItem;
import app.model.SurveySection;
import app.model.SpeakerCategory;
import app.model.SpeakerRole;
import app.model.Venue;
import model.AnswerRecord;
import model.Question;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.model.AgendaItem;
import pl.elnobex.mkonferencja.model.Material;
import pl.elnobex.mkonferencja.model.NotificationTag;
import pl.elnobex.mkonferencja.model.Stream;
import pl.elnobex.mkonferencja.model.Survey;
import pl.elnobex.mkonferencja.model.WeatherDay;

/**
 * The local store of one event in one language (file "<slug>_<key>"): agenda, speakers, rooms,
 * participants, tags, materials, streams, partners, photos, news, notifications, hotels, surveys
 * and the conference with its addresses. The tables and columns are the ones the screens' own SQL
 * reads. The static fields cache what several screens share; notifyDataChanged and clearAll drop
 * them.
 */
public final class AgendaDatabase extends SQLiteOpenHelper {
    public static ArrayList cachedCategories;
    /**
     * Filled only by refreshAll and dropped only by clearAll, so notifyDataChanged alone leaves
     * the participant list as it was.
     */
    public static ArrayList cachedParticipants;
    /**
     * Loaded lazily by getStaticTags or eagerly by refreshAll.
     */
    public static ArrayList cachedTags;
    /** The calendar entries (agenda categories) the agenda menu offers. */
    public static ArrayList id;
    /**
     * Filled by getConference with its addresses attached; it stays null while the Conference
     * table is empty, so each call then queries again.
     */
    public static e_2 currentConference;

    /** The agenda item columns in the order readAgendaItem reads them. */
    public static final String AGENDA_SELECT = "SELECT AI.id, AI.categoryId, AI.additionalSpeakers, AI.title, AI.descriptionText, AI.endD, AI.start, R.id AS roomId, R.name AS roomName, AF.id, AI.ratable, AI.showRate, AC.color, AI.askable, AC.name, AI.speakerType, R.color, R.textColor, AC.textColor, AI.hideDate, AI.latitude, AI.longitude, AI.highlighted, AI.amountLimit, AI.usedCounter, AI.canRegister, AI.participants, AI.amountLimitPerRegister, AI.highlightedColor, AI.photo, AI.showHighlightedLogoList, AI.groupIds, AI.agendaItemSpeakers, AI.streamType, AI.streamCode, AI.streamPassword, AI.chatRoomId, AI.version, AI.position, AI.showHighlightedLogoDetails, AI.guid, AI.rateStart, AI.rateEnd, AI.canCancel, AI.canCancelUntil FROM AgendaItems AS AI LEFT JOIN AgendaCategories as AC ON AI.categoryId = AC.id LEFT JOIN Room AS R ON AI.roomId = R.id LEFT JOIN AgendaFavorites AS AF ON AF.idAgendaItem = AI.id ";

    /**
     * onCreate runs these statements in order. Photo is keyed by (id, photoAlbum) and Address by
     * (id, hotelId), so one id can appear in several rows, while AgendaItemsSpeakers and
     * SpeakerToCategory have no key at all. filter and started take their DEFAULT when a row is
     * first inserted without them.
     */
    private static final String[] SCHEMA = {
        "CREATE TABLE AgendaItems (id INTEGER PRIMARY KEY, categoryId INTEGER, roomId INTEGER, additionalSpeakers TEXT, agendaItemSpeakers TEXT, title TEXT, descriptionText TEXT, start INTEGER, endD INTEGER, ratable INTEGER, showRate INTEGER, askable INTEGER, speakerType INTEGER DEFAULT 0, hideDate INTEGER, latitude REAL, longitude REAL, highlighted INTEGER, amountLimit INTEGER, usedCounter INTEGER, canRegister INTEGER, participants TEXT, amountLimitPerRegister INTEGER, highlightedColor INTEGER, photo TEXT, showHighlightedLogoList INTEGER, showHighlightedLogoDetails INTEGER, groupIds TEXT, streamType INTEGER, streamCode TEXT, streamPassword TEXT, chatRoomId INTEGER, version INTEGER, position INTEGER, guid TEXT, rateStart INTEGER, rateEnd INTEGER, canCancel INTEGER, canCancelUntil INTEGER)",
        "CREATE TABLE AgendaCategories (id INTEGER PRIMARY KEY, name TEXT, position INTEGER, color TEXT, textColor TEXT, filter INTEGER DEFAULT 1)",
        "CREATE TABLE Room (id INTEGER PRIMARY KEY, name TEXT, position INTEGER, color TEXT, textColor TEXT)",
        "CREATE TABLE AgendaFavorites (id INTEGER PRIMARY KEY AUTOINCREMENT, idAgendaItem INTEGER UNIQUE)",
        "CREATE TABLE AgendaItemsSpeakers (id_agendaItem INTEGER, id_speaker INTEGER)",
        "CREATE TABLE Speaker (id INTEGER PRIMARY KEY, name TEXT, firstName TEXT, lastName TEXT, prefix TEXT, description TEXT, title TEXT, photo TEXT, position INTEGER, inList INTEGER, socialFacebook TEXT, socialGoogle TEXT, socialTwitter TEXT, socialLinkedIn TEXT, socialEmail TEXT, socialPhone TEXT, socialYouTube TEXT, socialInstagram TEXT, link TEXT, userId INTEGER)",
        "CREATE TABLE SpeakerToCategory (idSpeaker INTEGER, idCategory INTEGER)",
        "CREATE TABLE SpeakerCategory (id INTEGER PRIMARY KEY, name TEXT, color TEXT, textColor TEXT, position INTEGER)",
        "CREATE TABLE SpeakerRole (id INTEGER PRIMARY KEY, name TEXT)",
        "CREATE TABLE Tag (id INTEGER PRIMARY KEY, name TEXT, assignable INTEGER)",
        "CREATE TABLE Participant (id INTEGER PRIMARY KEY, nick TEXT, firstName TEXT, lastName TEXT, title TEXT, company TEXT, bio TEXT, photo TEXT, socialFacebook TEXT, socialTwitter TEXT, socialGoogle TEXT, socialLinkedin TEXT, contactEmail TEXT, socialYouTube TEXT, socialInstagram TEXT, socialXing TEXT, socialEndomondo TEXT, link TEXT, vatId TEXT, isPublic INTEGER, gamificationPoints INTEGER, contactPhone TEXT, checkedIn INTEGER, usersGroup TEXT, hotelMatchGroups TEXT, tags TEXT)",
        "CREATE TABLE Material (id INTEGER PRIMARY KEY, name TEXT, url TEXT, onlyLogged INTEGER, showInGeneral INTEGER, size TEXT, fileName TEXT, agendaItemId INTEGER, position INTEGER)",
        "CREATE TABLE Stream (id INTEGER PRIMARY KEY, streamType INTEGER, streamStart INTEGER, streamEnd INTEGER, streamName TEXT, streamDescription TEXT, photo TEXT, streamPassword TEXT, streamCode TEXT, version INTEGER, chatRoomId INTEGER, groups TEXT, streamStartPlayingAt INTEGER, inList INTEGER)",
        "CREATE TABLE Weather (id INTEGER PRIMARY KEY, date INTEGER, type INTEGER, precipitationMode INTEGER, temperatureEvening TEXT, pressure TEXT, clouds INTEGER, windDirectionDegrees TEXT, version INTEGER, temperatureNight TEXT, precipitation TEXT, lastUpdate INTEGER, temperatureMorning TEXT, sunSet INTEGER, weather INTEGER, humidity INTEGER, windDirection TEXT, windSpeed TEXT, sunRise INTEGER, temperatureDay TEXT)",
        "CREATE TABLE Photo (id INTEGER, title TEXT, photo TEXT, video TEXT, photoOriginal TEXT, photoAlbum INTEGER, position INTEGER, limitPerUser INTEGER, dateFrom INTEGER, dateTo INTEGER, PRIMARY KEY (id, photoAlbum))",
        "CREATE TABLE MapPlan (id INTEGER PRIMARY KEY, title TEXT, photo TEXT, photoOriginal TEXT, position INTEGER)",
        "CREATE TABLE PartnerType (id INTEGER PRIMARY KEY, name TEXT, position INTEGER, grid INTEGER, priority INTEGER)",
        "CREATE TABLE Partner (id INTEGER PRIMARY KEY, name TEXT, description TEXT, partnerTypeId INTEGER, photo TEXT, position INTEGER, link TEXT, socialFacebook TEXT, socialTwitter TEXT, socialGoogle TEXT, socialEmail TEXT, socialLinkedIn TEXT, socialYouTube TEXT, socialInstagram TEXT, voivodeship TEXT, booth TEXT, parentPartnerId INTEGER, exhibitorId INTEGER, user INTEGER, relatedUsers TEXT, shortDescription TEXT, socialPhone TEXT, materials TEXT, photos TEXT)",
        "CREATE TABLE Contact (id INTEGER PRIMARY KEY, position INTEGER, descriptionText TEXT, email TEXT, name TEXT, phone TEXT, photo TEXT, type INTEGER, additionalDescription TEXT, groupIds TEXT, userId INTEGER)",
        "CREATE TABLE Notification (id INTEGER PRIMARY KEY, title TEXT, message TEXT, publishAt INTEGER, groupIds TEXT)",
        "CREATE TABLE NotificationTag (id INTEGER PRIMARY KEY, name TEXT, description TEXT, slug TEXT)",
        "CREATE TABLE Article (id INTEGER PRIMARY KEY, title TEXT, short_description TEXT, description TEXT, category_id INTEGER, photo TEXT, publishedAt INTEGER, video TEXT, videoAlt TEXT)",
        "CREATE TABLE ArticleCategory (id INTEGER PRIMARY KEY, name TEXT, description TEXT, position INTEGER, voteStartsAt INTEGER, voteEndsAt INTEGER, showPublishedDate INTEGER, voteable INTEGER, voteMax INTEGER, groupIds TEXT)",
        "CREATE TABLE Hotel (id INTEGER PRIMARY KEY, name TEXT, description TEXT, position INTEGER, photo TEXT, specialOffer TEXT, groupIds TEXT, hideInLocation INTEGER)",
        "CREATE TABLE Address (id INTEGER, hotelId INTEGER DEFAULT 0, name TEXT, street TEXT, buildingNb TEXT, localNb TEXT, postalCode TEXT, city TEXT, country TEXT, email TEXT, link TEXT, phone TEXT, latitude REAL, longitude REAL, icon TEXT, isMain INTEGER, pinColor TEXT, oneLineAddress TEXT, PRIMARY KEY (id, hotelId))",
        "CREATE TABLE Conference (id INTEGER PRIMARY KEY, name TEXT, description TEXT, link TEXT, startDate TEXT, endDate TEXT, socialFacebook TEXT, socialGoogle TEXT, socialTwitter TEXT, socialLinkedIn TEXT, socialEmail TEXT, socialYouTube TEXT, socialInstagram TEXT, photo TEXT)",
        "CREATE TABLE Survey (id INTEGER PRIMARY KEY, name TEXT, start INTEGER, end INTEGER, description TEXT, position INTEGER, inList INTEGER, isQuiz INTEGER, published INTEGER, shuffleQuestions INTEGER, shuffleAnswers INTEGER, tag TEXT, agendaItemId INTEGER, photo TEXT, surveyCategoryId INTEGER, started INTEGER DEFAULT 0)",
        "CREATE TABLE Question (id INTEGER PRIMARY KEY, surveyId INTEGER, question TEXT, questionType INTEGER, position INTEGER, scaleFrom INTEGER, scaleTo INTEGER, scaleStep INTEGER, isRequired INTEGER, minAnswers INTEGER, maxAnswers INTEGER, photo TEXT)",
        "CREATE TABLE Answer (id INTEGER PRIMARY KEY, questionId INTEGER, answer TEXT, position INTEGER, canBeAnnotated INTEGER)",
        "CREATE TABLE SurveyFilled (id INTEGER PRIMARY KEY)",
    };

    public final Context context;
    public final String slug;
    /** The language (or the conference id) the file belongs to. */
    public final String key;

    public AgendaDatabase(Context context, String slug, String key) {
        // The file name joins slug and key with "_", so each slug and key pair gets its own
        // database file; the schema version is fixed at 1.
        super(context, slug + "_" + key, null, 1);
        this.context = context;
        this.slug = slug;
        this.key = key;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this once, when the file is opened and does not exist yet.
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // --- caches shared by the screens ---

    /** Drops the caches that depend on tags, categories and agenda items after a sync wrote them. */
    public static void notifyDataChanged() {
        // Only these three lists are dropped; the next getStaticTags reads the Tag table again.
        cachedCategories = null;
        cachedTags = null;
        id = null;
    }

    /** Drops every cache, as when the session or event changes. */
    public static void clearAll() {
        notifyDataChanged();
        cachedParticipants = null;
        currentConference = null;
    }

    /** Reloads the participant and tag caches from the current event. */
    public static void refreshAll() {
        // Both lists are read at once from the current event's database, replacing whatever the
        // caches held.
        AgendaDatabase db = MKApp.instance.getAgendaDatabase();
        cachedTags = db.getTags();
        cachedParticipants = db.getParticipants();
    }

    public static ArrayList getStaticTags() {
        // Loaded on first use. Every later caller gets the same list object until the cache is
        // dropped, so changing the returned list changes the cache.
        if (cachedTags == null) {
            cachedTags = MKApp.instance.getAgendaDatabase().getTags();
        }
        return cachedTags;
    }

    public static ArrayList getTagList() {
        // The same cached list as getStaticTags.
        return getStaticTags();
    }

    /** The agenda starts each fetch without days; they are read again when the data arrives. */
    public static ArrayList<app.model.AgendaDay> getStaticAgendaGroups() {
        return new ArrayList<>();
    }

    /**
     * The groups the agenda can be filtered by: those of the last sync ("groups", which the sync
     * writes into the stored user).
     */
    public static ArrayList<model.AgendaFilter> getAgendaFilters() {
        return app.core.UserApi.getGroupList();
    }

    /** The stored conference, read once and then kept until clearAll. */
    public static e_2 getConference() {
        // The conference row and its addresses (hotelId 0, main address first) are read together;
        // the addresses are attached only when a row exists.
        if (currentConference == null) {
            AgendaDatabase db = MKApp.instance.getAgendaDatabase();
            currentConference = db.loadConference();
            if (currentConference != null) {
                currentConference.o = db.getAddresses();
            }
        }
        return currentConference;
    }

    /**
     * getCurrent, getCurrentUser, getEventInfo and getStaticConferenceInfo all return this one
     * cached object.
     */
    public static e_2 getCurrent() {
        return getConference();
    }

    public static e_2 getCurrentUser() {
        return getConference();
    }

    public static e_2 getEventInfo() {
        return getConference();
    }

    public static e_2 getStaticConferenceInfo() {
        return getConference();
    }

    // --- small readers ---

    private static String s(Cursor c, String column) {
        // s, n, d and boxed look a column up by name and give null, 0, 0 or null when the SELECT
        // lacks it. A reader can therefore work on a narrower column list, as findContact does.
        int i = c.getColumnIndex(column);
        return i < 0 ? null : c.getString(i);
    }

    private static int n(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 ? 0 : c.getInt(i);
    }

    private static double d(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 ? 0 : c.getDouble(i);
    }

    private static Integer boxed(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        // Unlike n, boxed keeps SQL NULL apart from 0, so a stream with no start time reads as
        // null, not 0.
        return i < 0 || c.isNull(i) ? null : c.getInt(i);
    }

    /**
     * Turns the cursor's current row into one model object; list calls it once per row.
     */
    private interface Reader {
        Object read(Cursor cursor);
    }

    /**
     * Returns an empty list, never null, when no row matches; the cursor is closed in finally even
     * when a reader throws.
     */
    private ArrayList list(String sql, String[] args, Reader reader) {
        ArrayList result = new ArrayList();
        // getReadableDatabase opens the file on first use, creating it through onCreate, and
        // afterwards returns the helper's open connection.
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                result.add(reader.read(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private Object first(String sql, String[] args, Reader reader) {
        // Reads every matching row and keeps the first, so callers narrow the query by key or by
        // LIMIT 1.
        ArrayList result = list(sql, args, reader);
        return result.isEmpty() ? null : result.get(0);
    }

    private void replace(String table, ContentValues values) {
        // SQLite REPLACE deletes any row with the same key and inserts the new one, so a column
        // missing from values falls back to its default or NULL. Writers that must keep a column
        // use update-then-insert instead.
        getWritableDatabase().replace(table, null, values);
    }

    private void delete(String table, int rowId) {
        // Matches on the id column only; the table is passed by name.
        getWritableDatabase().delete(table, "id = ?", new String[]{String.valueOf(rowId)});
    }

    /** Empties a table and forgets the versions that filled it, so the next sync sends it all again. */
    private static void clear(SQLiteDatabase db, String table, String... versionKeys) {
        // Works on the db handle the caller passes instead of opening one.
        db.delete(table, null, null);
        for (String versionKey : versionKeys) {
            ApiClient.removeConfig(versionKey);
        }
    }

    // --- agenda ---

    /** Reads one row of AGENDA_SELECT (columns by position, as the joined names repeat). */
    public AgendaItem readAgendaItem(Cursor c) {
        // The indexes below follow AGENDA_SELECT's column order, so a column added or moved there
        // shifts them. insertAgendaItem writes by column name and does not depend on that order.
        AgendaItem item = new AgendaItem();
        item.id = c.getInt(0);
        item.categoryId = c.getInt(1);
        item.additionalSpeakers = c.getString(2);
        item.title = c.getString(3);
        item.description = c.getString(4);
        // start and endD hold seconds and the Dates multiply by 1000, so 3600 becomes 3600000 ms.
        item.endTs = c.getLong(5);
        item.startTs = c.getLong(6);
        item.startDate = new Date(item.startTs * 1000);
        item.roomId = c.getInt(7);
        // R.id is NULL when the LEFT JOIN found no room row, and then no badge is built.
        if (!c.isNull(7)) {
            ItemBadge room = new ItemBadge();
            room.id = c.getInt(7);
            room.name = c.getString(8);
            room.color = c.getString(16);
            room.textColor = c.getString(17);
            item.badge = room;
        }
        // Column 9 is AgendaFavorites.id: a row there marks the item as the user's own, and NULL
        // means it is not a favourite.
        item.isMyItem = !c.isNull(9) && c.getInt(9) != 0;
        item.ratable = c.getInt(10) != 0;
        item.showRate = c.getInt(11) != 0;
        item.askable = c.getInt(13) != 0;
        item.hideDates = c.getInt(19) != 0;
        item.latitude = c.getDouble(20);
        item.longitude = c.getDouble(21);
        item.highlighted = c.getInt(22) != 0;
        item.amountLimit = c.getInt(23);
        item.usedCounter = c.getInt(24);
        item.canRegister = c.getInt(25) != 0;
        item.participants = c.getString(26);
        item.amountLimitPerRegister = c.getInt(27);
        item.highlightColor = c.getInt(28);
        item.photo = c.getString(29);
        item.showHighlightedLogoList = c.getInt(30) != 0;
        item.groupIds = c.getString(31);
        item.agendaItemSpeakers = c.getString(32);
        item.stream = c.getInt(33);
        item.streamCode = c.getString(34);
        item.streamPassword = c.getString(35);
        item.chatRoomId = c.getInt(36);
        item.version = c.getInt(37);
        item.position = c.getInt(38);
        item.showHighlightedLogoDetails = c.getInt(39) != 0;
        item.guid = c.getString(40);
        item.rateFrom = c.getInt(41);
        item.rateTo = c.getInt(42);
        item.canCancel = c.getInt(43) != 0;
        item.canCancelUntil = c.getInt(44);
        item.endDate = new Date(item.endTs * 1000);
        // Column 12, the category colour, is read twice: as the item's colour and as the
        // category's.
        item.color = c.getString(12);
        // The category object is built only when the joined category has a name, so a category row
        // with a NULL name counts as no category.
        if (!c.isNull(14)) {
            AgendaCategory category = new AgendaCategory();
            category.recordId = item.categoryId;
            category.name = c.getString(14);
            category.color = c.getString(12);
            category.textColor = c.getString(18);
            item.category = category;
        }
        return item;
    }

    /** Fills the linked speakers of each item (rooms) and their names, then the additional speakers. */
    public static void prepareItems(List items) {
        // Uses the current event's database from MKApp, not the instance the items came from, and
        // runs one speaker query per item.
        AgendaDatabase db = MKApp.instance.getAgendaDatabase();
        for (Object object : items) {
            AgendaItem item = (AgendaItem) object;
            // Names are joined with ", ". Linked speakers Ann and Bob plus additionalSpeakers
            // "Guest" give "Ann, Bob, Guest"; with no speakers at all the result is "".
            StringBuilder names = new StringBuilder();
            item.rooms = db.getAgendaSpeakers(item.id);
            for (Object speaker : item.rooms) {
                if (names.length() > 0) names.append(", ");
                names.append(((AgendaItemRoom) speaker).name);
            }
            if (!TextUtils.isEmpty(item.additionalSpeakers)) {
                if (names.length() > 0) names.append(", ");
                names.append(item.additionalSpeakers);
            }
            item.speakerNames = names.toString();
        }
    }

    /** The agenda items one registers for (the workshops), by start. */
    public ArrayList<AgendaItem> getWorkshopItems() {
        // AI.id is the last sort key, so items with equal start, position and title still come in
        // a fixed order.
        return list(AGENDA_SELECT + "WHERE AI.canRegister = 1 ORDER BY AI.start, AI.position, AI.title, AI.id", null, this::readAgendaItem);
    }

    public ArrayList<AgendaItem> getAgendaItems() {
        return list(AGENDA_SELECT + "ORDER BY AI.start, AI.position, AI.title, AI.id", null, this::readAgendaItem);
    }

    public AgendaItem getAgendaItem(int itemId) {
        // Null when no item has this id; a found item gets its speakers through withSpeakers.
        return withSpeakers((AgendaItem) first(AGENDA_SELECT + "WHERE AI.id = ?", new String[]{String.valueOf(itemId)}, this::readAgendaItem));
    }

    public AgendaItem findAgendaItem(String guid) {
        // Null when no item has this guid; with several matches only the first row read is kept.
        return withSpeakers((AgendaItem) first(AGENDA_SELECT + "WHERE AI.guid = ?", new String[]{guid}, this::readAgendaItem));
    }

    /** A single item read with its speakers filled, as prepareItems fills the list's. */
    private static AgendaItem withSpeakers(AgendaItem item) {
        if (item != null) {
            // Wrapping the single item lets it go through the same speaker filling as a list.
            prepareItems(Collections.singletonList(item));
        }
        return item;
    }

    public void insertAgendaItem(AgendaItem item) {
        // Booleans go in through ContentValues.put(String, Boolean), which SQLite stores as 1 or
        // 0; readAgendaItem turns them back with != 0.
        ContentValues v = new ContentValues();
        v.put("id", item.id);
        v.put("categoryId", item.categoryId);
        v.put("roomId", item.roomId);
        v.put("additionalSpeakers", item.additionalSpeakers);
        v.put("agendaItemSpeakers", item.agendaItemSpeakers);
        v.put("title", item.title);
        v.put("descriptionText", item.description);
        v.put("start", item.startTs);
        v.put("endD", item.endTs);
        v.put("ratable", item.ratable);
        v.put("showRate", item.showRate);
        v.put("askable", item.askable);
        v.put("hideDate", item.hideDates);
        v.put("latitude", item.latitude);
        v.put("longitude", item.longitude);
        v.put("highlighted", item.highlighted);
        v.put("amountLimit", item.amountLimit);
        v.put("usedCounter", item.usedCounter);
        v.put("canRegister", item.canRegister);
        v.put("participants", item.participants);
        v.put("amountLimitPerRegister", item.amountLimitPerRegister);
        v.put("highlightedColor", item.highlightColor);
        v.put("photo", item.photo);
        v.put("showHighlightedLogoList", item.showHighlightedLogoList);
        v.put("showHighlightedLogoDetails", item.showHighlightedLogoDetails);
        v.put("groupIds", item.groupIds);
        v.put("streamType", item.stream);
        v.put("streamCode", item.streamCode);
        v.put("streamPassword", item.streamPassword);
        v.put("chatRoomId", item.chatRoomId);
        v.put("version", item.version);
        v.put("position", item.position);
        v.put("guid", item.guid);
        v.put("rateStart", item.rateFrom);
        v.put("rateEnd", item.rateTo);
        v.put("canCancel", item.canCancel);
        v.put("canCancelUntil", item.canCancelUntil);
        // REPLACE rewrites the whole row. The favourite mark lives in AgendaFavorites and the
        // speaker links in AgendaItemsSpeakers, so neither is touched.
        replace("AgendaItems", v);
    }

    public void deleteAgendaItem(int itemId) {
        delete("AgendaItems", itemId);
    }

    public void linkSpeakerToAgendaItem(int agendaItemId, int speakerId) {
        ContentValues v = new ContentValues();
        v.put("id_agendaItem", agendaItemId);
        v.put("id_speaker", speakerId);
        // A plain insert into a table without a key: the same pair inserted twice is stored twice,
        // and getAgendaSpeakers then returns that speaker twice. clearAgendaItems empties the
        // table.
        getWritableDatabase().insert("AgendaItemsSpeakers", null, v);
    }

    private static AgendaCategory readCategory(Cursor c) {
        AgendaCategory category = new AgendaCategory();
        category.recordId = n(c, "id");
        category.name = s(c, "name");
        category.position = n(c, "position");
        category.color = s(c, "color");
        category.textColor = s(c, "textColor");
        // Both flags come from the filter column, which defaults to 1, so a category the sync has
        // just added starts switched on.
        category.read = n(c, "filter") != 0;
        category.filter = category.read;
        return category;
    }

    public ArrayList loadCategories() {
        // By position, then name for equal positions.
        return list("SELECT * FROM AgendaCategories ORDER BY position, name", null, AgendaDatabase::readCategory);
    }

    public ArrayList getCalendarEntries() {
        return loadCategories();
    }

    /** Saves a category; the user's filter choice of an existing category is kept. */
    public void insertAgendaCategory(AgendaCategory category) {
        ContentValues v = new ContentValues();
        v.put("name", category.name);
        v.put("position", category.position);
        v.put("color", category.color);
        v.put("textColor", category.textColor);
        String[] args = {String.valueOf(category.recordId)};
        // update returns the number of rows changed; 0 means the id is new, and only then is the
        // id added and the row inserted. filter is never in values, so an insert takes its DEFAULT
        // 1 and an update leaves the stored value alone.
        if (getWritableDatabase().update("AgendaCategories", v, "id = ?", args) == 0) {
            v.put("id", category.recordId);
            getWritableDatabase().insert("AgendaCategories", null, v);
        }
    }

    public void deleteAgendaCategory(int categoryId) {
        delete("AgendaCategories", categoryId);
    }

    /**
     * Rooms arrive as ItemBadge objects and go into the Room table, which AGENDA_SELECT joins for
     * roomName and the room colours.
     */
    public void insertItemBadge(ItemBadge room) {
        ContentValues v = new ContentValues();
        v.put("id", room.id);
        v.put("name", room.name);
        v.put("position", room.position);
        v.put("color", room.color);
        v.put("textColor", room.textColor);
        replace("Room", v);
    }

    public void deleteItemBadge(int roomId) {
        delete("Room", roomId);
    }

    // --- speakers ---

    private static AgendaItemRoom readSpeaker(Cursor c) {
        AgendaItemRoom speaker = new AgendaItemRoom();
        speaker.id = n(c, "id");
        speaker.name = s(c, "name");
        speaker.firstName = s(c, "firstName");
        speaker.lastName = s(c, "lastName");
        speaker.prefix = s(c, "prefix");
        speaker.description = s(c, "description");
        speaker.title = s(c, "title");
        speaker.photo = s(c, "photo");
        speaker.position = n(c, "position");
        speaker.inList = n(c, "inList");
        speaker.socialFacebook = s(c, "socialFacebook");
        speaker.socialGoogle = s(c, "socialGoogle");
        speaker.socialTwitter = s(c, "socialTwitter");
        speaker.socialLinkedIn = s(c, "socialLinkedIn");
        speaker.socialEmail = s(c, "socialEmail");
        speaker.socialPhone = s(c, "socialPhone");
        speaker.socialYouTube = s(c, "socialYouTube");
        speaker.socialInstagram = s(c, "socialInstagram");
        speaker.link = s(c, "link");
        speaker.userId = n(c, "userId");
        return speaker;
    }

    public void insertSpeaker(AgendaItemRoom speaker) {
        ContentValues v = new ContentValues();
        v.put("id", speaker.id);
        v.put("name", speaker.name);
        v.put("firstName", speaker.firstName);
        v.put("lastName", speaker.lastName);
        v.put("prefix", speaker.prefix);
        v.put("description", speaker.description);
        v.put("title", speaker.title);
        v.put("photo", speaker.photo);
        v.put("position", speaker.position);
        v.put("inList", speaker.inList);
        v.put("socialFacebook", speaker.socialFacebook);
        v.put("socialGoogle", speaker.socialGoogle);
        v.put("socialTwitter", speaker.socialTwitter);
        v.put("socialLinkedIn", speaker.socialLinkedIn);
        v.put("socialEmail", speaker.socialEmail);
        v.put("socialPhone", speaker.socialPhone);
        v.put("socialYouTube", speaker.socialYouTube);
        v.put("socialInstagram", speaker.socialInstagram);
        v.put("link", speaker.link);
        v.put("userId", speaker.userId);
        replace("Speaker", v);
    }

    public void deleteSpeaker(int speakerId) {
        delete("Speaker", speakerId);
    }

    public void linkSpeakerCategory(int speakerId, int categoryId) {
        ContentValues v = new ContentValues();
        v.put("idSpeaker", speakerId);
        v.put("idCategory", categoryId);
        // An unkeyed link table, like AgendaItemsSpeakers; clearSpeakers empties it together with
        // the speakers.
        getWritableDatabase().insert("SpeakerToCategory", null, v);
    }

    /** The speaker with this id (the code of an "open_speaker_" QR code), or null. */
    public AgendaItemRoom findSpeaker(String speakerId) {
        // The text id is compared with the INTEGER id column; SQLite's column affinity turns "7"
        // into 7, and text that is not a number matches nothing.
        return (AgendaItemRoom) first("SELECT * FROM Speaker WHERE id = ?", new String[]{speakerId}, AgendaDatabase::readSpeaker);
    }

    public ArrayList getAgendaSpeakers(int agendaItemId) {
        // Only speakers linked to the item through AgendaItemsSpeakers, by position then name; an
        // item with no links gives an empty list.
        return list("SELECT S.* FROM Speaker AS S INNER JOIN AgendaItemsSpeakers AS AIS ON AIS.id_speaker = S.id WHERE AIS.id_agendaItem = ? ORDER BY S.position, S.name",
                new String[]{String.valueOf(agendaItemId)}, AgendaDatabase::readSpeaker);
    }

    /**
     * The listed speakers matching the search text, limited to the given speaker categories: with
     * "==" those in one of them (a null id standing for "no category"), otherwise those in none.
     * A non-zero order sorts by last name, zero by position.
     */
    public ArrayList queryCategories(int order, String query, ArrayList categoryIds, String operator) {
        // Speakers with inList other than 1 are never returned, whatever the filters.
        StringBuilder where = new StringBuilder("S.inList = 1");
        ArrayList<String> args = new ArrayList<>();
        if (!TextUtils.isEmpty(query)) {
            where.append(" AND (S.name LIKE ? OR S.title LIKE ?)");
            // The search text sits between % wildcards and is matched with LIKE, which ignores
            // ASCII case; a % or _ inside the search text also acts as a wildcard.
            args.add("%" + query + "%");
            args.add("%" + query + "%");
        }
        if (categoryIds != null && !categoryIds.isEmpty()) {
            // Any operator other than "==" negates the whole category condition.
            boolean include = TextUtils.equals(operator, "==");
            StringBuilder ids = new StringBuilder();
            boolean withoutCategory = false;
            for (Object categoryId : categoryIds) {
                // A null entry adds no placeholder; it switches on the branch for speakers without
                // any category.
                if (categoryId == null) {
                    withoutCategory = true;
                    continue;
                }
                if (ids.length() > 0) ids.append(",");
                ids.append("?");
                args.add(String.valueOf(((Number) categoryId).intValue()));
            }
            String inCategories = "S.id IN (SELECT idSpeaker FROM SpeakerToCategory WHERE idCategory IN (" + ids + "))";
            String noCategory = "S.id NOT IN (SELECT idSpeaker FROM SpeakerToCategory)";
            // Trace: ids [3, null] with "==" give "(S.id IN (SELECT idSpeaker ... IN (?)) OR S.id
            // NOT IN (SELECT idSpeaker FROM SpeakerToCategory))" with argument "3". [null] alone
            // gives only the no-category part. The search arguments were added first, matching the
            // order of the placeholders in the text.
            String condition = withoutCategory ? (ids.length() > 0 ? "(" + inCategories + " OR " + noCategory + ")" : noCategory) : inCategories;
            where.append(include ? " AND " + condition : " AND NOT " + condition);
        }
        String orderBy = order != 0 ? "S.lastName, S.firstName, S.name" : "S.position, S.name";
        return list("SELECT S.* FROM Speaker AS S WHERE " + where + " ORDER BY " + orderBy, args.toArray(new String[0]), AgendaDatabase::readSpeaker);
    }

    public void insertSpeakerCategory(SpeakerCategory category) {
        ContentValues v = new ContentValues();
        v.put("id", category.id);
        v.put("name", category.name);
        v.put("color", category.hexBgColor);
        v.put("textColor", category.hexTextColor);
        v.put("position", category.position);
        replace("SpeakerCategory", v);
    }

    public void deleteSpeakerCategory(int categoryId) {
        delete("SpeakerCategory", categoryId);
    }

    public void insertSpeakerRole(SpeakerRole role) {
        ContentValues v = new ContentValues();
        v.put("id", role.id);
        v.put("name", role.name);
        replace("SpeakerRole", v);
    }

    public void deleteSpeakerRole(int roleId) {
        delete("SpeakerRole", roleId);
    }

    // --- tags and participants ---

    private static NamedElement readTag(Cursor c) {
        NamedElement tag = new NamedElement();
        tag.recordId = n(c, "id");
        tag.name = s(c, "name");
        tag.assignable = n(c, "assignable");
        return tag;
    }

    public ArrayList getTags() {
        // By name, ignoring ASCII case.
        return list("SELECT * FROM Tag ORDER BY name COLLATE NOCASE", null, AgendaDatabase::readTag);
    }

    public ArrayList loadTags() {
        return getTags();
    }

    /** The tags parseParticipant turns tag ids into names with. */
    public ArrayList getParticipantList() {
        return getTags();
    }

    public void insertTag(NamedElement tag) {
        ContentValues v = new ContentValues();
        v.put("id", tag.recordId);
        v.put("name", tag.name);
        v.put("assignable", tag.assignable);
        replace("Tag", v);
    }

    public void saveTag(NamedElement tag) {
        insertTag(tag);
    }

    /**
     * Participants are read into Venue objects; columns absent from the SELECT stay null or 0
     * through s and n.
     */
    private static Venue readParticipant(Cursor c) {
        Venue p = new Venue();
        p.recordId = n(c, "id");
        p.nick = s(c, "nick");
        p.firstName = s(c, "firstName");
        p.lastName = s(c, "lastName");
        p.title = s(c, "title");
        p.company = s(c, "company");
        p.bio = s(c, "bio");
        p.photo = s(c, "photo");
        p.socialFacebook = s(c, "socialFacebook");
        p.socialTwitter = s(c, "socialTwitter");
        p.socialGoogle = s(c, "socialGoogle");
        p.socialLinkedin = s(c, "socialLinkedin");
        p.contactEmail = s(c, "contactEmail");
        p.socialYouTube = s(c, "socialYouTube");
        p.socialInstagram = s(c, "socialInstagram");
        p.socialXing = s(c, "socialXing");
        p.socialEndomondo = s(c, "socialEndomondo");
        p.link = s(c, "link");
        p.vatId = s(c, "vatId");
        p.isPublic = n(c, "isPublic");
        p.gamificationPoints = n(c, "gamificationPoints");
        p.contactPhone = s(c, "contactPhone");
        p.checkedIn = n(c, "checkedIn");
        p.usersGroup = s(c, "usersGroup");
        p.hotelMatchGroups = s(c, "hotelMatchGroups");
        p.tags = s(c, "tags");
        return p;
    }

    public void insertParticipant(Venue p) {
        ContentValues v = new ContentValues();
        v.put("id", p.recordId);
        v.put("nick", p.nick);
        v.put("firstName", p.firstName);
        v.put("lastName", p.lastName);
        v.put("title", p.title);
        v.put("company", p.company);
        v.put("bio", p.bio);
        v.put("photo", p.photo);
        v.put("socialFacebook", p.socialFacebook);
        v.put("socialTwitter", p.socialTwitter);
        v.put("socialGoogle", p.socialGoogle);
        v.put("socialLinkedin", p.socialLinkedin);
        v.put("contactEmail", p.contactEmail);
        v.put("socialYouTube", p.socialYouTube);
        v.put("socialInstagram", p.socialInstagram);
        v.put("socialXing", p.socialXing);
        v.put("socialEndomondo", p.socialEndomondo);
        v.put("link", p.link);
        v.put("vatId", p.vatId);
        v.put("isPublic", p.isPublic);
        v.put("gamificationPoints", p.gamificationPoints);
        v.put("contactPhone", p.contactPhone);
        v.put("checkedIn", p.checkedIn);
        v.put("usersGroup", p.usersGroup);
        v.put("hotelMatchGroups", p.hotelMatchGroups);
        v.put("tags", p.tags);
        replace("Participant", v);
    }

    public void saveParticipant(Venue p) {
        insertParticipant(p);
    }

    public ArrayList getParticipants() {
        // Order 0 and no search: every participant, by last name, first name and nick.
        return queryParticipants(0, null);
    }

    /**
     * Four placeholders, so addSearch adds the same %text% argument four times.
     */
    private static final String PARTICIPANT_SEARCH = " AND (firstName LIKE ? OR lastName LIKE ? OR nick LIKE ? OR company LIKE ?)";

    private static void addSearch(StringBuilder where, ArrayList<String> args, String query) {
        if (!TextUtils.isEmpty(query)) {
            where.append(PARTICIPANT_SEARCH);
            for (int i = 0; i < 4; i++) {
                args.add("%" + query + "%");
            }
        }
    }

    /** Participants matching the search text; order 1 ranks by points, any other by name. */
    public ArrayList queryParticipants(int order, String query) {
        // The always-true "1 = 1" lets addSearch append its " AND ..." whether or not there is a
        // search.
        StringBuilder where = new StringBuilder("1 = 1");
        ArrayList<String> args = new ArrayList<>();
        addSearch(where, args, query);
        String orderBy = order == 1 ? "gamificationPoints DESC, lastName, firstName" : "lastName COLLATE NOCASE, firstName COLLATE NOCASE, nick";
        return list("SELECT * FROM Participant WHERE " + where + " ORDER BY " + orderBy, args.toArray(new String[0]), AgendaDatabase::readParticipant);
    }

    /** Participants carrying any of the given tag names. */
    private ArrayList participantsByTags(String query, JSONArray tags) {
        // Starting from "(0 = 1" makes an empty tag array give "(0 = 1)", which matches no
        // participant; each tag adds an OR.
        StringBuilder where = new StringBuilder("(0 = 1");
        ArrayList<String> args = new ArrayList<>();
        for (int i = 0; i < tags.length(); i++) {
            where.append(" OR tags LIKE ?");
            // The tag name is matched anywhere in the tags text, so "Art" also matches tags
            // containing "Arts"; LIKE ignores ASCII case.
            args.add("%" + tags.optString(i) + "%");
        }
        where.append(")");
        addSearch(where, args, query);
        return list("SELECT * FROM Participant WHERE " + where + " ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE", args.toArray(new String[0]), AgendaDatabase::readParticipant);
    }

    /** Participants in any of the given user groups (stored as "#id," entries). */
    private ArrayList participantsInGroups(String query, JSONArray groups) {
        StringBuilder where = new StringBuilder("(0 = 1");
        ArrayList<String> args = new ArrayList<>();
        for (int i = 0; i < groups.length(); i++) {
            where.append(" OR usersGroup LIKE ?");
            // Each group id becomes "%#id,%". Group 12 matches usersGroup "#3,#12," but not
            // "#112," because the # must stand right before the digits.
            args.add("%#" + groups.optInt(i) + ",%");
        }
        where.append(")");
        addSearch(where, args, query);
        return list("SELECT * FROM Participant WHERE " + where + " ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE", args.toArray(new String[0]), AgendaDatabase::readParticipant);
    }

    public ArrayList queryParticipantsByTags(JSONArray tags) {
        return participantsByTags(null, tags);
    }

    public ArrayList searchParticipantsByTags(String query, JSONArray tags) {
        return participantsByTags(query, tags);
    }

    public ArrayList queryParticipantsInGroups(JSONArray groups, int unused) {
        return participantsInGroups(null, groups);
    }

    public ArrayList searchParticipantsInGroups(String query, JSONArray groups) {
        return participantsInGroups(query, groups);
    }

    /** The participant with this user id in the current event, or null. */
    public static Venue findVenue(Context context, int userId) {
        // Looks the user id up in the Participant id column of the current event's database.
        return (Venue) MKApp.instance.getAgendaDatabase().first("SELECT * FROM Participant WHERE id = ?", new String[]{String.valueOf(userId)}, AgendaDatabase::readParticipant);
    }

    public static Venue getVenue(Context context, int userId) {
        return findVenue(context, userId);
    }

    public static Venue findParticipant(Context context, int userId) {
        return findVenue(context, userId);
    }

    /** The user a contact person's chat button writes to: the participant, or else the contact person of that user. */
    public static Venue findContact(Context context, int userId) {
        Venue venue = findVenue(context, userId);
        // The fallback renames Contact's userId to id and name to nick, so readParticipant fills
        // recordId, nick and photo and leaves every other field null or 0.
        return venue != null ? venue : (Venue) MKApp.instance.getAgendaDatabase().first("SELECT userId AS id, name AS nick, photo FROM Contact WHERE userId = ?",
                new String[]{String.valueOf(userId)}, AgendaDatabase::readParticipant);
    }

    /** The participants with the given ids (an agenda item's "participants"), in list order. */
    public ArrayList getRooms(JSONArray ids, int from) {
        ArrayList result = new ArrayList();
        // Starts at index from and runs one query per id. Ids without a stored participant are
        // skipped, so the result can be shorter than the array.
        for (int i = from; i < ids.length(); i++) {
            Object venue = first("SELECT * FROM Participant WHERE id = ?", new String[]{String.valueOf(ids.optInt(i))}, AgendaDatabase::readParticipant);
            if (venue != null) {
                result.add(venue);
            }
        }
        return result;
    }

    /** The participant whose user id is given as text, or null. */
    public Venue findHotel(String userId) {
        // The same text-to-INTEGER comparison as findSpeaker.
        return (Venue) first("SELECT * FROM Participant WHERE id = ?", new String[]{userId}, AgendaDatabase::readParticipant);
    }

    /** The display name of a participant: first and last name, else the nick; "" when unknown. */
    public static String getUserName(Context context, int userId) {
        Venue venue = findVenue(context, userId);
        if (venue == null) {
            return "";
        }
        // Trace: first name "Ann" and no last name give "Ann" after trim. Both names null give "",
        // and then the nick is returned when it is not null.
        String name = ((venue.firstName != null ? venue.firstName : "") + " " + (venue.lastName != null ? venue.lastName : "")).trim();
        return name.isEmpty() && venue.nick != null ? venue.nick : name;
    }

    /** The display name of the participant whose user id is given as text. */
    public static String resolvePath(Context context, String userId) {
        // Empty text or text with any non-digit gives "" without a lookup, so "12a" or "-3" never
        // reach parseInt.
        return TextUtils.isEmpty(userId) || !TextUtils.isDigitsOnly(userId) ? "" : getUserName(context, Integer.parseInt(userId));
    }

    /** The id of the participant with this user id, or 0 when the participant is not stored. */
    public static int resolveId(Context context, int userId) {
        Venue venue = findVenue(context, userId);
        // recordId comes from the same id column that was matched, so a found participant returns
        // userId itself.
        return venue != null ? venue.recordId : 0;
    }

    /** A relative label for a time in seconds ("5 minutes ago", "yesterday", ...). */
    public static String formatTime(Context context, int seconds) {
        // seconds * 1000L multiplies in long, so the product cannot wrap around as an int would;
        // the label's smallest unit is a minute.
        return DateUtils.getRelativeTimeSpanString(seconds * 1000L, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    // --- materials and streams ---

    private static Material readMaterial(Cursor c) {
        Material material = new Material();
        material.id = n(c, "id");
        material.name = s(c, "name");
        material.url = s(c, "url");
        material.onlyLogged = n(c, "onlyLogged");
        material.showInGeneral = n(c, "showInGeneral");
        material.fileSize = s(c, "size");
        material.fileName = s(c, "fileName");
        material.agendaItemId = n(c, "agendaItemId");
        material.position = n(c, "position");
        return material;
    }

    /** Saves a material; the name of an already downloaded file is kept. */
    public void insertMaterial(Material material) {
        ContentValues v = new ContentValues();
        v.put("name", material.name);
        v.put("url", material.url);
        v.put("onlyLogged", material.onlyLogged);
        v.put("showInGeneral", material.showInGeneral);
        v.put("size", material.fileSize);
        v.put("agendaItemId", material.agendaItemId);
        v.put("position", material.position);
        String[] args = {String.valueOf(material.id)};
        // fileName stays out of values, so an update keeps the stored name and a new row starts
        // with NULL there.
        if (getWritableDatabase().update("Material", v, "id = ?", args) == 0) {
            v.put("id", material.id);
            getWritableDatabase().insert("Material", null, v);
        }
    }

    public void saveMaterial(Material material) {
        insertMaterial(material);
    }

    /** The participants with the given ids (a partner's "related_users"), in list order. */
    public ArrayList parseItems(JSONArray ids, int from) {
        return getRooms(ids, from);
    }

    /** Reads a Stream row (SELECT *). */
    public static Stream readStream(Cursor c) {
        // Nullable numbers go through boxed, so a stream without a type, start, end or chat room
        // keeps null instead of 0; inList becomes a boolean through != 0.
        return new Stream(n(c, "id"), boxed(c, "streamType"), boxed(c, "streamStart"), boxed(c, "streamEnd"), s(c, "streamName"),
                s(c, "streamDescription"), s(c, "photo"), s(c, "streamPassword"), s(c, "streamCode"), n(c, "version"),
                boxed(c, "chatRoomId"), s(c, "groups"), boxed(c, "streamStartPlayingAt"), n(c, "inList") != 0);
    }

    public static Stream streamFromCursor(Cursor c) {
        return readStream(c);
    }

    public void insertStream(Stream stream) {
        ContentValues v = new ContentValues();
        v.put("id", stream.id);
        v.put("streamType", stream.streamType);
        v.put("streamStart", stream.streamStart);
        v.put("streamEnd", stream.streamEnd);
        v.put("streamName", stream.streamName);
        v.put("streamDescription", stream.streamDescription);
        v.put("photo", stream.photo);
        v.put("streamPassword", stream.streamPassword);
        v.put("streamCode", stream.streamCode);
        v.put("version", stream.version);
        v.put("chatRoomId", stream.chatRoomId);
        v.put("groups", stream.groups);
        v.put("streamStartPlayingAt", stream.streamStartPlayingAt);
        v.put("inList", stream.inList);
        replace("Stream", v);
    }

    public void saveStream(Stream stream) {
        insertStream(stream);
    }

    /** The streams shown in lists (inList = 1) or all others, matching the name filter. */
    public ArrayList getItems(int inList, String query) {
        // The "? = ''" test makes the name filter optional: with a null or empty query the first
        // argument is "" and every row of that inList value matches. Trace: query "key" with
        // inList 1 gives the arguments "1", "key", "%key%".
        return list("SELECT * FROM Stream WHERE inList = ? AND (? = '' OR streamName LIKE ?) ORDER BY streamStart ASC",
                new String[]{String.valueOf(inList), query == null ? "" : query, "%" + (query == null ? "" : query) + "%"}, AgendaDatabase::readStream);
    }

    // --- weather ---

    /** Reads a Weather row (SELECT *). */
    public static WeatherDay fromCursor(Cursor c) {
        // Reads by column name, so any SELECT carrying the Weather columns works; missing ones
        // stay null or 0.
        WeatherDay w = new WeatherDay();
        w.recordId = n(c, "id");
        w.date = n(c, "date");
        w.type = n(c, "type");
        w.precipitationMode = n(c, "precipitationMode");
        w.temperatureEvening = s(c, "temperatureEvening");
        w.pressure = s(c, "pressure");
        w.clouds = n(c, "clouds");
        w.windDirectionDegrees = s(c, "windDirectionDegrees");
        w.version = n(c, "version");
        w.temperatureNight = s(c, "temperatureNight");
        w.precipitation = s(c, "precipitation");
        w.lastUpdate = n(c, "lastUpdate");
        w.temperatureMorning = s(c, "temperatureMorning");
        w.sunSet = n(c, "sunSet");
        w.weather = n(c, "weather");
        w.humidity = n(c, "humidity");
        w.windDirection = s(c, "windDirection");
        w.windSpeed = s(c, "windSpeed");
        w.sunRise = n(c, "sunRise");
        w.temperatureDay = s(c, "temperatureDay");
        return w;
    }

    public static WeatherDay parseWeatherDay(Cursor c) {
        return fromCursor(c);
    }

    public void saveWeather(WeatherDay w) {
        ContentValues v = new ContentValues();
        v.put("id", w.recordId);
        v.put("date", w.date);
        v.put("type", w.type);
        v.put("precipitationMode", w.precipitationMode);
        v.put("temperatureEvening", w.temperatureEvening);
        v.put("pressure", w.pressure);
        v.put("clouds", w.clouds);
        v.put("windDirectionDegrees", w.windDirectionDegrees);
        v.put("version", w.version);
        v.put("temperatureNight", w.temperatureNight);
        v.put("precipitation", w.precipitation);
        v.put("lastUpdate", w.lastUpdate);
        v.put("temperatureMorning", w.temperatureMorning);
        v.put("sunSet", w.sunSet);
        v.put("weather", w.weather);
        v.put("humidity", w.humidity);
        v.put("windDirection", w.windDirection);
        v.put("windSpeed", w.windSpeed);
        v.put("sunRise", w.sunRise);
        v.put("temperatureDay", w.temperatureDay);
        // REPLACE by id, so saving a day again overwrites the whole stored row.
        replace("Weather", v);
    }

    // --- photos and map plans ---

    private static PhotoItem readPhoto(Cursor c) {
        PhotoItem photo = new PhotoItem();
        photo.id = n(c, "id");
        photo.title = s(c, "title");
        photo.photo = s(c, "photo");
        photo.video = s(c, "video");
        photo.photoOriginal = s(c, "photoOriginal");
        // photoAlbum holds the photo's album id, or -2 for an album row; getAlbums selects on that
        // value.
        photo.albumId = n(c, "photoAlbum");
        photo.position = n(c, "position");
        photo.limitPerUser = n(c, "limitPerUser");
        photo.dateFrom = n(c, "dateFrom");
        photo.dateTo = n(c, "dateTo");
        return photo;
    }

    /** Saves a photo, or an album (albumId -2). */
    public void saveImage(PhotoItem photo) {
        ContentValues v = new ContentValues();
        v.put("id", photo.id);
        v.put("title", photo.title);
        v.put("photo", photo.photo);
        v.put("video", photo.video);
        v.put("photoOriginal", photo.photoOriginal);
        v.put("photoAlbum", photo.albumId);
        v.put("position", photo.position);
        v.put("limitPerUser", photo.limitPerUser);
        v.put("dateFrom", photo.dateFrom);
        v.put("dateTo", photo.dateTo);
        // Photo's key is (id, photoAlbum), so one id can be stored once as an album and once in
        // each album without one row replacing another.
        replace("Photo", v);
    }

    public ArrayList getAlbums() {
        // Only album rows (photoAlbum -2), by position.
        return list("SELECT * FROM Photo WHERE photoAlbum = -2 ORDER BY position", null, AgendaDatabase::readPhoto);
    }

    /** The albums a photo can be uploaded to. */
    public ArrayList getGalleryItems() {
        return getAlbums();
    }

    /** The albums with their per-user upload limits. */
    public ArrayList getUploadState() {
        return getAlbums();
    }

    public void saveMapPlan(PhotoItem plan) {
        ContentValues v = new ContentValues();
        v.put("id", plan.id);
        v.put("title", plan.title);
        v.put("photo", plan.photo);
        v.put("photoOriginal", plan.photoOriginal);
        v.put("position", plan.position);
        // Only these five columns are written for a map plan.
        replace("MapPlan", v);
    }

    // --- partners and contacts ---

    /**
     * Reads the PartnerType row under the cursor (id, name, position, grid, priority), moves the
     * cursor on and adds the type's section to types with its partners (those whose name holds the
     * search text, when one is given). The grid (byPosition) takes a header row and rows of `grid`
     * cells; the list takes one section with its items. A type with no partners adds nothing.
     */
    public static void readPartnerType(Cursor c, ArrayList types, SQLiteDatabase db, boolean byPosition, String search) {
        // The cursor must already stand on a PartnerType row whose first five columns are these,
        // in this order.
        PartnerType type = new PartnerType();
        type.id = c.getInt(0);
        type.name = c.getString(1);
        type.position = c.getInt(2);
        type.grid = c.getInt(3);
        type.priority = c.getInt(4);
        // The cursor is advanced here, so the caller goes on to the next type without moving it
        // again; a caller that also called moveToNext would skip every second type.
        c.moveToNext();
        SurveySection section = new SurveySection();
        section.id = type.id;
        section.title = type.name;
        // A grid of 0 or less still gives one column.
        section.columns = Math.max(type.grid, 1);
        section.sizeMode = type.priority;
        // A null search becomes "%%", which matches every partner whose name is not NULL.
        Cursor p = db.rawQuery("SELECT id, name, description, partnerTypeId, photo, position, link, booth, user, relatedUsers, shortDescription, socialEmail, socialPhone, materials, photos,"
                + " socialFacebook, socialTwitter, socialLinkedIn, socialInstagram, socialYouTube FROM Partner"
                + " WHERE partnerTypeId = ? AND name LIKE ? ORDER BY position", new String[]{String.valueOf(type.id), "%" + (search == null ? "" : search) + "%"});
        while (p.moveToNext()) {
            EventData partner = new EventData();
            partner.id = p.getInt(0);
            partner.name = p.getString(1);
            partner.description = p.getString(2);
            partner.partnerTypeId = p.getInt(3);
            partner.photo = p.getString(4);
            partner.position = p.getInt(5);
            partner.link = p.getString(6);
            partner.booth = p.getString(7);
            partner.user = p.getInt(8);
            partner.relatedUsers = p.getString(9);
            partner.shortDescription = p.getString(10);
            partner.email = p.getString(11);
            partner.phone = p.getString(12);
            partner.materials = p.getString(13);
            partner.photos = p.getString(14);
            partner.facebook = p.getString(15);
            partner.twitter = p.getString(16);
            partner.linkedIn = p.getString(17);
            partner.instagram = p.getString(18);
            partner.youtube = p.getString(19);
            partner.partnerTypeName = type.name;
            section.items.add(partner);
        }
        // Closed before the early return, so no partner cursor stays open when the type has no
        // partners.
        p.close();
        if (section.items.isEmpty()) {
            return;
        }
        if (!byPosition) {
            types.add(section);
            return;
        }
        SurveySection header = new SurveySection();
        header.id = type.id;
        header.title = type.name;
        header.isHeader = true;
        types.add(header);
        // Trace: grid 3 and seven partners give a header, then rows holding items 0-2, 3-5 and 6;
        // in the last row cells[1] and cells[2] stay null.
        for (int i = 0; i < section.items.size(); i += section.columns) {
            SurveySection row = new SurveySection();
            row.id = type.id;
            row.columns = section.columns;
            row.sizeMode = section.sizeMode;
            row.cells = new EventData[section.columns];
            for (int j = 0; j < section.columns && i + j < section.items.size(); j++) {
                row.cells[j] = section.items.get(i + j);
            }
            types.add(row);
        }
    }

    public void savePartnerType(PartnerType type) {
        ContentValues v = new ContentValues();
        v.put("id", type.id);
        v.put("name", type.name);
        v.put("position", type.position);
        v.put("grid", type.grid);
        v.put("priority", type.priority);
        replace("PartnerType", v);
    }

    public void savePartner(EventData p) {
        ContentValues v = new ContentValues();
        v.put("id", p.id);
        v.put("name", p.name);
        v.put("description", p.description);
        v.put("partnerTypeId", p.partnerTypeId);
        v.put("photo", p.photo);
        v.put("position", p.position);
        v.put("link", p.link);
        v.put("socialFacebook", p.facebook);
        v.put("socialTwitter", p.twitter);
        v.put("socialGoogle", p.google);
        v.put("socialEmail", p.email);
        v.put("socialLinkedIn", p.linkedIn);
        v.put("socialYouTube", p.youtube);
        v.put("socialInstagram", p.instagram);
        v.put("voivodeship", p.voivodeship);
        v.put("booth", p.booth);
        v.put("parentPartnerId", p.parentPartnerId);
        v.put("exhibitorId", p.exhibitorId);
        v.put("user", p.user);
        v.put("relatedUsers", p.relatedUsers);
        v.put("shortDescription", p.shortDescription);
        v.put("socialPhone", p.phone);
        v.put("materials", p.materials);
        v.put("photos", p.photos);
        replace("Partner", v);
    }

    /**
     * userId is the column findContact searches when no participant has the id.
     */
    public void saveContact(ContactRecord contact) {
        ContentValues v = new ContentValues();
        v.put("id", contact.id);
        v.put("position", contact.position);
        v.put("descriptionText", contact.descriptionText);
        v.put("email", contact.email);
        v.put("name", contact.name);
        v.put("phone", contact.phone);
        v.put("photo", contact.photo);
        v.put("type", contact.type);
        v.put("additionalDescription", contact.additionalDescription);
        v.put("groupIds", contact.groupIds);
        v.put("userId", contact.userId);
        replace("Contact", v);
    }

    // --- notifications and news ---

    public void saveNotification(NotificationItem notification) {
        ContentValues v = new ContentValues();
        v.put("id", notification.id);
        v.put("title", notification.title);
        v.put("message", notification.message);
        v.put("publishAt", notification.publishAt);
        v.put("groupIds", notification.groupIds);
        replace("Notification", v);
    }

    public void saveNotificationTag(NotificationTag tag) {
        ContentValues v = new ContentValues();
        v.put("id", tag.id);
        v.put("name", tag.name);
        v.put("description", tag.description);
        v.put("slug", tag.slug);
        replace("NotificationTag", v);
    }

    private static NotificationTag readNotificationTag(Cursor c) {
        return new NotificationTag(n(c, "id"), s(c, "name"), s(c, "description"), s(c, "slug"), false, null);
    }

    /** The notification tags a user can subscribe to. */
    public ArrayList getPushSettings() {
        // By name; TagsFragment lists what this returns.
        return list("SELECT * FROM NotificationTag ORDER BY name", null, AgendaDatabase::readNotificationTag);
    }

    public ArrayList getAllSettings() {
        return getPushSettings();
    }

    public void insertArticle(Article article) {
        ContentValues v = new ContentValues();
        v.put("id", article.id);
        v.put("title", article.title);
        v.put("short_description", article.shortDescription);
        v.put("description", article.description);
        v.put("category_id", article.categoryId);
        v.put("photo", article.photo);
        v.put("publishedAt", article.publishedAt);
        v.put("video", article.video);
        v.put("videoAlt", article.videoAlt);
        replace("Article", v);
    }

    public void insertArticleCategory(ArticleCategory category) {
        ContentValues v = new ContentValues();
        v.put("id", category.recordId);
        v.put("name", category.name);
        v.put("description", category.description);
        v.put("position", category.position);
        v.put("voteStartsAt", category.voteStartsAt);
        v.put("voteEndsAt", category.voteEndsAt);
        v.put("showPublishedDate", category.showPublishedDate);
        v.put("voteable", category.voteable);
        v.put("voteMax", category.voteMax);
        v.put("groupIds", category.groupIds);
        replace("ArticleCategory", v);
    }

    public void deleteArticleCategory(int categoryId) {
        delete("ArticleCategory", categoryId);
    }

    // --- hotels, addresses and the conference ---

    private static AddressRecord readAddress(Cursor c) {
        AddressRecord a = new AddressRecord();
        a.recordId = n(c, "id");
        a.name = s(c, "name");
        a.street = s(c, "street");
        a.buildingNb = s(c, "buildingNb");
        a.localNb = s(c, "localNb");
        a.postalCode = s(c, "postalCode");
        a.city = s(c, "city");
        a.country = s(c, "country");
        a.email = s(c, "email");
        a.link = s(c, "link");
        a.phone = s(c, "phone");
        // Coordinates go through d, so a missing column gives 0.0.
        a.latitude = d(c, "latitude");
        a.longitude = d(c, "longitude");
        a.icon = s(c, "icon");
        a.isMain = n(c, "isMain");
        a.pinColor = s(c, "pinColor");
        a.oneLineAddress = s(c, "oneLineAddress");
        return a;
    }

    /**
     * hotelId 0 marks a conference address and a hotel's id marks that hotel's address; the (id,
     * hotelId) key lets both kinds share ids.
     */
    private void saveAddress(AddressRecord a, int hotelId) {
        ContentValues v = new ContentValues();
        v.put("id", a.recordId);
        v.put("hotelId", hotelId);
        v.put("name", a.name);
        v.put("street", a.street);
        v.put("buildingNb", a.buildingNb);
        v.put("localNb", a.localNb);
        v.put("postalCode", a.postalCode);
        v.put("city", a.city);
        v.put("country", a.country);
        v.put("email", a.email);
        v.put("link", a.link);
        v.put("phone", a.phone);
        v.put("latitude", a.latitude);
        v.put("longitude", a.longitude);
        v.put("icon", a.icon);
        v.put("isMain", a.isMain);
        v.put("pinColor", a.pinColor);
        v.put("oneLineAddress", a.oneLineAddress);
        replace("Address", v);
    }

    public void insertAddress(AddressRecord address) {
        saveAddress(address, 0);
    }

    /** Saves a conference address, or removes it when its status is "d". */
    public void upsertAddress(AddressRecord address) {
        if (TextUtils.equals(address.status, "d")) {
            // The delete is limited to hotelId 0, so a hotel address with the same id stays.
            getWritableDatabase().delete("Address", "id = ? AND hotelId = 0", new String[]{String.valueOf(address.recordId)});
        } else {
            saveAddress(address, 0);
        }
    }

    public ArrayList getAddresses() {
        // Conference addresses only, the isMain ones first, then by id.
        return list("SELECT * FROM Address WHERE hotelId = 0 ORDER BY isMain DESC, id", null, AgendaDatabase::readAddress);
    }

    public void insertHotel(Hotel hotel) {
        ContentValues v = new ContentValues();
        v.put("id", hotel.id);
        v.put("name", hotel.name);
        v.put("description", hotel.description);
        v.put("position", hotel.position);
        v.put("photo", hotel.photo);
        v.put("specialOffer", hotel.specialOffer);
        v.put("groupIds", hotel.groupIds);
        v.put("hideInLocation", hotel.hideInLocation);
        replace("Hotel", v);
        // The hotel's old addresses are removed before its current one is written. At most one
        // address per hotel remains, and a null address leaves the hotel with none.
        getWritableDatabase().delete("Address", "hotelId = ?", new String[]{String.valueOf(hotel.id)});
        if (hotel.address != null) {
            saveAddress(hotel.address, hotel.id);
        }
    }

    public ArrayList getHotels() {
        return getHotels(null, null);
    }

    /** The stored hotels; with ids, "!=" leaves those hotels out and any other operator keeps only them. */
    public ArrayList<Hotel> getHotels(ArrayList ids, String operator) {
        StringBuilder where = new StringBuilder();
        ArrayList<String> args = new ArrayList<>();
        if (ids != null && !ids.isEmpty()) {
            for (Object hotelId : ids) {
                where.append(where.length() > 0 ? "," : TextUtils.equals(operator, "!=") ? " WHERE id NOT IN (" : " WHERE id IN (").append("?");
                args.add(String.valueOf(((Number) hotelId).intValue()));
            }
            where.append(")");
        }
        return list("SELECT * FROM Hotel" + where + " ORDER BY position", args.toArray(new String[0]), c -> {
            Hotel hotel = new Hotel();
            hotel.id = n(c, "id");
            hotel.name = s(c, "name");
            hotel.description = s(c, "description");
            hotel.position = n(c, "position");
            hotel.photo = s(c, "photo");
            hotel.specialOffer = s(c, "specialOffer");
            hotel.groupIds = s(c, "groupIds");
            hotel.hideInLocation = n(c, "hideInLocation") != 0;
            // Each hotel row runs one more query for its address while the outer cursor is still
            // open.
            hotel.address = (AddressRecord) first("SELECT * FROM Address WHERE hotelId = ?", new String[]{String.valueOf(hotel.id)}, AgendaDatabase::readAddress);
            return hotel;
        });
    }

    /** Saves the conference (its fields a..n as SyncCallback fills them). */
    public void saveConference(e_2 conference) {
        ContentValues v = new ContentValues();
        v.put("id", conference.a);
        v.put("name", conference.c);
        v.put("description", conference.b);
        v.put("link", conference.e);
        v.put("startDate", conference.f);
        v.put("endDate", conference.d);
        v.put("socialFacebook", conference.g);
        v.put("socialGoogle", conference.h);
        v.put("socialTwitter", conference.i);
        v.put("socialLinkedIn", conference.j);
        v.put("socialEmail", conference.k);
        v.put("socialYouTube", conference.l);
        v.put("socialInstagram", conference.m);
        v.put("photo", conference.n);
        replace("Conference", v);
    }

    public e_2 loadConference() {
        // Only the first row counts; null when the table is empty.
        return (e_2) first("SELECT * FROM Conference LIMIT 1", null, c -> {
            e_2 conference = new e_2();
            conference.a = n(c, "id");
            conference.c = s(c, "name");
            conference.b = s(c, "description");
            conference.e = s(c, "link");
            conference.f = s(c, "startDate");
            conference.d = s(c, "endDate");
            conference.g = s(c, "socialFacebook");
            conference.h = s(c, "socialGoogle");
            conference.i = s(c, "socialTwitter");
            conference.j = s(c, "socialLinkedIn");
            conference.k = s(c, "socialEmail");
            conference.l = s(c, "socialYouTube");
            conference.m = s(c, "socialInstagram");
            conference.n = s(c, "photo");
            return conference;
        });
    }

    // --- surveys ---

    private static Survey readSurvey(Cursor c) {
        Survey survey = new Survey();
        survey.id = n(c, "id");
        survey.name = s(c, "name");
        survey.startTs = n(c, "start");
        survey.endTs = n(c, "end");
        survey.description = s(c, "description");
        survey.position = n(c, "position");
        survey.inList = n(c, "inList");
        survey.isQuiz = n(c, "isQuiz");
        survey.published = n(c, "published");
        survey.shuffleQuestions = n(c, "shuffleQuestions");
        survey.shuffleAnswers = n(c, "shuffleAnswers");
        survey.tag = s(c, "tag");
        survey.agendaItemId = n(c, "agendaItemId");
        survey.photo = s(c, "photo");
        survey.surveyCategoryId = n(c, "surveyCategoryId");
        return survey;
    }

    public void saveSurvey(Survey survey) {
        ContentValues v = new ContentValues();
        v.put("name", survey.name);
        v.put("start", survey.startTs);
        v.put("end", survey.endTs);
        v.put("description", survey.description);
        v.put("position", survey.position);
        v.put("inList", survey.inList);
        v.put("isQuiz", survey.isQuiz);
        v.put("published", survey.published);
        v.put("shuffleQuestions", survey.shuffleQuestions);
        v.put("shuffleAnswers", survey.shuffleAnswers);
        v.put("tag", survey.tag);
        v.put("agendaItemId", survey.agendaItemId);
        v.put("photo", survey.photo);
        v.put("surveyCategoryId", survey.surveyCategoryId);
        // An update keeps the "started" mark of a survey the user has opened.
        String[] args = {String.valueOf(survey.id)};
        // Update first, insert only when no row has this id. started is never in values, so an
        // insert takes DEFAULT 0.
        if (getWritableDatabase().update("Survey", v, "id = ?", args) == 0) {
            v.put("id", survey.id);
            getWritableDatabase().insert("Survey", null, v);
        }
    }

    /** Removes a survey with its questions and their answers. */
    public void deleteSurvey(int surveyId) {
        String[] args = {String.valueOf(surveyId)};
        // Answers go first because their delete finds the questions through Question.surveyId.
        // With the questions removed first, the subquery would match nothing and the answers would
        // stay.
        getWritableDatabase().delete("Answer", "questionId IN (SELECT id FROM Question WHERE surveyId = ?)", args);
        getWritableDatabase().delete("Question", "surveyId = ?", args);
        delete("Survey", surveyId);
    }

    public void saveQuestion(Question q) {
        ContentValues v = new ContentValues();
        v.put("id", q.id);
        v.put("surveyId", q.surveyId);
        v.put("question", q.text);
        v.put("questionType", q.questionType);
        v.put("position", q.position);
        v.put("scaleFrom", q.scaleFrom);
        v.put("scaleTo", q.scaleTo);
        v.put("scaleStep", q.scaleStep);
        v.put("isRequired", q.isRequired);
        v.put("minAnswers", q.minAnswers);
        v.put("maxAnswers", q.maxAnswers);
        v.put("photo", q.photo);
        replace("Question", v);
    }

    public void saveAnswer(AnswerRecord a) {
        ContentValues v = new ContentValues();
        v.put("id", a.id);
        v.put("questionId", a.questionId);
        v.put("answer", a.answer);
        v.put("position", a.position);
        v.put("canBeAnnotated", a.canBeAnnotated);
        replace("Answer", v);
    }

    public void markSurveyFilled(int surveyId) {
        ContentValues v = new ContentValues();
        v.put("id", surveyId);
        // REPLACE on the id key, so marking the same survey twice leaves one row.
        replace("SurveyFilled", v);
    }

    /**
     * The listed surveys; with ids, "!=" leaves those surveys out and any other operator keeps
     * only them.
     */
    public ArrayList querySurveys(String operator, ArrayList ids) {
        // Surveys with inList other than 1 are never returned, whatever the ids.
        StringBuilder where = new StringBuilder("inList = 1");
        ArrayList<String> args = new ArrayList<>();
        // Trace: ids [2, 5] with "==" give "inList = 1 AND id IN (?,?)" with arguments "2", "5";
        // "!=" gives NOT IN.
        if (ids != null && !ids.isEmpty()) {
            StringBuilder list = new StringBuilder();
            for (Object surveyId : ids) {
                if (list.length() > 0) list.append(",");
                list.append("?");
                args.add(String.valueOf(((Number) surveyId).intValue()));
            }
            where.append(TextUtils.equals(operator, "!=") ? " AND id NOT IN (" : " AND id IN (").append(list).append(")");
        }
        return list("SELECT * FROM Survey WHERE " + where + " ORDER BY position, id", args.toArray(new String[0]), AgendaDatabase::readSurvey);
    }

    /** A survey with its questions and their answers, or null. */
    public Survey getSurvey(int surveyId) {
        Survey survey = (Survey) first("SELECT * FROM Survey WHERE id = ?", new String[]{String.valueOf(surveyId)}, AgendaDatabase::readSurvey);
        if (survey == null) {
            return null;
        }
        // Questions, and each question's answers, are read by position then id, with one answer
        // query per question.
        survey.questions = list("SELECT * FROM Question WHERE surveyId = ? ORDER BY position, id", new String[]{String.valueOf(surveyId)}, c -> {
            Question q = new Question();
            q.id = n(c, "id");
            q.surveyId = n(c, "surveyId");
            q.text = s(c, "question");
            q.questionType = n(c, "questionType");
            q.position = n(c, "position");
            q.scaleFrom = n(c, "scaleFrom");
            q.scaleTo = n(c, "scaleTo");
            q.scaleStep = n(c, "scaleStep");
            q.isRequired = n(c, "isRequired") != 0;
            q.minAnswers = n(c, "minAnswers");
            q.maxAnswers = n(c, "maxAnswers");
            q.photo = s(c, "photo");
            q.answers = list("SELECT * FROM Answer WHERE questionId = ? ORDER BY position, id", new String[]{String.valueOf(q.id)}, a -> {
                AnswerRecord answer = new AnswerRecord();
                answer.id = n(a, "id");
                answer.questionId = n(a, "questionId");
                answer.answer = s(a, "answer");
                answer.position = n(a, "position");
                answer.canBeAnnotated = n(a, "canBeAnnotated") != 0;
                return answer;
            });
            return q;
        });
        return survey;
    }

    /** The survey whose id is given as text (from a scanned or linked code), or null. */
    public Survey findSurvey(String surveyId) {
        try {
            // Whitespace is trimmed first, so " 12 " opens survey 12; text that is not a whole
            // number gives null.
            return getSurvey(Integer.parseInt(surveyId.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // --- a value kept for the event ---

    /** Keeps one text value for this event file. */
    public void saveValue(String value) {
        // The preferences file takes the database's name, "<slug>_<key>", so each event file keeps
        // its own value; apply writes it in the background.
        context.getSharedPreferences(getDatabaseName(), 0).edit().putString("value", value).apply();
    }

    // --- clearing group-filtered content ---

    public void clearAgendaItems(SQLiteDatabase db) {
        clear(db, "AgendaItems", "AGENDA_ITEMS_VERSION");
        // The speaker links go with the items; they have no version key of their own.
        db.delete("AgendaItemsSpeakers", null, null);
    }

    public void clearParticipants(SQLiteDatabase db) {
        clear(db, "Participant", "PARTICIPANTS_VERSION");
    }

    public void clearRooms(SQLiteDatabase db) {
        clear(db, "Room", "ROOMS_VERSION");
    }

    public void clearSpeakers(SQLiteDatabase db) {
        clear(db, "Speaker", "SPEAKERS_VERSION");
        // The speakers' category links go with them; they have no version key of their own.
        db.delete("SpeakerToCategory", null, null);
    }

    public void clearPhotos(SQLiteDatabase db) {
        // Albums and photos share the Photo table, so both version keys are forgotten.
        clear(db, "Photo", "PHOTOS_VERSION", "PHOTOS_ALBUM_VERSION");
    }

    public void clearHotels(SQLiteDatabase db) {
        clear(db, "Hotel", "HOTELS_VERSION");
        // Only hotel addresses go; conference addresses (hotelId 0) stay.
        db.delete("Address", "hotelId != 0", null);
    }

    public void clearArticles(SQLiteDatabase db) {
        // Articles and their categories are cleared together, each forgetting its own version.
        clear(db, "Article", "ARTICLES_VERSION");
        clear(db, "ArticleCategory", "ARTICLES_CATEGORIES_VERSION");
    }

    public void clearNotifications(SQLiteDatabase db) {
        clear(db, "Notification", "NOTIFICATIONS_VERSION");
    }

    public void clearPartners(SQLiteDatabase db) {
        // Partners and partner types are cleared together, each forgetting its own version.
        clear(db, "Partner", "PARTNERS_VERSION");
        clear(db, "PartnerType", "PARTNER_TYPES_VERSION");
    }
}
