/*
 * Serves one of four SQLite databases, picked by the variant set in the constructor; each
 * lifecycle callback inherited from OpenDelegate switches on that variant. createTables builds the
 * variant's two entity tables and room_master_table, then stores a hash string there. dropTables
 * removes only the two entity tables. validateSchema builds the expected layout of the same two
 * tables in memory and compares it, table by table, with what the open connection reports. onOpen
 * passes the connection to the owning database's invalidation tracker, and onPreMigrate calls
 * Room's FTS trigger cleanup. The DDL strings in createTables and the TableColumn lists in
 * validateSchema describe the same columns, so a change to one must be made in the other.
 */
package app.sync;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import pl.elnobex.mkonferencja.manager.ActivityDatabase_Impl;
import pl.elnobex.mkonferencja.manager.log.LogDatabase_Impl;
import pl.elnobex.mkonferencja.manager.product.ProductDatabase_Impl;
import pl.elnobex.mkonferencja.manager.wall.WallDatabase_Impl;

import delegate.OpenDelegate;
import app.util.CursorUtil;
import androidx.sqlite.SQLiteConnection;
import lists.ListUtils;
import dispatch.BaseDatabase;
import app.dispatch2.NamedFlag;
import schema.TableColumn;
import schema.TableInfo;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringUtils;

/**
 * Holds no mutable state: both fields are final and each constructor sets them once, so an
 * instance keeps serving the same database for its whole life.
 */
public final class DatabaseSchemaDelegate extends OpenDelegate {
    // Selects the database served: 0 activity, 1 log, 2 product, anything else wall.
    public final int variant;
    /**
     * The owning database, stored under the shared BaseDatabase type; onOpen casts it back to the
     * concrete class for the current variant, so each constructor's pairing of variant and
     * database must stay as written or that cast throws ClassCastException.
     */
    public final BaseDatabase database;

    /**
     * Variant 0. The first string passed to super is the same identity_hash that case 0 of
     * createTables writes into room_master_table; the number and both strings given to super
     * differ between the four constructors (6, 2, 7 and 4).
     */
    public DatabaseSchemaDelegate(ActivityDatabase_Impl database) {
        super(6, "5a9c45472ef7885b33f93e17afa89e06", "635a594b123ad92ac10d11df35b01d88");
        this.variant = 0;
        this.database = database;
    }

    /**
     * Variant 1; its first super string reappears in the room_master_table insert of case 1 in
     * createTables, so the two must be changed together.
     */
    public DatabaseSchemaDelegate(LogDatabase_Impl database) {
        super(2, "8a8a6e242e7d8c1b3e09c843b54e0885", "3b583fe79948583eb5a1f091a01c1da5");
        this.variant = 1;
        this.database = database;
    }

    /**
     * Variant 2, paired with ProductDatabase_Impl; its first super string is the one inserted by
     * case 2 of createTables.
     */
    public DatabaseSchemaDelegate(ProductDatabase_Impl database) {
        super(7, "09cf4643d29b165479fe99f14a9edec4", "3d645379c4b5883d6f9ec0ccfa78768c");
        this.variant = 2;
        this.database = database;
    }

    /**
     * Variant 3, the only value that reaches the default branches through a constructor; with just
     * these four constructors and a final field, variant is always between 0 and 3.
     */
    public DatabaseSchemaDelegate(WallDatabase_Impl database) {
        super(4, "14faed52190a6e9c24aef0c1f873fc70", "1721b74debbc25cf45208ce72bd138ba");
        this.variant = 3;
        this.database = database;
    }

