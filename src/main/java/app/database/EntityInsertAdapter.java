package app.database;

import app.content.Activity2;
import app.content.ActivityCategory;
import app.content.FileInfo;
import app.content.WallComment;
import app.shop.Product;
import app.shop.ProductCategory;
import u9.h;

/**
 * The kind picks the table. b() and l() must use the same numbering, and every bind index must
 * match that column's position in the SQL that l() returns for the kind.
 */
public final class EntityInsertAdapter extends com.bumptech.glide.d_2 {
    public final int kind;

    public EntityInsertAdapter(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * The cast on value must match the kind. Passing another entity type throws ClassCastException
     * before anything is bound.
     */
    @Override
    public final void b(M2.c_2 statement, Object value) {
        switch (kind) {
            case 0:
                {
                    Event event = (Event) value;
                    h.e(statement, "statement");
                    // Indices start at 1 and follow the `Event` column list in l(). Adding a
                    // column means shifting every later index and the VALUES list together.
                    statement.B(1, event.id);
                    statement.B(2, event.sessionId);
                    statement.B(3, event.createdAt);
                    statement.B(4, event.module);
                    statement.B(5, event.eventType);
                    statement.B(6, event.eventDetail);
                    statement.B(7, event.eventId);
                    // Each nullable string takes one of two calls, depending on whether it is
                    // null, so its slot is always bound. The same pattern repeats for every string
                    // column below.
                    String conferenceGroup = event.conferenceGroup;
                    if (conferenceGroup == null) {
                        statement.W(8);
                    } else {
                        statement.m2(8, conferenceGroup);
                    }
                    String conference = event.conference;
                    if (conference == null) {
                        statement.W(9);
                    } else {
                        statement.m2(9, conference);
                    }
                    String deviceCode = event.deviceCode;
                    if (deviceCode == null) {
                        statement.W(10);
                    } else {
                        statement.m2(10, deviceCode);
                    }
                    String systemVersion = event.systemVersion;
                    if (systemVersion == null) {
                        statement.W(11);
                    } else {
                        statement.m2(11, systemVersion);
                    }
                    String appVersion = event.appVersion;
                    if (appVersion == null) {
                        statement.W(12);
                    } else {
                        statement.m2(12, appVersion);
                    }
                    // deviceType fills the 13th and last placeholder. The count must equal the
                    // number of question marks in the `Event` insert.
                    statement.B(13, event.deviceType);
                    return;
                }
            case 1:
                {
                    // Session follows the same rules, with ended and sent as the last two of 11
                    // slots.
                    Session session = (Session) value;
                    h.e(statement, "statement");
                    statement.B(1, session.id);
                    statement.B(2, session.start);
                    statement.B(3, session.end);
                    String conferenceGroup = session.conferenceGroup;
                    if (conferenceGroup == null) {
                        statement.W(4);
                    } else {
                        statement.m2(4, conferenceGroup);
                    }
                    String conference = session.conference;
                    if (conference == null) {
                        statement.W(5);
                    } else {
                        statement.m2(5, conference);
                    }
                    String deviceCode = session.deviceCode;
                    if (deviceCode == null) {
                        statement.W(6);
                    } else {
                        statement.m2(6, deviceCode);
                    }
                    String systemVersion = session.systemVersion;
                    if (systemVersion == null) {
                        statement.W(7);
                    } else {
                        statement.m2(7, systemVersion);
                    }
                    String appVersion = session.appVersion;
                    if (appVersion == null) {
                        statement.W(8);
                    } else {
                        statement.m2(8, appVersion);
                    }
                    statement.B(9, session.deviceType);
                    // Booleans are bound as 1 or 0, for example ended true becomes 1.
                    statement.B(10, (long) (session.ended ? 1 : 0));
                    statement.B(11, (long) (session.sent ? 1 : 0));
                    return;
                }
            case 2:
                {
                    // ProductCategory binds 5 slots, in the same order as its column list.
                    ProductCategory productCategory = (ProductCategory) value;
                    h.e(statement, "statement");
                    statement.B(1, productCategory.id);
                    String name = productCategory.name;
                    if (name == null) {
                        statement.W(2);
                    } else {
                        statement.m2(2, name);
                    }
                    statement.B(3, productCategory.position);
                    String photo = productCategory.photo;
                    if (photo == null) {
                        statement.W(4);
                    } else {
                        statement.m2(4, photo);
                    }
                    statement.B(5, productCategory.needsAddress);
                    return;
                }
            case 3:
                {
                    // Product binds 26 slots. An off-by-one here shifts every later value into the
                    // wrong column without any error.
                    Product product = (Product) value;
                    h.e(statement, "statement");
                    statement.B(1, product.id);
                    statement.B(2, product.categoryId);
                    String name = product.name;
                    if (name == null) {
                        statement.W(3);
                    } else {
                        statement.m2(3, name);
                    }
                    String description = product.description;
                    if (description == null) {
                        statement.W(4);
                    } else {
                        statement.m2(4, description);
                    }
                    statement.B(5, product.position);
                    String photo = product.photo;
                    if (photo == null) {
                        statement.W(6);
                    } else {
                        statement.m2(6, photo);
                    }
                    String video = product.video;
                    if (video == null) {
                        statement.W(7);
                    } else {
                        statement.m2(7, video);
                    }
                    String currency = product.currency;
                    if (currency == null) {
                        statement.W(8);
                    } else {
                        statement.m2(8, currency);
                    }
                    String attributes = product.attributes;
                    if (attributes == null) {
                        statement.W(9);
                    } else {
                        statement.m2(9, attributes);
                    }
                    // S takes the value first and the index second, the reverse of B and m2. Keep
                    // that argument order when adding more of these columns.
                    statement.S(product.price, 10);
                    statement.B(11, product.start);
                    statement.B(12, product.end);
                    statement.B(13, (long) (product.canRegister ? 1 : 0));
                    statement.B(14, product.amountLimit);
                    statement.B(15, product.usedCounter);
                    statement.B(16, product.registered);
                    statement.B(17, product.attrId);
                    statement.B(18, (long) (product.auctionable ? 1 : 0));
                    statement.B(19, product.auctionStartsAt);
                    statement.B(20, product.auctionEndsAt);
                    statement.S(product.auctionStartingPrice, 21);
                    statement.S(product.auctionStep, 22);
                    statement.B(23, (long) (product.auctionFinished ? 1 : 0));
                    statement.S(product.auctionCurrentBid, 24);
                    statement.B(25, product.bid);
                    statement.S(product.bidValue, 26);
                    return;
                }
            case 4:
                {
                    // ActivityCategory binds 7 slots, and its two flags are stored as 1 or 0.
                    ActivityCategory activityCategory = (ActivityCategory) value;
                    h.e(statement, "statement");
                    statement.B(1, activityCategory.id);
                    String name = activityCategory.name;
                    if (name == null) {
                        statement.W(2);
                    } else {
                        statement.m2(2, name);
                    }
                    statement.B(3, activityCategory.position);
                    String photo = activityCategory.photo;
                    if (photo == null) {
                        statement.W(4);
                    } else {
                        statement.m2(4, photo);
                    }
                    statement.B(5, (long) (activityCategory.showParticipants ? 1 : 0));
                    statement.B(6, (long) (activityCategory.canCancel ? 1 : 0));
                    statement.B(7, activityCategory.canCancelUntil);
                    return;
                }
            case 5:
                {
                    // Activity2 rows go to the `Activity` table, which is not named after the
                    // class.
                    Activity2 activity = (Activity2) value;
                    h.e(statement, "statement");
                    statement.B(1, activity.id);
                    statement.B(2, activity.categoryId);
                    String name = activity.name;
                    if (name == null) {
                        statement.W(3);
                    } else {
                        statement.m2(3, name);
                    }
                    String description = activity.description;
                    if (description == null) {
                        statement.W(4);
                    } else {
                        statement.m2(4, description);
                    }
                    statement.B(5, activity.position);
                    String photo = activity.photo;
                    if (photo == null) {
                        statement.W(6);
                    } else {
                        statement.m2(6, photo);
                    }
                    String video = activity.video;
                    if (video == null) {
                        statement.W(7);
                    } else {
                        statement.m2(7, video);
                    }
                    statement.B(8, activity.start);
                    statement.B(9, activity.end);
                    statement.B(10, (long) (activity.canRegister ? 1 : 0));
                    statement.B(11, activity.amountLimit);
                    statement.B(12, activity.usedCounter);
                    statement.B(13, activity.registered);
                    statement.B(14, (long) (activity.hideDates ? 1 : 0));
                    String users = activity.users;
                    if (users == null) {
                        statement.W(15);
                    } else {
                        statement.m2(15, users);
                    }
                    return;
                }
            case 6:
                {
                    // WallComment maps to the `WallMessageComment` table.
                    WallComment wallComment = (WallComment) value;
                    h.e(statement, "statement");
                    statement.B(1, wallComment.id);
                    statement.B(2, wallComment.wallId);
                    String text = wallComment.text;
                    if (text == null) {
                        statement.W(3);
                    } else {
                        statement.m2(3, text);
                    }
                    statement.B(4, wallComment.createdBy);
                    statement.B(5, wallComment.updatedAt);
                    return;
                }
            // Any kind outside 0 to 6 lands here and is treated as a FileInfo row for
            // `WallMessage`.
            default:
                {
                    FileInfo fileInfo = (FileInfo) value;
                    h.e(statement, "statement");
                    statement.B(1, fileInfo.id);
                    String text = fileInfo.text;
                    if (text == null) {
                        statement.W(2);
                    } else {
                        statement.m2(2, text);
                    }
                    String photo = fileInfo.photo;
                    if (photo == null) {
                        statement.W(3);
                    } else {
                        statement.m2(3, photo);
                    }
                    String video = fileInfo.video;
                    if (video == null) {
                        statement.W(4);
                    } else {
                        statement.m2(4, video);
                    }
                    statement.B(5, fileInfo.createdBy);
                    statement.B(6, fileInfo.createdAt);
                    statement.B(7, fileInfo.likesCount);
                    statement.B(8, fileInfo.commentsCount);
                    statement.B(9, (long) (fileInfo.liked ? 1 : 0));
                    statement.B(10, fileInfo.updatedAt);
                    // usersLiked is the 11th slot, before entryStatus in slot 12.
                    String usersLiked = fileInfo.usersLiked;
                    if (usersLiked == null) {
                        statement.W(11);
                    } else {
                        statement.m2(11, usersLiked);
                    }
                    statement.B(12, fileInfo.entryStatus);
                    return;
                }
        }
    }

    /**
     * Event and Session use OR ABORT, so an insert that conflicts with an existing key fails. The
     * other tables use OR REPLACE, which overwrites the conflicting row instead.
     */
    @Override
    public final String l() {
        switch (kind) {
            case 0:
                // nullif(?, 0) makes a bound id of 0 go into the row as NULL rather than 0. The
                // same applies to `Session` below.
                return "INSERT OR ABORT INTO `Event` (`id`,`sessionId`,`createdAt`,`module`,`eventType`,`eventDetail`,`eventId`,`conferenceGroup`,`conference`,`deviceCode`,`systemVersion`,`appVersion`,`deviceType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `Session` (`id`,`start`,`end`,`conferenceGroup`,`conference`,`deviceCode`,`systemVersion`,`appVersion`,`deviceType`,`ended`,`sent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 2:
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
