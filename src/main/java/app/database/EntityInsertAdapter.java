/*
 * Binds entity fields to the parameters of per-table INSERT statements, with the table chosen by
 * the kind fixed at construction. l() returns the SQL and b() fills its placeholders for one
 * entity, so the column list in each statement and the bind indexes in the matching branch must
 * stay in the same order and count. The log tables Event and Session use INSERT OR ABORT with
 * nullif on the id, while the content tables use INSERT OR REPLACE, so reinserting a known id
 * overwrites the stored row. The kind numbers differ from EntityDeleteAdapter: there, 2 is the
 * Session update and the later tables shift by one.
 */
package app.database;

import app.model.Activity2;
import app.model.ActivityCategory;
import pl.elnobex.mkonferencja.model.FileInfo;
import app.model.WallComment;
import app.shop.Product;
import app.shop.ProductCategory;
import u9.h;

public final class EntityInsertAdapter extends com.bumptech.glide.d_2 {
    /**
     * Chooses the table in l() and the binding branch in b(). A value with no case, such as 7 or
     * 9, falls to the WallMessage branch, which expects FileInfo objects.
     */
    public final int kind;

    public EntityInsertAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void b(androidx.sqlite.SQLiteStatement statement, Object value) {
        switch (kind) {
            case 0:
                {
                    Event event = (Event) value;
                    h.e(statement, "statement");
                    // The id is bound as-is, but the SQL wraps it in nullif(?, 0), so an id of 0
                    // is inserted as NULL while a nonzero id, for example 42, is inserted as 42.
                    statement.bindLong(1, event.id);
                    statement.bindLong(2, event.sessionId);
                    statement.bindLong(3, event.createdAt);
                    statement.bindLong(4, event.module);
                    statement.bindLong(5, event.eventType);
                    statement.bindLong(6, event.eventDetail);
                    statement.bindLong(7, event.eventId);
                    // Each nullable String column binds NULL when the field is null and its text
                    // otherwise; the same pattern repeats for every text column in this method.
                    String conferenceGroup = event.conferenceGroup;
                    if (conferenceGroup == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindText(8, conferenceGroup);
                    }
                    String conference = event.conference;
                    if (conference == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindText(9, conference);
                    }
                    String deviceCode = event.deviceCode;
                    if (deviceCode == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindText(10, deviceCode);
                    }
                    String systemVersion = event.systemVersion;
                    if (systemVersion == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindText(11, systemVersion);
                    }
                    String appVersion = event.appVersion;
                    if (appVersion == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindText(12, appVersion);
                    }
                    // deviceType fills the 13th and last placeholder. Adding a column means
                    // extending both this branch and the column list in l(), or the counts no
                    // longer match.
                    statement.bindLong(13, event.deviceType);
                    return;
                }
            case 1:
                {
                    Session session = (Session) value;
                    h.e(statement, "statement");
                    // As with Event, an id of 0 becomes NULL through nullif in the SQL, so a newly
                    // built Session with no id set is inserted with NULL in the id column.
                    statement.bindLong(1, session.id);
                    statement.bindLong(2, session.start);
                    statement.bindLong(3, session.end);
                    String conferenceGroup = session.conferenceGroup;
                    if (conferenceGroup == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, conferenceGroup);
                    }
                    String conference = session.conference;
                    if (conference == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindText(5, conference);
                    }
                    String deviceCode = session.deviceCode;
                    if (deviceCode == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindText(6, deviceCode);
                    }
                    String systemVersion = session.systemVersion;
                    if (systemVersion == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(7, systemVersion);
                    }
                    String appVersion = session.appVersion;
                    if (appVersion == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindText(8, appVersion);
                    }
                    statement.bindLong(9, session.deviceType);
                    // Boolean flags are written as integers: ended=true with sent=false binds 1 at
                    // index 10 and 0 at index 11.
                    statement.bindLong(10, (long) (session.ended ? 1 : 0));
                    statement.bindLong(11, (long) (session.sent ? 1 : 0));
                    return;
                }
            case 2:
                {
                    ProductCategory productCategory = (ProductCategory) value;
                    h.e(statement, "statement");
                    // Unlike Event and Session, the id is bound directly with no nullif, so
                    // category rows keep the ids they arrive with and OR REPLACE overwrites a
                    // stored row with the same id.
                    statement.bindLong(1, productCategory.id);
                    String name = productCategory.name;
                    if (name == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, name);
                    }
                    statement.bindLong(3, productCategory.position);
                    String photo = productCategory.photo;
                    if (photo == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, photo);
                    }
                    // needsAddress goes through bindLong as a plain number rather than through the
                    // 1/0 boolean encoding, so its numeric value is stored unchanged.
                    statement.bindLong(5, productCategory.needsAddress);
                    return;
                }
            case 3:
                {
                    Product product = (Product) value;
                    h.e(statement, "statement");
                    // Product binds 26 parameters in the exact order of its column list in l().
                    // Indexes 1 to 9 are the keys and text columns; price, dates, registration
                    // counters and auction state follow from index 10.
                    statement.bindLong(1, product.id);
                    statement.bindLong(2, product.categoryId);
                    String name = product.name;
                    if (name == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, name);
                    }
                    String description = product.description;
                    if (description == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, description);
                    }
                    statement.bindLong(5, product.position);
                    String photo = product.photo;
                    if (photo == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindText(6, photo);
                    }
                    String video = product.video;
                    if (video == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(7, video);
                    }
                    String currency = product.currency;
                    if (currency == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindText(8, currency);
                    }
                    String attributes = product.attributes;
                    if (attributes == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindText(9, attributes);
                    }
                    // Money values such as price, auctionStartingPrice, auctionStep,
                    // auctionCurrentBid and bidValue go through bindDouble, so a fractional amount
                    // like 12.5 is stored as a REAL value.
                    statement.bindDouble(10, product.price);
                    statement.bindLong(11, product.start);
                    statement.bindLong(12, product.end);
                    // canRegister, auctionable and auctionFinished use the same encoding as the
                    // other boolean fields, with 1 for true and 0 for false.
                    statement.bindLong(13, (long) (product.canRegister ? 1 : 0));
                    statement.bindLong(14, product.amountLimit);
                    statement.bindLong(15, product.usedCounter);
                    statement.bindLong(16, product.registered);
                    statement.bindLong(17, product.attrId);
                    statement.bindLong(18, (long) (product.auctionable ? 1 : 0));
                    statement.bindLong(19, product.auctionStartsAt);
                    statement.bindLong(20, product.auctionEndsAt);
                    statement.bindDouble(21, product.auctionStartingPrice);
                    statement.bindDouble(22, product.auctionStep);
                    statement.bindLong(23, (long) (product.auctionFinished ? 1 : 0));
                    statement.bindDouble(24, product.auctionCurrentBid);
                    statement.bindLong(25, product.bid);
                    statement.bindDouble(26, product.bidValue);
                    return;
                }
            case 4:
                {
                    ActivityCategory activityCategory = (ActivityCategory) value;
                    h.e(statement, "statement");
                    // ActivityCategory keeps its own id like the other content tables, and its
                    // seven parameters follow the column order of its statement in l().
                    statement.bindLong(1, activityCategory.id);
                    String name = activityCategory.name;
                    if (name == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, name);
                    }
                    statement.bindLong(3, activityCategory.position);
                    String photo = activityCategory.photo;
                    if (photo == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, photo);
                    }
                    // showParticipants and canCancel become 1 or 0, while canCancelUntil at index
                    // 7 is bound as a plain integer.
                    statement.bindLong(5, (long) (activityCategory.showParticipants ? 1 : 0));
                    statement.bindLong(6, (long) (activityCategory.canCancel ? 1 : 0));
                    statement.bindLong(7, activityCategory.canCancelUntil);
                    return;
                }
            case 5:
                {
                    Activity2 activity = (Activity2) value;
                    h.e(statement, "statement");
                    // Activity2 objects fill the Activity table with 15 parameters, the users text
                    // last at index 15.
                    statement.bindLong(1, activity.id);
                    statement.bindLong(2, activity.categoryId);
                    String name = activity.name;
                    if (name == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, name);
                    }
                    String description = activity.description;
                    if (description == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, description);
                    }
                    statement.bindLong(5, activity.position);
                    String photo = activity.photo;
                    if (photo == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindText(6, photo);
                    }
                    String video = activity.video;
                    if (video == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(7, video);
                    }
                    statement.bindLong(8, activity.start);
                    statement.bindLong(9, activity.end);
                    statement.bindLong(10, (long) (activity.canRegister ? 1 : 0));
                    statement.bindLong(11, activity.amountLimit);
                    statement.bindLong(12, activity.usedCounter);
                    statement.bindLong(13, activity.registered);
                    // hideDates is stored as 1 or 0 at index 14, between the registered counter
                    // and users.
                    statement.bindLong(14, (long) (activity.hideDates ? 1 : 0));
                    String users = activity.users;
                    if (users == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindText(15, users);
                    }
                    return;
                }
            case 6:
                {
                    WallComment wallComment = (WallComment) value;
                    h.e(statement, "statement");
                    // The delete statement matches a comment row on id and wallId together. Here
                    // both are bound first, followed by text, createdBy and updatedAt.
                    statement.bindLong(1, wallComment.id);
                    statement.bindLong(2, wallComment.wallId);
                    String text = wallComment.text;
                    if (text == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, text);
                    }
                    statement.bindLong(4, wallComment.createdBy);
                    statement.bindLong(5, wallComment.updatedAt);
                    return;
                }
            default:
                {
                    FileInfo fileInfo = (FileInfo) value;
                    h.e(statement, "statement");
                    // FileInfo objects are written to the WallMessage table. Its 12 columns are
                    // bound here, with liked as 1 or 0 at index 9 and entryStatus last at index
                    // 12.
                    statement.bindLong(1, fileInfo.id);
                    String text = fileInfo.text;
                    if (text == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, text);
                    }
                    String photo = fileInfo.photo;
                    if (photo == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, photo);
                    }
                    String video = fileInfo.video;
                    if (video == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, video);
                    }
                    statement.bindLong(5, fileInfo.createdBy);
                    statement.bindLong(6, fileInfo.createdAt);
                    statement.bindLong(7, fileInfo.likesCount);
                    statement.bindLong(8, fileInfo.commentsCount);
                    statement.bindLong(9, (long) (fileInfo.liked ? 1 : 0));
                    statement.bindLong(10, fileInfo.updatedAt);
                    String usersLiked = fileInfo.usersLiked;
                    if (usersLiked == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindText(11, usersLiked);
                    }
                    statement.bindLong(12, fileInfo.entryStatus);
                    return;
                }
        }
    }

    @Override
    public final String l() {
        switch (kind) {
            case 0:
                // OR ABORT makes a conflicting insert fail for this statement instead of replacing
                // the stored log row.
                return "INSERT OR ABORT INTO `Event` (`id`,`sessionId`,`createdAt`,`module`,`eventType`,`eventDetail`,`eventId`,`conferenceGroup`,`conference`,`deviceCode`,`systemVersion`,`appVersion`,`deviceType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `Session` (`id`,`start`,`end`,`conferenceGroup`,`conference`,`deviceCode`,`systemVersion`,`appVersion`,`deviceType`,`ended`,`sent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // OR REPLACE lets the same content be written again. For example, writing category
                // id 3 twice leaves one row holding the second values.
                return "INSERT OR REPLACE INTO `ProductCategory` (`id`,`name`,`position`,`photo`,`needsAddress`) VALUES (?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `Product` (`id`,`categoryId`,`name`,`description`,`position`,`photo`,`video`,`currency`,`attributes`,`price`,`start`,`end`,`canRegister`,`amountLimit`,`usedCounter`,`registered`,`attrId`,`auctionable`,`auctionStartsAt`,`auctionEndsAt`,`auctionStartingPrice`,`auctionStep`,`auctionFinished`,`auctionCurrentBid`,`bid`,`bidValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `ActivityCategory` (`id`,`name`,`position`,`photo`,`showParticipants`,`canCancel`,`canCancelUntil`) VALUES (?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `Activity` (`id`,`categoryId`,`name`,`description`,`position`,`photo`,`video`,`start`,`end`,`canRegister`,`amountLimit`,`usedCounter`,`registered`,`hideDates`,`users`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `WallMessageComment` (`id`,`wallId`,`text`,`createdBy`,`updatedAt`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `WallMessage` (`id`,`text`,`photo`,`video`,`createdBy`,`createdAt`,`likesCount`,`commentsCount`,`liked`,`updatedAt`,`usersLiked`,`entryStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