    @Override
    public final void createTables(SQLiteConnection connection) {
        // Each branch runs four statements in order: the two entity tables, then
        // room_master_table, then its hash row. IF NOT EXISTS turns the CREATE statements into
        // no-ops on a file that already holds these tables, and an existing table keeps its old
        // columns rather than being altered.
        switch (this.variant) {
            case 0:
                // Throws before any SQL runs when connection is null, so no partial schema is
                // written.
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Activity uses a plain id primary key without AUTOINCREMENT, so row ids come from
                // the caller; the nullable columns are exactly the TEXT ones, which is what the
                // false flag marks in the case 0 entries of validateSchema.
                CursorUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Activity` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `position` INTEGER NOT NULL, `photo` TEXT, `video` TEXT, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `canRegister` INTEGER NOT NULL, `amountLimit` INTEGER NOT NULL, `usedCounter` INTEGER NOT NULL, `registered` INTEGER NOT NULL, `hideDates` INTEGER NOT NULL, `users` TEXT, PRIMARY KEY(`id`))");
                CursorUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ActivityCategory` (`id` INTEGER NOT NULL, `name` TEXT, `position` INTEGER NOT NULL, `photo` TEXT, `showParticipants` INTEGER NOT NULL, `canCancel` INTEGER NOT NULL, `canCancelUntil` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table is created in the same pass as the entity tables, so a fresh
                // file gets both the tables and the hash row from one call.
                CursorUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single row: calling createTables
                // twice replaces row 42 instead of adding a second row. The string equals the
                // first one given to super by the variant 0 constructor.
                CursorUtil.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a9c45472ef7885b33f93e17afa89e06')");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Unlike the other three variants, Session and Event declare INTEGER PRIMARY KEY
                // AUTOINCREMENT, so SQLite assigns ids on insert; no REFERENCES clause links them,
                // so Event.sessionId has no foreign key constraint in SQL.
                CursorUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `conferenceGroup` TEXT, `conference` TEXT, `deviceCode` TEXT, `systemVersion` TEXT, `appVersion` TEXT, `deviceType` INTEGER NOT NULL, `ended` INTEGER NOT NULL, `sent` INTEGER NOT NULL)");
                CursorUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `module` INTEGER NOT NULL, `eventType` INTEGER NOT NULL, `eventDetail` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `conferenceGroup` TEXT, `conference` TEXT, `deviceCode` TEXT, `systemVersion` TEXT, `appVersion` TEXT, `deviceType` INTEGER NOT NULL)");
                CursorUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same row-42 replace as variant 0, using the hash string from the variant 1
                // constructor.
                CursorUtil.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a8a6e242e7d8c1b3e09c843b54e0885')");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Price and the auction amounts (price, auctionStartingPrice, auctionStep,
                // auctionCurrentBid, bidValue) are REAL NOT NULL; case 2 of validateSchema lists
                // those five as REAL with the not-null flag, so a type change here needs the same
                // change there.
                CursorUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `position` INTEGER NOT NULL, `photo` TEXT, `video` TEXT, `currency` TEXT, `attributes` TEXT, `price` REAL NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `canRegister` INTEGER NOT NULL, `amountLimit` INTEGER NOT NULL, `usedCounter` INTEGER NOT NULL, `registered` INTEGER NOT NULL, `attrId` INTEGER NOT NULL, `auctionable` INTEGER NOT NULL, `auctionStartsAt` INTEGER NOT NULL, `auctionEndsAt` INTEGER NOT NULL, `auctionStartingPrice` REAL NOT NULL, `auctionStep` REAL NOT NULL, `auctionFinished` INTEGER NOT NULL, `auctionCurrentBid` REAL NOT NULL, `bid` INTEGER NOT NULL, `bidValue` REAL NOT NULL, PRIMARY KEY(`id`))");
                CursorUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ProductCategory` (`id` INTEGER NOT NULL, `name` TEXT, `position` INTEGER NOT NULL, `photo` TEXT, `needsAddress` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                CursorUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes row 42 with the hash string from the variant 2 constructor, replacing any
                // earlier row with that id.
                CursorUtil.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '09cf4643d29b165479fe99f14a9edec4')");
                return;
            default:
                // Reached by variant 3, the wall database; like the other branches, it rejects a
                // null connection before any statement.
                Intrinsics.checkNotNullParameter(connection, "connection");
                CursorUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `WallMessage` (`id` INTEGER NOT NULL, `text` TEXT, `photo` TEXT, `video` TEXT, `createdBy` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `commentsCount` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `usersLiked` TEXT, `entryStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // WallMessageComment has a two-column primary key (id, wallId), so one id may
                // appear under several wallId values; validateSchema mirrors this order by giving
                // id 1 and wallId 2 as the first TableColumn argument.
                CursorUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `WallMessageComment` (`id` INTEGER NOT NULL, `wallId` INTEGER NOT NULL, `text` TEXT, `createdBy` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`, `wallId`))");
                CursorUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes row 42 with the hash string from the variant 3 constructor.
                CursorUtil.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14faed52190a6e9c24aef0c1f873fc70')");
                return;
        }
    }

    @Override
    public final void dropTables(SQLiteConnection connection) {
        // Drops only the two entity tables of the variant; room_master_table and its row 42 stay.
        // If createTables runs afterwards, its INSERT OR REPLACE overwrites that row. IF EXISTS
        // lets this run on a file where the tables are already gone.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                CursorUtil.execSQL(connection, "DROP TABLE IF EXISTS `Activity`");
                CursorUtil.execSQL(connection, "DROP TABLE IF EXISTS `ActivityCategory`");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Session is dropped before Event; with no foreign keys between them, the order
                // has no effect on the result.
                CursorUtil.execSQL(connection, "DROP TABLE IF EXISTS `Session`");
                CursorUtil.execSQL(connection, "DROP TABLE IF EXISTS `Event`");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(connection, "connection");
                CursorUtil.execSQL(connection, "DROP TABLE IF EXISTS `Product`");
                CursorUtil.execSQL(connection, "DROP TABLE IF EXISTS `ProductCategory`");
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                CursorUtil.execSQL(connection, "DROP TABLE IF EXISTS `WallMessage`");
                CursorUtil.execSQL(connection, "DROP TABLE IF EXISTS `WallMessageComment`");
                return;
        }
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        // Every variant only rejects a null connection. No work runs when the file is created.
        switch (this.variant) {
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                return;
        }
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // Each branch hands the connection to its own database's invalidation tracker once
        // the file is open.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                ((ActivityDatabase_Impl) this.database).initInvalidationTracker(connection);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(connection, "connection");
                ((LogDatabase_Impl) this.database).initInvalidationTracker(connection);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(connection, "connection");
                ((ProductDatabase_Impl) this.database).initInvalidationTracker(connection);
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                ((WallDatabase_Impl) this.database).initInvalidationTracker(connection);
                return;
        }
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        // As in onCreate, every variant only rejects a null connection after migration.
        switch (this.variant) {
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                return;
        }
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // All four branches are identical: after the null check, each passes the connection to
        // Room's DBUtil.dropFtsSyncTriggers before migration starts. No table created in
        // createTables is declared as an FTS table.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(connection, "connection");
                androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(connection, "connection");
                androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
                return;
        }
    }

    @Override
    public final NamedFlag validateSchema(SQLiteConnection connection) {
        // Tables are checked one after another, and the method returns at the first mismatch, so a
        // variant's second table is read only when its first one matches. NamedFlag(true, null)
        // comes back only after both comparisons pass.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // LinkedHashMap keeps columns in the order they are put, keyed by column name;
                // putting the same name twice would replace the earlier entry rather than add a
                // column.
                Map _columnsActivity = new LinkedHashMap();
                // These entries mirror the case 0 DDL in createTables: the first TableColumn
                // argument is 1 only for the primary key id and 0 elsewhere, the type string
                // repeats the SQL type, and the last flag is true for each NOT NULL column and
                // false for the nullable TEXT ones.
                _columnsActivity.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
                _columnsActivity.put("categoryId", new TableColumn(0, 1, "categoryId", "INTEGER", null, true));
                _columnsActivity.put("name", new TableColumn(0, 1, "name", "TEXT", null, false));
                _columnsActivity.put("description", new TableColumn(0, 1, "description", "TEXT", null, false));
                _columnsActivity.put("position", new TableColumn(0, 1, "position", "INTEGER", null, true));
                _columnsActivity.put("photo", new TableColumn(0, 1, "photo", "TEXT", null, false));
                _columnsActivity.put("video", new TableColumn(0, 1, "video", "TEXT", null, false));
                _columnsActivity.put("start", new TableColumn(0, 1, "start", "INTEGER", null, true));
                _columnsActivity.put("end", new TableColumn(0, 1, "end", "INTEGER", null, true));
                _columnsActivity.put("canRegister", new TableColumn(0, 1, "canRegister", "INTEGER", null, true));
                _columnsActivity.put("amountLimit", new TableColumn(0, 1, "amountLimit", "INTEGER", null, true));
                _columnsActivity.put("usedCounter", new TableColumn(0, 1, "usedCounter", "INTEGER", null, true));
                _columnsActivity.put("registered", new TableColumn(0, 1, "registered", "INTEGER", null, true));
                _columnsActivity.put("hideDates", new TableColumn(0, 1, "hideDates", "INTEGER", null, true));
                _columnsActivity.put("users", new TableColumn(0, 1, "users", "TEXT", null, false));
                // Both sets stay empty, so the expected Activity layout declares no foreign keys
                // and no indices.
                Set _foreignKeysActivity = new LinkedHashSet();
                Set _indicesActivity = new LinkedHashSet();
                TableInfo _infoActivity = new TableInfo("Activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
                // Reads the layout actually stored in the file under this table name, through the
                // same open connection.
                TableInfo _existingActivity = ListUtils.readTableInfo(connection, "Activity");
                // When equals returns false, the method returns at once; the message holds the
                // table name, the expected layout after "Expected:" and the read layout after
                // "Found:", both joined in by string concatenation. ActivityCategory is then never
                // read.
                if (!_infoActivity.equals(_existingActivity)) {
                    return new NamedFlag(false, "Activity(pl.elnobex.mkonferencja.model.Activity).\n Expected:\n" + _infoActivity + "\n Found:\n" + _existingActivity);
                }
                // Checked only after Activity matched; its seven columns follow the same order as
                // its CREATE statement in case 0.
                Map _columnsActivityCategory = new LinkedHashMap();
                _columnsActivityCategory.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
                _columnsActivityCategory.put("name", new TableColumn(0, 1, "name", "TEXT", null, false));
                _columnsActivityCategory.put("position", new TableColumn(0, 1, "position", "INTEGER", null, true));
                _columnsActivityCategory.put("photo", new TableColumn(0, 1, "photo", "TEXT", null, false));
                _columnsActivityCategory.put("showParticipants", new TableColumn(0, 1, "showParticipants", "INTEGER", null, true));
                _columnsActivityCategory.put("canCancel", new TableColumn(0, 1, "canCancel", "INTEGER", null, true));
                _columnsActivityCategory.put("canCancelUntil", new TableColumn(0, 1, "canCancelUntil", "INTEGER", null, true));
                Set _foreignKeysActivityCategory = new LinkedHashSet();
                Set _indicesActivityCategory = new LinkedHashSet();
                TableInfo _infoActivityCategory = new TableInfo("ActivityCategory", _columnsActivityCategory, _foreignKeysActivityCategory, _indicesActivityCategory);
                TableInfo _existingActivityCategory = ListUtils.readTableInfo(connection, "ActivityCategory");
                if (!_infoActivityCategory.equals(_existingActivityCategory)) {
                    return new NamedFlag(false, "ActivityCategory(pl.elnobex.mkonferencja.model.ActivityCategory).\n Expected:\n" + _infoActivityCategory + "\n Found:\n" + _existingActivityCategory);
                }
                // Reached only when both Activity and ActivityCategory compared equal; a passing
                // result carries a null message.
                return new NamedFlag(true, null);
            case 1:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Session's id still gets 1 and true even though its DDL adds AUTOINCREMENT; that
                // keyword has no counterpart among the TableColumn arguments.
                Map _columnsSession = new LinkedHashMap();
                _columnsSession.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
                _columnsSession.put("start", new TableColumn(0, 1, "start", "INTEGER", null, true));
                _columnsSession.put("end", new TableColumn(0, 1, "end", "INTEGER", null, true));
                _columnsSession.put("conferenceGroup", new TableColumn(0, 1, "conferenceGroup", "TEXT", null, false));
                _columnsSession.put("conference", new TableColumn(0, 1, "conference", "TEXT", null, false));
                _columnsSession.put("deviceCode", new TableColumn(0, 1, "deviceCode", "TEXT", null, false));
                _columnsSession.put("systemVersion", new TableColumn(0, 1, "systemVersion", "TEXT", null, false));
                _columnsSession.put("appVersion", new TableColumn(0, 1, "appVersion", "TEXT", null, false));
                _columnsSession.put("deviceType", new TableColumn(0, 1, "deviceType", "INTEGER", null, true));
                _columnsSession.put("ended", new TableColumn(0, 1, "ended", "INTEGER", null, true));
                _columnsSession.put("sent", new TableColumn(0, 1, "sent", "INTEGER", null, true));
                Set _foreignKeysSession = new LinkedHashSet();
                Set _indicesSession = new LinkedHashSet();
                TableInfo _infoSession = new TableInfo("Session", _columnsSession, _foreignKeysSession, _indicesSession);
                TableInfo _existingSession = ListUtils.readTableInfo(connection, "Session");
                if (!_infoSession.equals(_existingSession)) {
                    // Same failure shape as the other variants: table name, expected layout, then
                    // the layout read from the file.
                    return new NamedFlag(false, "Session(pl.elnobex.mkonferencja.manager.log.Session).\n Expected:\n" + _infoSession + "\n Found:\n" + _existingSession);
                }
                // Event is read only after Session matched; its thirteen entries follow the column
                // order of its CREATE statement in case 1.
                Map _columnsEvent = new LinkedHashMap();
                _columnsEvent.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
                _columnsEvent.put("sessionId", new TableColumn(0, 1, "sessionId", "INTEGER", null, true));
                _columnsEvent.put("createdAt", new TableColumn(0, 1, "createdAt", "INTEGER", null, true));
                _columnsEvent.put("module", new TableColumn(0, 1, "module", "INTEGER", null, true));
                _columnsEvent.put("eventType", new TableColumn(0, 1, "eventType", "INTEGER", null, true));
                _columnsEvent.put("eventDetail", new TableColumn(0, 1, "eventDetail", "INTEGER", null, true));
                _columnsEvent.put("eventId", new TableColumn(0, 1, "eventId", "INTEGER", null, true));
                _columnsEvent.put("conferenceGroup", new TableColumn(0, 1, "conferenceGroup", "TEXT", null, false));
                _columnsEvent.put("conference", new TableColumn(0, 1, "conference", "TEXT", null, false));
                _columnsEvent.put("deviceCode", new TableColumn(0, 1, "deviceCode", "TEXT", null, false));
                _columnsEvent.put("systemVersion", new TableColumn(0, 1, "systemVersion", "TEXT", null, false));
                _columnsEvent.put("appVersion", new TableColumn(0, 1, "appVersion", "TEXT", null, false));
                _columnsEvent.put("deviceType", new TableColumn(0, 1, "deviceType", "INTEGER", null, true));
                Set _foreignKeysEvent = new LinkedHashSet();
                Set _indicesEvent = new LinkedHashSet();
                TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
                TableInfo _existingEvent = ListUtils.readTableInfo(connection, "Event");
                if (!_infoEvent.equals(_existingEvent)) {
                    return new NamedFlag(false, "Event(pl.elnobex.mkonferencja.manager.log.Event).\n Expected:\n" + _infoEvent + "\n Found:\n" + _existingEvent);
                }
                // Both log tables matched, so validation passes with no message.
                return new NamedFlag(true, null);
            case 2:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Product has 26 expected columns, the same count and order as its CREATE
                // statement in case 2; a column added to one must also be added to the other.
                Map _columnsProduct = new LinkedHashMap();
                _columnsProduct.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
                _columnsProduct.put("categoryId", new TableColumn(0, 1, "categoryId", "INTEGER", null, true));
                _columnsProduct.put("name", new TableColumn(0, 1, "name", "TEXT", null, false));
                _columnsProduct.put("description", new TableColumn(0, 1, "description", "TEXT", null, false));
                _columnsProduct.put("position", new TableColumn(0, 1, "position", "INTEGER", null, true));
                _columnsProduct.put("photo", new TableColumn(0, 1, "photo", "TEXT", null, false));
                _columnsProduct.put("video", new TableColumn(0, 1, "video", "TEXT", null, false));
                _columnsProduct.put("currency", new TableColumn(0, 1, "currency", "TEXT", null, false));
                _columnsProduct.put("attributes", new TableColumn(0, 1, "attributes", "TEXT", null, false));
                // price is the first REAL entry; its true flag matches REAL NOT NULL in the DDL,
                // and the same holds for the four other REAL entries below.
                _columnsProduct.put("price", new TableColumn(0, 1, "price", "REAL", null, true));
                _columnsProduct.put("start", new TableColumn(0, 1, "start", "INTEGER", null, true));
                _columnsProduct.put("end", new TableColumn(0, 1, "end", "INTEGER", null, true));
                _columnsProduct.put("canRegister", new TableColumn(0, 1, "canRegister", "INTEGER", null, true));
                _columnsProduct.put("amountLimit", new TableColumn(0, 1, "amountLimit", "INTEGER", null, true));
                _columnsProduct.put("usedCounter", new TableColumn(0, 1, "usedCounter", "INTEGER", null, true));
                _columnsProduct.put("registered", new TableColumn(0, 1, "registered", "INTEGER", null, true));
                _columnsProduct.put("attrId", new TableColumn(0, 1, "attrId", "INTEGER", null, true));
                _columnsProduct.put("auctionable", new TableColumn(0, 1, "auctionable", "INTEGER", null, true));
                _columnsProduct.put("auctionStartsAt", new TableColumn(0, 1, "auctionStartsAt", "INTEGER", null, true));
                _columnsProduct.put("auctionEndsAt", new TableColumn(0, 1, "auctionEndsAt", "INTEGER", null, true));
                _columnsProduct.put("auctionStartingPrice", new TableColumn(0, 1, "auctionStartingPrice", "REAL", null, true));
                _columnsProduct.put("auctionStep", new TableColumn(0, 1, "auctionStep", "REAL", null, true));
                _columnsProduct.put("auctionFinished", new TableColumn(0, 1, "auctionFinished", "INTEGER", null, true));
                _columnsProduct.put("auctionCurrentBid", new TableColumn(0, 1, "auctionCurrentBid", "REAL", null, true));
                _columnsProduct.put("bid", new TableColumn(0, 1, "bid", "INTEGER", null, true));
                _columnsProduct.put("bidValue", new TableColumn(0, 1, "bidValue", "REAL", null, true));
                Set _foreignKeysProduct = new LinkedHashSet();
                Set _indicesProduct = new LinkedHashSet();
                TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
                TableInfo _existingProduct = ListUtils.readTableInfo(connection, "Product");
                if (!_infoProduct.equals(_existingProduct)) {
                    return new NamedFlag(false, "Product(pl.elnobex.mkonferencja.manager.product.Product).\n Expected:\n" + _infoProduct + "\n Found:\n" + _existingProduct);
                }
                // ProductCategory is read only when Product matched; its five entries match the
                // columns of its CREATE statement.
                Map _columnsProductCategory = new LinkedHashMap();
                _columnsProductCategory.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
                _columnsProductCategory.put("name", new TableColumn(0, 1, "name", "TEXT", null, false));
                _columnsProductCategory.put("position", new TableColumn(0, 1, "position", "INTEGER", null, true));
                _columnsProductCategory.put("photo", new TableColumn(0, 1, "photo", "TEXT", null, false));
                _columnsProductCategory.put("needsAddress", new TableColumn(0, 1, "needsAddress", "INTEGER", null, true));
                Set _foreignKeysProductCategory = new LinkedHashSet();
                Set _indicesProductCategory = new LinkedHashSet();
                TableInfo _infoProductCategory = new TableInfo("ProductCategory", _columnsProductCategory, _foreignKeysProductCategory, _indicesProductCategory);
                TableInfo _existingProductCategory = ListUtils.readTableInfo(connection, "ProductCategory");
                if (!_infoProductCategory.equals(_existingProductCategory)) {
                    return new NamedFlag(false, "ProductCategory(pl.elnobex.mkonferencja.manager.product.ProductCategory).\n Expected:\n" + _infoProductCategory + "\n Found:\n" + _existingProductCategory);
                }
                // Both product tables matched; a passing result with a null message.
                return new NamedFlag(true, null);
            default:
                // Default branch, reached by variant 3, checks WallMessage first and
                // WallMessageComment second, with the same early return as the other variants.
                Intrinsics.checkNotNullParameter(connection, "connection");
                Map _columnsWallMessage = new LinkedHashMap();
                // Only id is marked as primary key here, matching the single-column PRIMARY
                // KEY(`id`) of WallMessage.
                _columnsWallMessage.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
                _columnsWallMessage.put("text", new TableColumn(0, 1, "text", "TEXT", null, false));
                _columnsWallMessage.put("photo", new TableColumn(0, 1, "photo", "TEXT", null, false));
                _columnsWallMessage.put("video", new TableColumn(0, 1, "video", "TEXT", null, false));
                _columnsWallMessage.put("createdBy", new TableColumn(0, 1, "createdBy", "INTEGER", null, true));
                _columnsWallMessage.put("createdAt", new TableColumn(0, 1, "createdAt", "INTEGER", null, true));
                _columnsWallMessage.put("likesCount", new TableColumn(0, 1, "likesCount", "INTEGER", null, true));
                _columnsWallMessage.put("commentsCount", new TableColumn(0, 1, "commentsCount", "INTEGER", null, true));
                _columnsWallMessage.put("liked", new TableColumn(0, 1, "liked", "INTEGER", null, true));
                _columnsWallMessage.put("updatedAt", new TableColumn(0, 1, "updatedAt", "INTEGER", null, true));
                _columnsWallMessage.put("usersLiked", new TableColumn(0, 1, "usersLiked", "TEXT", null, false));
                _columnsWallMessage.put("entryStatus", new TableColumn(0, 1, "entryStatus", "INTEGER", null, true));
                Set _foreignKeysWallMessage = new LinkedHashSet();
                Set _indicesWallMessage = new LinkedHashSet();
                TableInfo _infoWallMessage = new TableInfo("WallMessage", _columnsWallMessage, _foreignKeysWallMessage, _indicesWallMessage);
                TableInfo _existingWallMessage = ListUtils.readTableInfo(connection, "WallMessage");
                if (!_infoWallMessage.equals(_existingWallMessage)) {
                    return new NamedFlag(false, "WallMessage(pl.elnobex.mkonferencja.model.WallMessage).\n Expected:\n" + _infoWallMessage + "\n Found:\n" + _existingWallMessage);
                }
                Map _columnsWallMessageComment = new LinkedHashMap();
                // WallMessageComment's expected layout differs from all other tables in having two
                // key entries.
                _columnsWallMessageComment.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
                // wallId gets 2 as its first argument, the only entry in the class with a value
                // other than 0 or 1; this lines up with its second place in PRIMARY KEY(`id`,
                // `wallId`).
                _columnsWallMessageComment.put("wallId", new TableColumn(2, 1, "wallId", "INTEGER", null, true));
                _columnsWallMessageComment.put("text", new TableColumn(0, 1, "text", "TEXT", null, false));
                _columnsWallMessageComment.put("createdBy", new TableColumn(0, 1, "createdBy", "INTEGER", null, true));
                _columnsWallMessageComment.put("updatedAt", new TableColumn(0, 1, "updatedAt", "INTEGER", null, true));
                Set _foreignKeysWallMessageComment = new LinkedHashSet();
                Set _indicesWallMessageComment = new LinkedHashSet();
                TableInfo _infoWallMessageComment = new TableInfo("WallMessageComment", _columnsWallMessageComment, _foreignKeysWallMessageComment, _indicesWallMessageComment);
                TableInfo _existingWallMessageComment = ListUtils.readTableInfo(connection, "WallMessageComment");
                // A mismatch here is reported only after WallMessage itself has already matched.
                if (!_infoWallMessageComment.equals(_existingWallMessageComment)) {
                    return new NamedFlag(false, "WallMessageComment(pl.elnobex.mkonferencja.model.WallMessageComment).\n Expected:\n" + _infoWallMessageComment + "\n Found:\n" + _existingWallMessageComment);
                }
                // Both wall tables matched, so validation passes with no message.
                return new NamedFlag(true, null);
        }
    }
}
