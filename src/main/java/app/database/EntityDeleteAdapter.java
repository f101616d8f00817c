/*
 * Binds entity values to the parameters of per-table DELETE statements, plus one full-row UPDATE
 * for Session, with the kind fixed at construction choosing both. l() supplies the SQL text and
 * c() binds one entity's fields to its placeholders. For any kind the two switches must stay
 * aligned: the cast in c() must match the table named in l(), and each bound index must match a ?
 * in that statement. Kinds 0 to 7 map to explicit tables, and any other value falls to the
 * WallMessage branch, which binds FileInfo objects.
 */
package app.database;

import app.model.Activity2;
import app.model.ActivityCategory;
import pl.elnobex.mkonferencja.model.FileInfo;
import app.model.WallComment;
import app.shop.Product;
import app.shop.ProductCategory;
import u9.h;

public final class EntityDeleteAdapter extends com.bumptech.glide.c_2 {
    /**
     * Selects both the SQL in l() and the binding branch in c(). A value matching no case, such as
     * 8 or -1, is handled as a WallMessage delete of a FileInfo object.
     */
    public final int kind;

    public EntityDeleteAdapter(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final void c(androidx.sqlite.SQLiteStatement statement, Object value) {
        switch (this.kind) {
            case 0:
                {
                    Event event = (Event) value;
                    h.e(statement, "statement");
                    statement.bindLong(1, event.id);
                    return;
                }
            case 1:
                {
                    Session session = (Session) value;
                    h.e(statement, "statement");
                    statement.bindLong(1, session.id);
                    return;
                }
            case 2:
                {
                    // Full-row update: parameters 1 to 11 write every Session column in the order
                    // listed in l(), and parameter 12 repeats the id for the WHERE clause. The row
                    // is therefore found by the same id it writes back, so the id column is
                    // rewritten with its own value.
                    Session session = (Session) value;
                    h.e(statement, "statement");
                    statement.bindLong(1, session.id);
                    statement.bindLong(2, session.start);
                    statement.bindLong(3, session.end);
                    String conferenceGroup = session.conferenceGroup;
                    // Each nullable text column gets bindNull instead of bindText, so a null field
                    // is stored as SQL NULL; the same pattern covers indexes 4 to 8.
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
                    // Booleans are stored as integers; for example ended=true and sent=false bind
                    // 1 at index 10 and 0 at index 11.
                    statement.bindLong(10, (long) (session.ended ? 1 : 0));
                    statement.bindLong(11, (long) (session.sent ? 1 : 0));
                    statement.bindLong(12, session.id);
                    return;
                }
            case 3:
                {
                    ProductCategory productCategory = (ProductCategory) value;
                    h.e(statement, "statement");
                    statement.bindLong(1, productCategory.id);
                    return;
                }
            case 4:
                {
                    Product product = (Product) value;
                    h.e(statement, "statement");
                    statement.bindLong(1, product.id);
                    return;
                }
            case 5:
                {
                    ActivityCategory activityCategory = (ActivityCategory) value;
                    h.e(statement, "statement");
                    statement.bindLong(1, activityCategory.id);
                    return;
                }
            case 6:
                {
                    Activity2 activity = (Activity2) value;
                    h.e(statement, "statement");
                    statement.bindLong(1, activity.id);
                    return;
                }
            case 7:
                {
                    WallComment wallComment = (WallComment) value;
                    // WallMessageComment rows are matched on both id and wallId, so two parameters
                    // are bound, in that order, to fill the two placeholders of the WHERE clause.
                    h.e(statement, "statement");
                    statement.bindLong(1, wallComment.id);
                    statement.bindLong(2, wallComment.wallId);
                    return;
                }
            default:
                {
                    FileInfo fileInfo = (FileInfo) value;
                    h.e(statement, "statement");
                    statement.bindLong(1, fileInfo.id);
                    return;
                }
        }
    }

    @Override
    public final String l() {
        switch (kind) {
            case 0:
                return "DELETE FROM `Event` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `Session` WHERE `id` = ?";
            case 2:
                // UPDATE OR ABORT stops the statement on a constraint conflict instead of
                // replacing any rows.
                return "UPDATE OR ABORT `Session` SET `id` = ?,`start` = ?,`end` = ?,`conferenceGroup` = ?,`conference` = ?,`deviceCode` = ?,`systemVersion` = ?,`appVersion` = ?,`deviceType` = ?,`ended` = ?,`sent` = ? WHERE `id` = ?";
            case 3:
                return "DELETE FROM `ProductCategory` WHERE `id` = ?";
            case 4:
                return "DELETE FROM `Product` WHERE `id` = ?";
            case 5:
                return "DELETE FROM `ActivityCategory` WHERE `id` = ?";
            case 6:
                return "DELETE FROM `Activity` WHERE `id` = ?";
            case 7:
                return "DELETE FROM `WallMessageComment` WHERE `id` = ? AND `wallId` = ?";
            default:
                return "DELETE FROM `WallMessage` WHERE `id` = ?";
        }
    }
}
