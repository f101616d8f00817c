/*
 * Turns one argument into one result, with the branch fixed for each instance when it is built.
 * Branches 0, 3, 8 and 17 return something taken from the argument, and the rest of 0 to 20 check
 * the argument and return Kotlin's Unit. Branches 21 to 28, and every id without its own case,
 * prepare one SELECT on the given SQLite connection. They copy each result row into a new Event,
 * Session, ProductCategory, Product, ActivityCategory or Activity2 object and close the statement
 * on the way out. Nothing is cached between calls, and every failure leaves through one catch that
 * rethrows it as it is.
 */
package app.conference.query;

import app.model.Activity2;
import app.model.ActivityCategory;
import app.model.NamedElement;

import app.database.Event;
import app.database.Session;

import android.content.Intent;

import data.DataHolder;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Map;

import pl.elnobex.mkonferencja.activities.LockScreenActivity;
import pl.elnobex.mkonferencja.activities.ProfileActivity;
import pl.elnobex.mkonferencja.activities.SpeakerActivity;

import app.shop.Product;
import app.shop.ProductCategory;

import app.ui2.SpeakerCompanion;

import Z9.r_2;

// Several one-argument functions share this class; classId selects which body runs.
public final class ProductQueryFunction implements t9.c_2 {
    /**
     * Fixed for the life of the instance, so repeated calls to b always run the same branch.
     * Values 0 to 28 each have a case. Any other value, for example 29 or -1, falls to the default
     * branch and reads the whole Activity table.
     */
    public final int classId;

    /**
     * Accepts any int without checking it. An id the switch does not list is not rejected here;
     * each call routes it to the default query instead.
     */
    public ProductQueryFunction(int i) {
        this.classId = i;
    }

