/*
 * Runs one of eight fixed read queries on a SQLite connection and maps the rows it gets into app
 * model objects. A QueryTask pairs a selector with one integer argument. b() switches on the
 * selector, casts its argument to a connection, and passes both to a static loader. Each loader
 * prepares its SQL, binds the integer as parameter 1, and reads column positions once before
 * walking the rows. It closes the statement in a finally block. Four loaders collect every
 * matching row into a list, and four keep at most the first row.
 */
package app.database;

import java.util.ArrayList;
import java.util.List;

import pl.elnobex.mkonferencja.model.FileInfo;
import app.model.WallComment;
import app.model.Activity2;
import app.shop.Product;
import app.shop.ProductCategory;

/**
 * Both fields are final, so the query chosen and its bound value are fixed when the task is built,
 * and each call to b() runs the same statement again.
 */
public final class QueryTask implements t9.c_2 {
    // Selects which query b() runs.
    public final int classId;
    // Row id or parent id bound to the query.
    public final int id;

    /**
     * Parameters come in (id, classId) order, the reverse of the field order. new QueryTask(42, 3)
     * loads the Product with id 42. new QueryTask(3, 42) falls to the default case and looks up
     * WallMessage 3 instead.
     */
    public QueryTask(int id, int classId) {
        this.classId = classId;
        // Neither value is range-checked here; classId is only interpreted by the switch in b(),
        // and id is bound as-is.
        this.id = id;
    }