    /**
     * The runtime type of obj must match the branch chosen by classId. Branches 21 to 28 and the
     * default branch each expect an androidx.sqlite.SQLiteConnection connection and run one fixed query on it.
     */
    @Override
    public final Object b(final Object obj) {
        // The try covers the casts as well as the database work. A ClassCastException from passing
        // the wrong type for the chosen id therefore also leaves through the catch at the end.
        try {
            // Every case ends in a return, so no branch falls through into the next. An added case
            // must also return, or the next case's cast would run on the same argument.
            switch (this.classId) {
                case 0: {
                    // The argument must be a String. It goes through u9.h.e and then to L3.a_2.d,
                    // and whatever that returns is the result of this branch.
                    String str = (String) obj;
                    u9.h.e(str, "$this$DelegatingMutableSet");
                    return L3.a_2.d(str);
                }
                // Branches 1 and 2 only pass the string through the u9.h.e check and return Unit;
                // the string is not read further.
                case 1:
                    u9.h.e((String) obj, "it");
                    return Unit.INSTANCE;
                case 2:
                    u9.h.e((String) obj, "it");
                    return Unit.INSTANCE;
                case 3: {
                    // The argument must be a DataHolder. Its current value is returned as is, so
                    // the result's runtime type depends on what the holder contains.
                    DataHolder dataHolder = (DataHolder) obj;
                    u9.h.e(dataHolder, "it");
                    return dataHolder.getValue();
                }
                case 4: {
                    // The intent passes through the check unchanged; nothing is added to it, and
                    // Unit is returned whatever it carries.
                    Intent intent = (Intent) obj;
                    u9.h.e(intent, "$this$launchActivityWithClear");
                    return Unit.INSTANCE;
                }
                case 5: {
                    // As in branch 4, the intent is checked and left unchanged before Unit is
                    // returned.
                    Intent intent = (Intent) obj;
                    int profileFlag = ProfileActivity.DEFAULT_FLAG;
                    u9.h.e(intent, "$this$launchActivity");
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Same shape as branch 5, with SpeakerActivity's companion read into a local
                    // instead of the profile flag.
                    Intent intent = (Intent) obj;
                    SpeakerActivity.Companion speakerCompanion = SpeakerActivity.Companion;
                    u9.h.e(intent, "$this$launchActivity");
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Registers five named entries on the builder through V9.a_2.a, each paired
                    // with its own newly created Y9.k_2 wrapper.
                    kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder serialDescriptorBuilder = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) obj;
                    u9.h.e(serialDescriptorBuilder, "$this$buildSerialDescriptor");
                    // The five calls run in the order shown. Moving one changes the order in which
                    // the builder receives the names.
                    V9.a_2.a(serialDescriptorBuilder, "JsonPrimitive", new Y9.k_2(new D2.f_2(15)));
                    V9.a_2.a(serialDescriptorBuilder, "JsonNull", new Y9.k_2(new D2.f_2(16)));
                    V9.a_2.a(serialDescriptorBuilder, "JsonLiteral", new Y9.k_2(new D2.f_2(17)));
                    V9.a_2.a(serialDescriptorBuilder, "JsonObject", new Y9.k_2(new D2.f_2(18)));
                    V9.a_2.a(serialDescriptorBuilder, "JsonArray", new Y9.k_2(new D2.f_2(19)));
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Formats one map entry as key, colon, value. The key must be a String and the
                    // value a JsonElement, or the casts below fail.
                    Map.Entry entry = (Map.Entry) obj;
                    u9.h.e(entry, "<destruct>");
                    String key = (String) entry.getKey();
                    kotlinx.serialization.json.JsonElement value = (kotlinx.serialization.json.JsonElement) entry.getValue();
                    StringBuilder sb = new StringBuilder();
                    // r_2.a writes the key into the builder first, so the colon always follows
                    // whatever it writes. The value is then appended through its toString, and a
                    // null value appends the text null.
                    r_2.a(sb, key);
                    sb.append(':');
                    sb.append(value);
                    return sb.toString();
                }
                case 9: {
                    // With unknown keys ignored, decoding through the resulting Json configuration
                    // skips input properties the target class does not declare instead of failing.
                    kotlinx.serialization.json.JsonBuilder jsonBuilder = (kotlinx.serialization.json.JsonBuilder) obj;
                    u9.h.e(jsonBuilder, "$this$Json");
                    jsonBuilder.setIgnoreUnknownKeys(true);
                    return Unit.INSTANCE;
                }
                // Unboxing makes the argument a required non-null Integer. A null throws
                // NullPointerException and any other type throws ClassCastException; otherwise the
                // number goes no further and Unit is returned.
                case 10:
                    ((Integer) obj).intValue();
                    return Unit.INSTANCE;
                // Like branches 1 and 2, branches 11 and 12 only run the check on the string and
                // return Unit.
                case 11:
                    u9.h.e((String) obj, "it");
                    return Unit.INSTANCE;
                case 12:
                    u9.h.e((String) obj, "it");
                    return Unit.INSTANCE;
                // Branches 13 to 16 and 18 behave alike: they check the intent, leave it unchanged
                // and return Unit.
                case 13:
                    u9.h.e((Intent) obj, "$this$launchActivity");
                    return Unit.INSTANCE;
                case 14:
                    u9.h.e((Intent) obj, "$this$launchActivity");
                    return Unit.INSTANCE;
                case 15:
                    u9.h.e((Intent) obj, "$this$launchActivity");
                    return Unit.INSTANCE;
                case 16:
                    u9.h.e((Intent) obj, "$this$launchActivity");
                    return Unit.INSTANCE;
                case 17: {
                    // Reads the public name field directly, with no getter. u9.h.d receives it
                    // with the label name before it is returned, so the result is the field's own
                    // String reference.
                    String name = ((NamedElement) obj).name;
                    u9.h.d(name, "name");
                    return name;
                }
                case 18:
                    u9.h.e((Intent) obj, "$this$launchActivity");
                    return Unit.INSTANCE;
                case 19: {
                    // Same configuration as branch 9; either id gives the same effect on the
                    // builder.
                    kotlinx.serialization.json.JsonBuilder jsonBuilder = (kotlinx.serialization.json.JsonBuilder) obj;
                    u9.h.e(jsonBuilder, "$this$Json");
                    jsonBuilder.setIgnoreUnknownKeys(true);
                    return Unit.INSTANCE;
                }
                // Like branch 10, but for Boolean. A null or non-Boolean argument fails during
                // unboxing or the cast before Unit is returned.
                case 20:
                    ((Boolean) obj).booleanValue();
                    return Unit.INSTANCE;
                case 21: {
                    // Reads every row of the Event table. The query has no ORDER BY, so the list
                    // order is whatever SQLite returns and callers should not rely on it.
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                    u9.h.e(connection, "_connection");
                    // prepare runs outside the try, so if it throws there is no statement to
                    // close. Once it succeeds, the finally below closes it on every path.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM Event");
                    try {
                        // Column indices are looked up by name once, before the loop, and reused
                        // for every row. They need the prepared statement, so they must come after
                        // prepare.
                        int idColumn = G0.d_2.k(statement, "id");
                        int sessionIdColumn = G0.d_2.k(statement, "sessionId");
                        int createdAtColumn = G0.d_2.k(statement, "createdAt");
                        int moduleColumn = G0.d_2.k(statement, "module");
                        int eventTypeColumn = G0.d_2.k(statement, "eventType");
                        int eventDetailColumn = G0.d_2.k(statement, "eventDetail");
                        int eventIdColumn = G0.d_2.k(statement, "eventId");
                        int conferenceGroupColumn = G0.d_2.k(statement, "conferenceGroup");
                        int conferenceColumn = G0.d_2.k(statement, "conference");
                        int deviceCodeColumn = G0.d_2.k(statement, "deviceCode");
                        int systemVersionColumn = G0.d_2.k(statement, "systemVersion");
                        int appVersionColumn = G0.d_2.k(statement, "appVersion");
                        int deviceTypeColumn = G0.d_2.k(statement, "deviceType");
                        // An empty table gives an empty list rather than null.
                        ArrayList arrayList = new ArrayList();
                        // step moves to the next row and returns false once the rows run out,
                        // which ends the loop.
                        while (statement.step()) {
                            Event event = new Event();
                            // Each integer column is read as a long and narrowed to int, which
                            // keeps only the low 32 bits. A stored 4294967297 becomes 1, and
                            // 2147483648 becomes -2147483648.
                            event.id = (int) statement.getLong(idColumn);
                            event.sessionId = (int) statement.getLong(sessionIdColumn);
                            event.createdAt = (int) statement.getLong(createdAtColumn);
                            event.module = (int) statement.getLong(moduleColumn);
                            event.eventType = (int) statement.getLong(eventTypeColumn);
                            event.eventDetail = (int) statement.getLong(eventDetailColumn);
                            event.eventId = (int) statement.getLong(eventIdColumn);
                            // Text columns are tested with isNull before getText, so an SQL NULL
                            // becomes a Java null field instead of being read as text.
                            if (statement.isNull(conferenceGroupColumn)) {
                                event.conferenceGroup = null;
                            } else {
                                event.conferenceGroup = statement.getText(conferenceGroupColumn);
                            }
                            if (statement.isNull(conferenceColumn)) {
                                event.conference = null;
                            } else {
                                event.conference = statement.getText(conferenceColumn);
                            }
                            if (statement.isNull(deviceCodeColumn)) {
                                event.deviceCode = null;
                            } else {
                                event.deviceCode = statement.getText(deviceCodeColumn);
                            }
                            if (statement.isNull(systemVersionColumn)) {
                                event.systemVersion = null;
                            } else {
                                event.systemVersion = statement.getText(systemVersionColumn);
                            }
                            if (statement.isNull(appVersionColumn)) {
                                event.appVersion = null;
                            } else {
                                event.appVersion = statement.getText(appVersionColumn);
                            }
                            event.deviceType = (int) statement.getLong(deviceTypeColumn);
                            arrayList.add(event);
                        }
                        return arrayList;
                    } finally {
                        // Closing in finally releases the statement whether the loop finished or a
                        // read threw partway through the rows.
                        statement.close();
                    }
                }
                case 22: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                    u9.h.e(connection, "_connection");
                    // Picks the session with the greatest start value. If several rows share that
                    // start, the query does not fix which one comes back.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM Session ORDER BY start DESC LIMIT 1");
                    try {
                        // Same column set as the Event query minus the event fields, plus start,
                        // end, ended and sent. The indices are resolved once even though at most
                        // one row is read.
                        int idColumn = G0.d_2.k(statement, "id");
                        int startColumn = G0.d_2.k(statement, "start");
                        int endColumn = G0.d_2.k(statement, "end");
                        int conferenceGroupColumn = G0.d_2.k(statement, "conferenceGroup");
                        int conferenceColumn = G0.d_2.k(statement, "conference");
                        int deviceCodeColumn = G0.d_2.k(statement, "deviceCode");
                        int systemVersionColumn = G0.d_2.k(statement, "systemVersion");
                        int appVersionColumn = G0.d_2.k(statement, "appVersion");
                        int deviceTypeColumn = G0.d_2.k(statement, "deviceType");
                        int endedColumn = G0.d_2.k(statement, "ended");
                        int sentColumn = G0.d_2.k(statement, "sent");
                        // Stays null unless step finds a row, so an empty Session table makes this
                        // branch return null and callers must handle that.
                        Session _result = null;
                        // if rather than while, since LIMIT 1 gives at most one row and one step
                        // is enough.
                        if (statement.step()) {
                            Session session = new Session();
                            session.id = (int) statement.getLong(idColumn);
                            session.start = (int) statement.getLong(startColumn);
                            session.end = (int) statement.getLong(endColumn);
                            if (statement.isNull(conferenceGroupColumn)) {
                                session.conferenceGroup = null;
                            } else {
                                session.conferenceGroup = statement.getText(conferenceGroupColumn);
                            }
                            if (statement.isNull(conferenceColumn)) {
                                session.conference = null;
                            } else {
                                session.conference = statement.getText(conferenceColumn);
                            }
                            if (statement.isNull(deviceCodeColumn)) {
                                session.deviceCode = null;
                            } else {
                                session.deviceCode = statement.getText(deviceCodeColumn);
                            }
                            if (statement.isNull(systemVersionColumn)) {
                                session.systemVersion = null;
                            } else {
                                session.systemVersion = statement.getText(systemVersionColumn);
                            }
                            if (statement.isNull(appVersionColumn)) {
                                session.appVersion = null;
                            } else {
                                session.appVersion = statement.getText(appVersionColumn);
                            }
                            session.deviceType = (int) statement.getLong(deviceTypeColumn);
                            // Flags are stored as integers, and any non-zero value maps to true: 2
                            // gives true, 0 gives false. The int narrowing runs first, so a stored
                            // 4294967296 narrows to 0 and maps to false.
                            session.ended = ((int) statement.getLong(endedColumn)) != 0;
                            session.sent = ((int) statement.getLong(sentColumn)) != 0;
                            _result = session;
                        }
                        return _result;
                    } finally {
                        statement.close();
                    }
                }
                case 23: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                    u9.h.e(connection, "_connection");
                    // Only rows whose ended column equals exactly 1 are selected, while the
                    // mapping below treats any non-zero as true. A row storing 2 is not returned
                    // by this query.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM Session WHERE ended = 1");
                    try {
                        int idColumn = G0.d_2.k(statement, "id");
                        int startColumn = G0.d_2.k(statement, "start");
                        int endColumn = G0.d_2.k(statement, "end");
                        int conferenceGroupColumn = G0.d_2.k(statement, "conferenceGroup");
                        int conferenceColumn = G0.d_2.k(statement, "conference");
                        int deviceCodeColumn = G0.d_2.k(statement, "deviceCode");
                        int systemVersionColumn = G0.d_2.k(statement, "systemVersion");
                        int appVersionColumn = G0.d_2.k(statement, "appVersion");
                        int deviceTypeColumn = G0.d_2.k(statement, "deviceType");
                        int endedColumn = G0.d_2.k(statement, "ended");
                        int sentColumn = G0.d_2.k(statement, "sent");
                        // Unlike branch 22, this collects every matching row into a list, which is
                        // empty when none match.
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            Session session = new Session();
                            session.id = (int) statement.getLong(idColumn);
                            session.start = (int) statement.getLong(startColumn);
                            session.end = (int) statement.getLong(endColumn);
                            if (statement.isNull(conferenceGroupColumn)) {
                                session.conferenceGroup = null;
                            } else {
                                session.conferenceGroup = statement.getText(conferenceGroupColumn);
                            }
                            if (statement.isNull(conferenceColumn)) {
                                session.conference = null;
                            } else {
                                session.conference = statement.getText(conferenceColumn);
                            }
                            if (statement.isNull(deviceCodeColumn)) {
                                session.deviceCode = null;
                            } else {
                                session.deviceCode = statement.getText(deviceCodeColumn);
                            }
                            if (statement.isNull(systemVersionColumn)) {
                                session.systemVersion = null;
                            } else {
                                session.systemVersion = statement.getText(systemVersionColumn);
                            }
                            if (statement.isNull(appVersionColumn)) {
                                session.appVersion = null;
                            } else {
                                session.appVersion = statement.getText(appVersionColumn);
                            }
                            session.deviceType = (int) statement.getLong(deviceTypeColumn);
                            session.ended = ((int) statement.getLong(endedColumn)) != 0;
                            session.sent = ((int) statement.getLong(sentColumn)) != 0;
                            arrayList.add(session);
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 24: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                    u9.h.e(connection, "_connection");
                    // Categories come back sorted by position, ascending. Rows with equal position
                    // have no fixed order between them.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM ProductCategory ORDER BY position");
                    try {
                        int idColumn = G0.d_2.k(statement, "id");
                        int nameColumn = G0.d_2.k(statement, "name");
                        int positionColumn = G0.d_2.k(statement, "position");
                        int photoColumn = G0.d_2.k(statement, "photo");
                        int needsAddressColumn = G0.d_2.k(statement, "needsAddress");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            ProductCategory productCategory = new ProductCategory();
                            productCategory.id = (int) statement.getLong(idColumn);
                            if (statement.isNull(nameColumn)) {
                                productCategory.name = null;
                            } else {
                                productCategory.name = statement.getText(nameColumn);
                            }
                            productCategory.position = (int) statement.getLong(positionColumn);
                            if (statement.isNull(photoColumn)) {
                                productCategory.photo = null;
                            } else {
                                productCategory.photo = statement.getText(photoColumn);
                            }
                            // needsAddress is kept as a raw int rather than turned into a boolean
                            // with the non-zero test used for flag columns elsewhere.
                            productCategory.needsAddress = (int) statement.getLong(needsAddressColumn);
                            arrayList.add(productCategory);
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 25: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                    u9.h.e(connection, "_connection");
                    // Products are sorted by position only, across all categories. Callers that
                    // need them grouped by categoryId must do that themselves.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM Product ORDER BY position");
                    try {
                        int idColumn = G0.d_2.k(statement, "id");
                        int categoryIdColumn = G0.d_2.k(statement, "categoryId");
                        int nameColumn = G0.d_2.k(statement, "name");
                        int descriptionColumn = G0.d_2.k(statement, "description");
                        int positionColumn = G0.d_2.k(statement, "position");
                        int photoColumn = G0.d_2.k(statement, "photo");
                        int videoColumn = G0.d_2.k(statement, "video");
                        int currencyColumn = G0.d_2.k(statement, "currency");
                        int attributesColumn = G0.d_2.k(statement, "attributes");
                        int priceColumn = G0.d_2.k(statement, "price");
                        int startColumn = G0.d_2.k(statement, "start");
                        int endColumn = G0.d_2.k(statement, "end");
                        int canRegisterColumn = G0.d_2.k(statement, "canRegister");
                        int amountLimitColumn = G0.d_2.k(statement, "amountLimit");
                        int usedCounterColumn = G0.d_2.k(statement, "usedCounter");
                        int registeredColumn = G0.d_2.k(statement, "registered");
                        int attrIdColumn = G0.d_2.k(statement, "attrId");
                        int auctionableColumn = G0.d_2.k(statement, "auctionable");
                        int auctionStartsAtColumn = G0.d_2.k(statement, "auctionStartsAt");
                        int auctionEndsAtColumn = G0.d_2.k(statement, "auctionEndsAt");
                        int auctionStartingPriceColumn = G0.d_2.k(statement, "auctionStartingPrice");
                        int auctionStepColumn = G0.d_2.k(statement, "auctionStep");
                        int auctionFinishedColumn = G0.d_2.k(statement, "auctionFinished");
                        int auctionCurrentBidColumn = G0.d_2.k(statement, "auctionCurrentBid");
                        int bidColumn = G0.d_2.k(statement, "bid");
                        int bidValueColumn = G0.d_2.k(statement, "bidValue");
                        ArrayList arrayList = new ArrayList();
                        // Each pass builds a fresh Product and fills every field before adding it,
                        // so no object is shared between rows.
                        while (statement.step()) {
                            Product product = new Product();
                            product.id = (int) statement.getLong(idColumn);
                            product.categoryId = (int) statement.getLong(categoryIdColumn);
                            if (statement.isNull(nameColumn)) {
                                product.name = null;
                            } else {
                                product.name = statement.getText(nameColumn);
                            }
                            if (statement.isNull(descriptionColumn)) {
                                product.description = null;
                            } else {
                                product.description = statement.getText(descriptionColumn);
                            }
                            product.position = (int) statement.getLong(positionColumn);
                            if (statement.isNull(photoColumn)) {
                                product.photo = null;
                            } else {
                                product.photo = statement.getText(photoColumn);
                            }
                            if (statement.isNull(videoColumn)) {
                                product.video = null;
                            } else {
                                product.video = statement.getText(videoColumn);
                            }
                            if (statement.isNull(currencyColumn)) {
                                product.currency = null;
                            } else {
                                product.currency = statement.getText(currencyColumn);
                            }
                            if (statement.isNull(attributesColumn)) {
                                product.attributes = null;
                            } else {
                                product.attributes = statement.getText(attributesColumn);
                            }
                            // price is narrowed from double to float, rounding to the nearest
                            // float: 19.99 becomes 19.9899997711181640625.
                            product.price = (float) statement.getDouble(priceColumn);
                            product.start = (int) statement.getLong(startColumn);
                            product.end = (int) statement.getLong(endColumn);
                            // canRegister, auctionable and auctionFinished use the non-zero test,
                            // while amountLimit, usedCounter, registered and attrId stay plain
                            // ints.
                            product.canRegister = ((int) statement.getLong(canRegisterColumn)) != 0;
                            product.amountLimit = (int) statement.getLong(amountLimitColumn);
                            product.usedCounter = (int) statement.getLong(usedCounterColumn);
                            product.registered = (int) statement.getLong(registeredColumn);
                            product.attrId = (int) statement.getLong(attrIdColumn);
                            product.auctionable = ((int) statement.getLong(auctionableColumn)) != 0;
                            product.auctionStartsAt = (int) statement.getLong(auctionStartsAtColumn);
                            product.auctionEndsAt = (int) statement.getLong(auctionEndsAtColumn);
                            // The auction amounts keep the full double read, unlike price above,
                            // so no float rounding applies to them.
                            product.auctionStartingPrice = statement.getDouble(auctionStartingPriceColumn);
                            product.auctionStep = statement.getDouble(auctionStepColumn);
                            product.auctionFinished = ((int) statement.getLong(auctionFinishedColumn)) != 0;
                            product.auctionCurrentBid = statement.getDouble(auctionCurrentBidColumn);
                            // bid is a narrowed int, while bidValue beside it stays a double.
                            product.bid = (int) statement.getLong(bidColumn);
                            product.bidValue = statement.getDouble(bidValueColumn);
                            arrayList.add(product);
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 26: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                    u9.h.e(connection, "_connection");
                    // count(*) without GROUP BY yields one row, so step finds it. The 0 default is
                    // what the branch returns if step finds no row.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT count(*) FROM Product WHERE registered = 1");
                    try {
                        int count = 0;
                        if (statement.step()) {
                            // Column 0 is the count itself, read by position because this result
                            // has no named column to look up. A count above Integer.MAX_VALUE
                            // would wrap on the int cast.
                            count = (int) statement.getLong(0);
                        }
                        // Boxed because b returns Object; callers unbox the Integer.
                        return Integer.valueOf(count);
                    } finally {
                        statement.close();
                    }
                }
                case 27: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                    u9.h.e(connection, "_connection");
                    // Same position ordering as branch 24, with ties left unordered.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM ActivityCategory ORDER BY position");
                    try {
                        int idColumn = G0.d_2.k(statement, "id");
                        int nameColumn = G0.d_2.k(statement, "name");
                        int positionColumn = G0.d_2.k(statement, "position");
                        int photoColumn = G0.d_2.k(statement, "photo");
                        int showParticipantsColumn = G0.d_2.k(statement, "showParticipants");
                        int canCancelColumn = G0.d_2.k(statement, "canCancel");
                        int canCancelUntilColumn = G0.d_2.k(statement, "canCancelUntil");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            ActivityCategory activityCategory = new ActivityCategory();
                            activityCategory.id = (int) statement.getLong(idColumn);
                            if (statement.isNull(nameColumn)) {
                                activityCategory.name = null;
                            } else {
                                activityCategory.name = statement.getText(nameColumn);
                            }
                            activityCategory.position = (int) statement.getLong(positionColumn);
                            if (statement.isNull(photoColumn)) {
                                activityCategory.photo = null;
                            } else {
                                activityCategory.photo = statement.getText(photoColumn);
                            }
                            // showParticipants and canCancel become booleans through the non-zero
                            // test, while canCancelUntil on the next lines stays a raw int.
                            activityCategory.showParticipants = ((int) statement.getLong(showParticipantsColumn)) != 0;
                            activityCategory.canCancel = ((int) statement.getLong(canCancelColumn)) != 0;
                            activityCategory.canCancelUntil = (int) statement.getLong(canCancelUntilColumn);
                            arrayList.add(activityCategory);
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 28: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                    u9.h.e(connection, "_connection");
                    // Registered activities only, sorted by start and then position. Two rows with
                    // start 100 and positions 2 and 1 come out with position 1 first.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM Activity WHERE registered = 1 ORDER BY start, position");
                    try {
                        // Same fifteen column lookups and row mapping as the default branch; only
                        // the WHERE clause differs.
                        int idColumn = G0.d_2.k(statement, "id");
                        int categoryIdColumn = G0.d_2.k(statement, "categoryId");
                        int nameColumn = G0.d_2.k(statement, "name");
                        int descriptionColumn = G0.d_2.k(statement, "description");
                        int positionColumn = G0.d_2.k(statement, "position");
                        int photoColumn = G0.d_2.k(statement, "photo");
                        int videoColumn = G0.d_2.k(statement, "video");
                        int startColumn = G0.d_2.k(statement, "start");
                        int endColumn = G0.d_2.k(statement, "end");
                        int canRegisterColumn = G0.d_2.k(statement, "canRegister");
                        int amountLimitColumn = G0.d_2.k(statement, "amountLimit");
                        int usedCounterColumn = G0.d_2.k(statement, "usedCounter");
                        int registeredColumn = G0.d_2.k(statement, "registered");
                        int hideDatesColumn = G0.d_2.k(statement, "hideDates");
                        int usersColumn = G0.d_2.k(statement, "users");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            Activity2 activity = new Activity2();
                            activity.id = (int) statement.getLong(idColumn);
                            activity.categoryId = (int) statement.getLong(categoryIdColumn);
                            if (statement.isNull(nameColumn)) {
                                activity.name = null;
                            } else {
                                activity.name = statement.getText(nameColumn);
                            }
                            if (statement.isNull(descriptionColumn)) {
                                activity.description = null;
                            } else {
                                activity.description = statement.getText(descriptionColumn);
                            }
                            activity.position = (int) statement.getLong(positionColumn);
                            if (statement.isNull(photoColumn)) {
                                activity.photo = null;
                            } else {
                                activity.photo = statement.getText(photoColumn);
                            }
                            if (statement.isNull(videoColumn)) {
                                activity.video = null;
                            } else {
                                activity.video = statement.getText(videoColumn);
                            }
                            activity.start = (int) statement.getLong(startColumn);
                            activity.end = (int) statement.getLong(endColumn);
                            activity.canRegister = ((int) statement.getLong(canRegisterColumn)) != 0;
                            activity.amountLimit = (int) statement.getLong(amountLimitColumn);
                            activity.usedCounter = (int) statement.getLong(usedCounterColumn);
                            // registered stays a raw int; the WHERE clause has already limited the
                            // rows to those whose registered equals 1.
                            activity.registered = (int) statement.getLong(registeredColumn);
                            activity.hideDates = ((int) statement.getLong(hideDatesColumn)) != 0;
                            // users is a text column and may be null, tested with isNull like the
                            // other text columns.
                            if (statement.isNull(usersColumn)) {
                                activity.users = null;
                            } else {
                                activity.users = statement.getText(usersColumn);
                            }
                            arrayList.add(activity);
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                    u9.h.e(connection, "_connection");
                    // Reached for every classId outside 0 to 28. It has the same columns and
                    // mapping as branch 28 but no registered filter, so it returns every activity
                    // in start, then position order.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM Activity ORDER BY start, position");
                    try {
                        int idColumn = G0.d_2.k(statement, "id");
                        int categoryIdColumn = G0.d_2.k(statement, "categoryId");
                        int nameColumn = G0.d_2.k(statement, "name");
                        int descriptionColumn = G0.d_2.k(statement, "description");
                        int positionColumn = G0.d_2.k(statement, "position");
                        int photoColumn = G0.d_2.k(statement, "photo");
                        int videoColumn = G0.d_2.k(statement, "video");
                        int startColumn = G0.d_2.k(statement, "start");
                        int endColumn = G0.d_2.k(statement, "end");
                        int canRegisterColumn = G0.d_2.k(statement, "canRegister");
                        int amountLimitColumn = G0.d_2.k(statement, "amountLimit");
                        int usedCounterColumn = G0.d_2.k(statement, "usedCounter");
                        int registeredColumn = G0.d_2.k(statement, "registered");
                        int hideDatesColumn = G0.d_2.k(statement, "hideDates");
                        int usersColumn = G0.d_2.k(statement, "users");
                        ArrayList arrayList = new ArrayList();
                        // An empty Activity table leaves the loop at once and returns an empty
                        // list.
                        while (statement.step()) {
                            Activity2 activity = new Activity2();
                            activity.id = (int) statement.getLong(idColumn);
                            activity.categoryId = (int) statement.getLong(categoryIdColumn);
                            if (statement.isNull(nameColumn)) {
                                activity.name = null;
                            } else {
                                activity.name = statement.getText(nameColumn);
                            }
                            if (statement.isNull(descriptionColumn)) {
                                activity.description = null;
                            } else {
                                activity.description = statement.getText(descriptionColumn);
                            }
                            activity.position = (int) statement.getLong(positionColumn);
                            if (statement.isNull(photoColumn)) {
                                activity.photo = null;
                            } else {
                                activity.photo = statement.getText(photoColumn);
                            }
                            if (statement.isNull(videoColumn)) {
                                activity.video = null;
                            } else {
                                activity.video = statement.getText(videoColumn);
                            }
                            activity.start = (int) statement.getLong(startColumn);
                            activity.end = (int) statement.getLong(endColumn);
                            activity.canRegister = ((int) statement.getLong(canRegisterColumn)) != 0;
                            activity.amountLimit = (int) statement.getLong(amountLimitColumn);
                            activity.usedCounter = (int) statement.getLong(usedCounterColumn);
                            activity.registered = (int) statement.getLong(registeredColumn);
                            activity.hideDates = ((int) statement.getLong(hideDatesColumn)) != 0;
                            if (statement.isNull(usersColumn)) {
                                activity.users = null;
                            } else {
                                activity.users = statement.getText(usersColumn);
                            }
                            arrayList.add(activity);
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw in front only tells the compiler this path
            // ends, and the caught exception, checked or not, reaches the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception from the statement calls unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no conversion takes place and the
        // original Throwable object is what gets thrown.
        throw (T) thrown;
    }
}