    /**
     * obj must be an androidx.sqlite.SQLiteConnection, or the cast throws ClassCastException. List loaders return an empty
     * list when nothing matches, and single-row loaders return null.
     */
    @Override
    public final Object b(Object obj) {
        // Selectors 0 to 6 map to one loader each, and every loader gets the same id value, used
        // as a bound, a primary key or a parent key depending on the query.
        switch (this.classId) {
            case 0:
                return invoke$loadPendingSessions(this.id, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return invoke$loadCategoryById(this.id, (androidx.sqlite.SQLiteConnection) obj);
            case 2:
                return invoke$loadProductsByCategory(this.id, (androidx.sqlite.SQLiteConnection) obj);
            case 3:
                return invoke$loadProductById(this.id, (androidx.sqlite.SQLiteConnection) obj);
            case 4:
                return invoke$loadActivitiesByCategory(this.id, (androidx.sqlite.SQLiteConnection) obj);
            case 5:
                return invoke$loadActivityById(this.id, (androidx.sqlite.SQLiteConnection) obj);
            case 6:
                return invoke$loadWallComments(this.id, (androidx.sqlite.SQLiteConnection) obj);
            // Any selector outside 0 to 6, including negatives and 7 or more, reaches this branch,
            // so an unknown classId runs the WallMessage lookup instead of throwing.
            default:
                return invoke$loadWallMessageById(this.id, (androidx.sqlite.SQLiteConnection) obj);
        }
    }

    /**
     * Returns Session rows whose ended column is 0 and whose end value is strictly below the
     * bound. With _id 1000, a row with end 999 is returned and one with end 1000 is not.
     */
    private static final List invoke$loadPendingSessions(int _id, androidx.sqlite.SQLiteConnection _connection) {
        // end is quoted with backticks because END is an SQL keyword; ended is an ordinary
        // identifier and needs no quoting.
        androidx.sqlite.SQLiteStatement stmt = _connection.prepare("SELECT * FROM Session WHERE ended = 0 AND `end` < ?");
        try {
            // SQLite parameters are numbered from 1, and this statement has a single placeholder;
            // the int argument is widened to long for binding.
            stmt.bindLong(1, _id);
            // Each k result is computed once here, before any row is read, and the same values are
            // reused for every row in the loop below.
            int _columnIndexOfId = G0.d_2.k(stmt, "id");
            int _columnIndexOfStart = G0.d_2.k(stmt, "start");
            int _columnIndexOfEnd = G0.d_2.k(stmt, "end");
            int _columnIndexOfConferenceGroup = G0.d_2.k(stmt, "conferenceGroup");
            int _columnIndexOfConference = G0.d_2.k(stmt, "conference");
            int _columnIndexOfDeviceCode = G0.d_2.k(stmt, "deviceCode");
            int _columnIndexOfSystemVersion = G0.d_2.k(stmt, "systemVersion");
            int _columnIndexOfAppVersion = G0.d_2.k(stmt, "appVersion");
            int _columnIndexOfDeviceType = G0.d_2.k(stmt, "deviceType");
            int _columnIndexOfEnded = G0.d_2.k(stmt, "ended");
            int _columnIndexOfSent = G0.d_2.k(stmt, "sent");
            // The list starts empty, so a query with no matching rows returns an empty list rather
            // than null.
            List _result = new ArrayList();
            // step() advances one row per call and returns false after the last row, which ends
            // the loop.
            while (stmt.step()) {
                Session _item = new Session();
                // getLong results are narrowed to int, keeping only the low 32 bits: a stored
                // 4294967297 becomes 1.
                _item.id = (int) stmt.getLong(_columnIndexOfId);
                _item.start = (int) stmt.getLong(_columnIndexOfStart);
                _item.end = (int) stmt.getLong(_columnIndexOfEnd);
                // Text columns are checked with isNull first so that SQL NULL becomes Java null;
                // numeric columns are read without that check.
                _item.conferenceGroup = stmt.isNull(_columnIndexOfConferenceGroup) ? null : stmt.getText(_columnIndexOfConferenceGroup);
                _item.conference = stmt.isNull(_columnIndexOfConference) ? null : stmt.getText(_columnIndexOfConference);
                _item.deviceCode = stmt.isNull(_columnIndexOfDeviceCode) ? null : stmt.getText(_columnIndexOfDeviceCode);
                _item.systemVersion = stmt.isNull(_columnIndexOfSystemVersion) ? null : stmt.getText(_columnIndexOfSystemVersion);
                _item.appVersion = stmt.isNull(_columnIndexOfAppVersion) ? null : stmt.getText(_columnIndexOfAppVersion);
                _item.deviceType = (int) stmt.getLong(_columnIndexOfDeviceType);
                // Flags are stored as integers; any nonzero value, not only 1, reads as true.
                int it = (int) stmt.getLong(_columnIndexOfEnded);
                _item.ended = it != 0;
                int it2 = (int) stmt.getLong(_columnIndexOfSent);
                _item.sent = it2 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            stmt.close();
        }
    }

    /**
     * Looks up one ProductCategory by id and returns null when no row has that id.
     */
    private static final ProductCategory invoke$loadCategoryById(int _id, androidx.sqlite.SQLiteConnection _connection) {
        androidx.sqlite.SQLiteStatement stmt = _connection.prepare("SELECT * FROM ProductCategory WHERE id = ?");
        try {
            stmt.bindLong(1, _id);
            int _columnIndexOfId = G0.d_2.k(stmt, "id");
            int _columnIndexOfName = G0.d_2.k(stmt, "name");
            int _columnIndexOfPosition = G0.d_2.k(stmt, "position");
            int _columnIndexOfPhoto = G0.d_2.k(stmt, "photo");
            int _columnIndexOfNeedsAddress = G0.d_2.k(stmt, "needsAddress");
            // The result stays null unless step() finds a row; that is how a missing id becomes a
            // null result.
            ProductCategory productCategory = null;
            // if rather than while: only the first row is read, even if several rows were to
            // match.
            if (stmt.step()) {
                ProductCategory _result = new ProductCategory();
                _result.id = (int) stmt.getLong(_columnIndexOfId);
                _result.name = stmt.isNull(_columnIndexOfName) ? null : stmt.getText(_columnIndexOfName);
                _result.position = (int) stmt.getLong(_columnIndexOfPosition);
                _result.photo = stmt.isNull(_columnIndexOfPhoto) ? null : stmt.getText(_columnIndexOfPhoto);
                // needsAddress is kept as an int and is not turned into a boolean the way the
                // flags in other loaders are.
                _result.needsAddress = (int) stmt.getLong(_columnIndexOfNeedsAddress);
                productCategory = _result;
            }
            return productCategory;
        } finally {
            stmt.close();
        }
    }

    /**
     * Lists every Product in one category, sorted by position ascending. Rows with equal position
     * come back in an order the SQL does not fix.
     */
    private static final List invoke$loadProductsByCategory(int _id, androidx.sqlite.SQLiteConnection _connection) {
        androidx.sqlite.SQLiteStatement stmt = _connection.prepare("SELECT * FROM Product WHERE categoryId = ? ORDER BY position");
        try {
            stmt.bindLong(1, _id);
            int _columnIndexOfId = G0.d_2.k(stmt, "id");
            int _columnIndexOfCategoryId = G0.d_2.k(stmt, "categoryId");
            int _columnIndexOfName = G0.d_2.k(stmt, "name");
            int _columnIndexOfDescription = G0.d_2.k(stmt, "description");
            int _columnIndexOfPosition = G0.d_2.k(stmt, "position");
            int _columnIndexOfPhoto = G0.d_2.k(stmt, "photo");
            int _columnIndexOfVideo = G0.d_2.k(stmt, "video");
            int _columnIndexOfCurrency = G0.d_2.k(stmt, "currency");
            int _columnIndexOfAttributes = G0.d_2.k(stmt, "attributes");
            int _columnIndexOfPrice = G0.d_2.k(stmt, "price");
            int _columnIndexOfStart = G0.d_2.k(stmt, "start");
            int _columnIndexOfEnd = G0.d_2.k(stmt, "end");
            int _columnIndexOfCanRegister = G0.d_2.k(stmt, "canRegister");
            int _columnIndexOfAmountLimit = G0.d_2.k(stmt, "amountLimit");
            int _columnIndexOfUsedCounter = G0.d_2.k(stmt, "usedCounter");
            int _columnIndexOfRegistered = G0.d_2.k(stmt, "registered");
            int _columnIndexOfAttrId = G0.d_2.k(stmt, "attrId");
            int _columnIndexOfAuctionable = G0.d_2.k(stmt, "auctionable");
            int _columnIndexOfAuctionStartsAt = G0.d_2.k(stmt, "auctionStartsAt");
            int _columnIndexOfAuctionEndsAt = G0.d_2.k(stmt, "auctionEndsAt");
            int _columnIndexOfAuctionStartingPrice = G0.d_2.k(stmt, "auctionStartingPrice");
            int _columnIndexOfAuctionStep = G0.d_2.k(stmt, "auctionStep");
            int _columnIndexOfAuctionFinished = G0.d_2.k(stmt, "auctionFinished");
            int _columnIndexOfAuctionCurrentBid = G0.d_2.k(stmt, "auctionCurrentBid");
            int _columnIndexOfBid = G0.d_2.k(stmt, "bid");
            int _columnIndexOfBidValue = G0.d_2.k(stmt, "bidValue");
            // An empty category yields an empty list, not null.
            List _result = new ArrayList();
            while (stmt.step()) {
                Product _item = new Product();
                _item.id = (int) stmt.getLong(_columnIndexOfId);
                _item.categoryId = (int) stmt.getLong(_columnIndexOfCategoryId);
                _item.name = stmt.isNull(_columnIndexOfName) ? null : stmt.getText(_columnIndexOfName);
                _item.description = stmt.isNull(_columnIndexOfDescription) ? null : stmt.getText(_columnIndexOfDescription);
                _item.position = (int) stmt.getLong(_columnIndexOfPosition);
                _item.photo = stmt.isNull(_columnIndexOfPhoto) ? null : stmt.getText(_columnIndexOfPhoto);
                _item.video = stmt.isNull(_columnIndexOfVideo) ? null : stmt.getText(_columnIndexOfVideo);
                _item.currency = stmt.isNull(_columnIndexOfCurrency) ? null : stmt.getText(_columnIndexOfCurrency);
                _item.attributes = stmt.isNull(_columnIndexOfAttributes) ? null : stmt.getText(_columnIndexOfAttributes);
                // price is read as a double and narrowed to float, so it keeps about seven
                // significant digits, while the auction amounts and bidValue below stay double.
                _item.price = (float) stmt.getDouble(_columnIndexOfPrice);
                _item.start = (int) stmt.getLong(_columnIndexOfStart);
                _item.end = (int) stmt.getLong(_columnIndexOfEnd);
                // canRegister, auctionable and auctionFinished become booleans through the nonzero
                // test, but registered, bid and the counters remain plain ints.
                _item.canRegister = ((int) stmt.getLong(_columnIndexOfCanRegister)) != 0;
                _item.amountLimit = (int) stmt.getLong(_columnIndexOfAmountLimit);
                _item.usedCounter = (int) stmt.getLong(_columnIndexOfUsedCounter);
                _item.registered = (int) stmt.getLong(_columnIndexOfRegistered);
                _item.attrId = (int) stmt.getLong(_columnIndexOfAttrId);
                _item.auctionable = ((int) stmt.getLong(_columnIndexOfAuctionable)) != 0;
                _item.auctionStartsAt = (int) stmt.getLong(_columnIndexOfAuctionStartsAt);
                _item.auctionEndsAt = (int) stmt.getLong(_columnIndexOfAuctionEndsAt);
                _item.auctionStartingPrice = stmt.getDouble(_columnIndexOfAuctionStartingPrice);
                _item.auctionStep = stmt.getDouble(_columnIndexOfAuctionStep);
                _item.auctionFinished = ((int) stmt.getLong(_columnIndexOfAuctionFinished)) != 0;
                _item.auctionCurrentBid = stmt.getDouble(_columnIndexOfAuctionCurrentBid);
                _item.bid = (int) stmt.getLong(_columnIndexOfBid);
                _item.bidValue = stmt.getDouble(_columnIndexOfBidValue);
                _result.add(_item);
            }
            return _result;
        } finally {
            stmt.close();
        }
    }

    /**
     * Same column mapping as the category list, applied to a single Product by id; a column added
     * to Product needs the same change in both loaders.
     */
    private static final Product invoke$loadProductById(int _id, androidx.sqlite.SQLiteConnection _connection) {
        androidx.sqlite.SQLiteStatement stmt = _connection.prepare("SELECT * FROM Product WHERE id = ?");
        try {
            stmt.bindLong(1, _id);
            int _columnIndexOfId = G0.d_2.k(stmt, "id");
            int _columnIndexOfCategoryId = G0.d_2.k(stmt, "categoryId");
            int _columnIndexOfName = G0.d_2.k(stmt, "name");
            int _columnIndexOfDescription = G0.d_2.k(stmt, "description");
            int _columnIndexOfPosition = G0.d_2.k(stmt, "position");
            int _columnIndexOfPhoto = G0.d_2.k(stmt, "photo");
            int _columnIndexOfVideo = G0.d_2.k(stmt, "video");
            int _columnIndexOfCurrency = G0.d_2.k(stmt, "currency");
            int _columnIndexOfAttributes = G0.d_2.k(stmt, "attributes");
            int _columnIndexOfPrice = G0.d_2.k(stmt, "price");
            int _columnIndexOfStart = G0.d_2.k(stmt, "start");
            int _columnIndexOfEnd = G0.d_2.k(stmt, "end");
            int _columnIndexOfCanRegister = G0.d_2.k(stmt, "canRegister");
            int _columnIndexOfAmountLimit = G0.d_2.k(stmt, "amountLimit");
            int _columnIndexOfUsedCounter = G0.d_2.k(stmt, "usedCounter");
            int _columnIndexOfRegistered = G0.d_2.k(stmt, "registered");
            int _columnIndexOfAttrId = G0.d_2.k(stmt, "attrId");
            int _columnIndexOfAuctionable = G0.d_2.k(stmt, "auctionable");
            int _columnIndexOfAuctionStartsAt = G0.d_2.k(stmt, "auctionStartsAt");
            int _columnIndexOfAuctionEndsAt = G0.d_2.k(stmt, "auctionEndsAt");
            int _columnIndexOfAuctionStartingPrice = G0.d_2.k(stmt, "auctionStartingPrice");
            int _columnIndexOfAuctionStep = G0.d_2.k(stmt, "auctionStep");
            int _columnIndexOfAuctionFinished = G0.d_2.k(stmt, "auctionFinished");
            int _columnIndexOfAuctionCurrentBid = G0.d_2.k(stmt, "auctionCurrentBid");
            int _columnIndexOfBid = G0.d_2.k(stmt, "bid");
            int _columnIndexOfBidValue = G0.d_2.k(stmt, "bidValue");
            // Stays null until a row is found, and is returned as-is when the id has no match.
            Product product = null;
            if (stmt.step()) {
                Product _result = new Product();
                _result.id = (int) stmt.getLong(_columnIndexOfId);
                _result.categoryId = (int) stmt.getLong(_columnIndexOfCategoryId);
                _result.name = stmt.isNull(_columnIndexOfName) ? null : stmt.getText(_columnIndexOfName);
                _result.description = stmt.isNull(_columnIndexOfDescription) ? null : stmt.getText(_columnIndexOfDescription);
                _result.position = (int) stmt.getLong(_columnIndexOfPosition);
                _result.photo = stmt.isNull(_columnIndexOfPhoto) ? null : stmt.getText(_columnIndexOfPhoto);
                _result.video = stmt.isNull(_columnIndexOfVideo) ? null : stmt.getText(_columnIndexOfVideo);
                _result.currency = stmt.isNull(_columnIndexOfCurrency) ? null : stmt.getText(_columnIndexOfCurrency);
                _result.attributes = stmt.isNull(_columnIndexOfAttributes) ? null : stmt.getText(_columnIndexOfAttributes);
                _result.price = (float) stmt.getDouble(_columnIndexOfPrice);
                _result.start = (int) stmt.getLong(_columnIndexOfStart);
                _result.end = (int) stmt.getLong(_columnIndexOfEnd);
                _result.canRegister = ((int) stmt.getLong(_columnIndexOfCanRegister)) != 0;
                _result.amountLimit = (int) stmt.getLong(_columnIndexOfAmountLimit);
                _result.usedCounter = (int) stmt.getLong(_columnIndexOfUsedCounter);
                _result.registered = (int) stmt.getLong(_columnIndexOfRegistered);
                _result.attrId = (int) stmt.getLong(_columnIndexOfAttrId);
                _result.auctionable = ((int) stmt.getLong(_columnIndexOfAuctionable)) != 0;
                _result.auctionStartsAt = (int) stmt.getLong(_columnIndexOfAuctionStartsAt);
                _result.auctionEndsAt = (int) stmt.getLong(_columnIndexOfAuctionEndsAt);
                _result.auctionStartingPrice = stmt.getDouble(_columnIndexOfAuctionStartingPrice);
                _result.auctionStep = stmt.getDouble(_columnIndexOfAuctionStep);
                _result.auctionFinished = ((int) stmt.getLong(_columnIndexOfAuctionFinished)) != 0;
                _result.auctionCurrentBid = stmt.getDouble(_columnIndexOfAuctionCurrentBid);
                _result.bid = (int) stmt.getLong(_columnIndexOfBid);
                _result.bidValue = stmt.getDouble(_columnIndexOfBidValue);
                product = _result;
            }
            return product;
        } finally {
            stmt.close();
        }
    }

    /**
     * Activities in a category, ordered by start first and position second. With starts 100, 100
     * and 50 and positions 2, 1 and 5, the order is the start-50 row, then position 1, then
     * position 2.
     */
    private static final List invoke$loadActivitiesByCategory(int _id, androidx.sqlite.SQLiteConnection _connection) {
        androidx.sqlite.SQLiteStatement stmt = _connection.prepare("SELECT * FROM Activity WHERE categoryId = ? ORDER BY start, position");
        try {
            stmt.bindLong(1, _id);
            int _columnIndexOfId = G0.d_2.k(stmt, "id");
            int _columnIndexOfCategoryId = G0.d_2.k(stmt, "categoryId");
            int _columnIndexOfName = G0.d_2.k(stmt, "name");
            int _columnIndexOfDescription = G0.d_2.k(stmt, "description");
            int _columnIndexOfPosition = G0.d_2.k(stmt, "position");
            int _columnIndexOfPhoto = G0.d_2.k(stmt, "photo");
            int _columnIndexOfVideo = G0.d_2.k(stmt, "video");
            int _columnIndexOfStart = G0.d_2.k(stmt, "start");
            int _columnIndexOfEnd = G0.d_2.k(stmt, "end");
            int _columnIndexOfCanRegister = G0.d_2.k(stmt, "canRegister");
            int _columnIndexOfAmountLimit = G0.d_2.k(stmt, "amountLimit");
            int _columnIndexOfUsedCounter = G0.d_2.k(stmt, "usedCounter");
            int _columnIndexOfRegistered = G0.d_2.k(stmt, "registered");
            int _columnIndexOfHideDates = G0.d_2.k(stmt, "hideDates");
            int _columnIndexOfUsers = G0.d_2.k(stmt, "users");
            List _result = new ArrayList();
            while (stmt.step()) {
                // Rows from the Activity table are mapped into Activity2 objects.
                Activity2 _item = new Activity2();
                _item.id = (int) stmt.getLong(_columnIndexOfId);
                _item.categoryId = (int) stmt.getLong(_columnIndexOfCategoryId);
                _item.name = stmt.isNull(_columnIndexOfName) ? null : stmt.getText(_columnIndexOfName);
                _item.description = stmt.isNull(_columnIndexOfDescription) ? null : stmt.getText(_columnIndexOfDescription);
                _item.position = (int) stmt.getLong(_columnIndexOfPosition);
                _item.photo = stmt.isNull(_columnIndexOfPhoto) ? null : stmt.getText(_columnIndexOfPhoto);
                _item.video = stmt.isNull(_columnIndexOfVideo) ? null : stmt.getText(_columnIndexOfVideo);
                _item.start = (int) stmt.getLong(_columnIndexOfStart);
                _item.end = (int) stmt.getLong(_columnIndexOfEnd);
                _item.canRegister = ((int) stmt.getLong(_columnIndexOfCanRegister)) != 0;
                _item.amountLimit = (int) stmt.getLong(_columnIndexOfAmountLimit);
                _item.usedCounter = (int) stmt.getLong(_columnIndexOfUsedCounter);
                _item.registered = (int) stmt.getLong(_columnIndexOfRegistered);
                // hideDates is this entity's only flag converted with the nonzero test; users is
                // nullable text.
                _item.hideDates = ((int) stmt.getLong(_columnIndexOfHideDates)) != 0;
                _item.users = stmt.isNull(_columnIndexOfUsers) ? null : stmt.getText(_columnIndexOfUsers);
                _result.add(_item);
            }
            return _result;
        } finally {
            stmt.close();
        }
    }

    /**
     * Loads a single Activity by id, or null. The ORDER BY only matters if more than one row
     * shares the id; then the row with the earliest start, then the lowest position, is the one
     * kept.
     */
    private static final Activity2 invoke$loadActivityById(int _id, androidx.sqlite.SQLiteConnection _connection) {
        androidx.sqlite.SQLiteStatement stmt = _connection.prepare("SELECT * FROM Activity WHERE id = ? ORDER BY start, position");
        try {
            stmt.bindLong(1, _id);
            int _columnIndexOfId = G0.d_2.k(stmt, "id");
            int _columnIndexOfCategoryId = G0.d_2.k(stmt, "categoryId");
            int _columnIndexOfName = G0.d_2.k(stmt, "name");
            int _columnIndexOfDescription = G0.d_2.k(stmt, "description");
            int _columnIndexOfPosition = G0.d_2.k(stmt, "position");
            int _columnIndexOfPhoto = G0.d_2.k(stmt, "photo");
            int _columnIndexOfVideo = G0.d_2.k(stmt, "video");
            int _columnIndexOfStart = G0.d_2.k(stmt, "start");
            int _columnIndexOfEnd = G0.d_2.k(stmt, "end");
            int _columnIndexOfCanRegister = G0.d_2.k(stmt, "canRegister");
            int _columnIndexOfAmountLimit = G0.d_2.k(stmt, "amountLimit");
            int _columnIndexOfUsedCounter = G0.d_2.k(stmt, "usedCounter");
            int _columnIndexOfRegistered = G0.d_2.k(stmt, "registered");
            int _columnIndexOfHideDates = G0.d_2.k(stmt, "hideDates");
            int _columnIndexOfUsers = G0.d_2.k(stmt, "users");
            Activity2 activity2 = null;
            if (stmt.step()) {
                Activity2 _result = new Activity2();
                _result.id = (int) stmt.getLong(_columnIndexOfId);
                _result.categoryId = (int) stmt.getLong(_columnIndexOfCategoryId);
                _result.name = stmt.isNull(_columnIndexOfName) ? null : stmt.getText(_columnIndexOfName);
                _result.description = stmt.isNull(_columnIndexOfDescription) ? null : stmt.getText(_columnIndexOfDescription);
                _result.position = (int) stmt.getLong(_columnIndexOfPosition);
                _result.photo = stmt.isNull(_columnIndexOfPhoto) ? null : stmt.getText(_columnIndexOfPhoto);
                _result.video = stmt.isNull(_columnIndexOfVideo) ? null : stmt.getText(_columnIndexOfVideo);
                _result.start = (int) stmt.getLong(_columnIndexOfStart);
                _result.end = (int) stmt.getLong(_columnIndexOfEnd);
                _result.canRegister = ((int) stmt.getLong(_columnIndexOfCanRegister)) != 0;
                _result.amountLimit = (int) stmt.getLong(_columnIndexOfAmountLimit);
                _result.usedCounter = (int) stmt.getLong(_columnIndexOfUsedCounter);
                _result.registered = (int) stmt.getLong(_columnIndexOfRegistered);
                _result.hideDates = ((int) stmt.getLong(_columnIndexOfHideDates)) != 0;
                _result.users = stmt.isNull(_columnIndexOfUsers) ? null : stmt.getText(_columnIndexOfUsers);
                activity2 = _result;
            }
            return activity2;
        } finally {
            stmt.close();
        }
    }

    /**
     * All comments attached to one wall message. The query has no ORDER BY, so the order of the
     * list is whatever SQLite returns.
     */
    private static final List invoke$loadWallComments(int _id, androidx.sqlite.SQLiteConnection _connection) {
        // _id is matched against wallId, so here it is the parent message's id, not a comment id.
        androidx.sqlite.SQLiteStatement stmt = _connection.prepare("SELECT * FROM WallMessageComment WHERE wallId = ?");
        try {
            stmt.bindLong(1, _id);
            int _columnIndexOfId = G0.d_2.k(stmt, "id");
            int _columnIndexOfWallId = G0.d_2.k(stmt, "wallId");
            int _columnIndexOfText = G0.d_2.k(stmt, "text");
            int _columnIndexOfCreatedBy = G0.d_2.k(stmt, "createdBy");
            int _columnIndexOfUpdatedAt = G0.d_2.k(stmt, "updatedAt");
            List _result = new ArrayList();
            while (stmt.step()) {
                WallComment _item = new WallComment();
                _item.id = (int) stmt.getLong(_columnIndexOfId);
                _item.wallId = (int) stmt.getLong(_columnIndexOfWallId);
                _item.text = stmt.isNull(_columnIndexOfText) ? null : stmt.getText(_columnIndexOfText);
                _item.createdBy = (int) stmt.getLong(_columnIndexOfCreatedBy);
                // updatedAt is narrowed to int like the other numeric columns in this file.
                _item.updatedAt = (int) stmt.getLong(_columnIndexOfUpdatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            stmt.close();
        }
    }

    /**
     * Loads one row of the WallMessage table into a FileInfo object by id, or returns null when no
     * row matches.
     */
    private static final FileInfo invoke$loadWallMessageById(int _id, androidx.sqlite.SQLiteConnection _connection) {
        androidx.sqlite.SQLiteStatement stmt = _connection.prepare("SELECT * FROM WallMessage WHERE id = ?");
        try {
            stmt.bindLong(1, _id);
            int _columnIndexOfId = G0.d_2.k(stmt, "id");
            int _columnIndexOfText = G0.d_2.k(stmt, "text");
            int _columnIndexOfPhoto = G0.d_2.k(stmt, "photo");
            int _columnIndexOfVideo = G0.d_2.k(stmt, "video");
            int _columnIndexOfCreatedBy = G0.d_2.k(stmt, "createdBy");
            int _columnIndexOfCreatedAt = G0.d_2.k(stmt, "createdAt");
            int _columnIndexOfLikesCount = G0.d_2.k(stmt, "likesCount");
            int _columnIndexOfCommentsCount = G0.d_2.k(stmt, "commentsCount");
            int _columnIndexOfLiked = G0.d_2.k(stmt, "liked");
            int _columnIndexOfUpdatedAt = G0.d_2.k(stmt, "updatedAt");
            int _columnIndexOfUsersLiked = G0.d_2.k(stmt, "usersLiked");
            int _columnIndexOfEntryStatus = G0.d_2.k(stmt, "entryStatus");
            // Stays null unless step() finds a matching row.
            FileInfo fileInfo = null;
            if (stmt.step()) {
                FileInfo _result = new FileInfo();
                _result.id = (int) stmt.getLong(_columnIndexOfId);
                _result.text = stmt.isNull(_columnIndexOfText) ? null : stmt.getText(_columnIndexOfText);
                _result.photo = stmt.isNull(_columnIndexOfPhoto) ? null : stmt.getText(_columnIndexOfPhoto);
                _result.video = stmt.isNull(_columnIndexOfVideo) ? null : stmt.getText(_columnIndexOfVideo);
                _result.createdBy = (int) stmt.getLong(_columnIndexOfCreatedBy);
                _result.createdAt = (int) stmt.getLong(_columnIndexOfCreatedAt);
                _result.likesCount = (int) stmt.getLong(_columnIndexOfLikesCount);
                _result.commentsCount = (int) stmt.getLong(_columnIndexOfCommentsCount);
                // liked becomes true for any nonzero stored value. likesCount and commentsCount
                // are copied as stored and are not recounted from usersLiked or the comment table.
                _result.liked = ((int) stmt.getLong(_columnIndexOfLiked)) != 0;
                _result.updatedAt = (int) stmt.getLong(_columnIndexOfUpdatedAt);
                // usersLiked keeps SQL NULL as Java null, so callers of this loader must handle a
                // null value.
                _result.usersLiked = stmt.isNull(_columnIndexOfUsersLiked) ? null : stmt.getText(_columnIndexOfUsersLiked);
                _result.entryStatus = (int) stmt.getLong(_columnIndexOfEntryStatus);
                fileInfo = _result;
            }
            return fileInfo;
        } finally {
            stmt.close();
        }
    }
}
