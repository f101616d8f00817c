/*
 * Loads PartnerType rows through the application's database helper and publishes the list through
 * a shared ObjectRef, with the PartnerFilter choosing the query. An empty items list loads every
 * type. A non-empty list loads only the listed ids when operator is "==", and every type except
 * them when it is "!=". Each query orders by position and hands the cursor to
 * AgendaDatabase.readPartnerType together with the filter's mode flag and value. invoke creates a
 * fresh loader through create and runs invokeSuspend straight away without suspending.
 */
package app.screens;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineScope;

import app.sync.AgendaDatabase;
import app.text.StringUtils;
import pl.elnobex.mkonferencja.MKApp;

public final class PartnerTypeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObjectRef result;
    public final PartnerFilter filter;

    public PartnerTypeLoader(PartnerFilter partnerFilter, ObjectRef objectRef, Continuation continuation) {
        super(2, continuation);
        this.filter = partnerFilter;
        this.result = objectRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PartnerTypeLoader loader = (PartnerTypeLoader) create((CoroutineScope) obj, (Continuation) obj2);
        loader.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Passes the same filter and result slot on, so the instance that invoke runs writes into
        // the caller's ObjectRef.
        return new PartnerTypeLoader(this.filter, this.result, completion);
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        ResultKt.throwOnFailure(suspendResult);
        MKApp mkApp = MKApp.instance;
        // Throws when the application instance is not set, since the helper comes from it.
        Intrinsics.checkNotNull(mkApp);
        SQLiteOpenHelper helper = mkApp.getDatabaseHelper();
        // A null list is replaced by an empty one and stored on the filter, so the load-all branch
        // below then runs.
        if (this.filter.items == null) {
            this.filter.items = new ArrayList<>();
        }
        ArrayList arrayList = this.filter.items;
        String str = "PartnerType";
        if (arrayList != null && arrayList.size() == 0) {
            // filterMode 0 becomes true and any other mode false. This flag and filterValue go
            // unchanged into every readPartnerType call.
            boolean z = this.filter.filterMode == 0;
            String str2 = this.filter.filterValue;
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            Cursor cursorRawQuery = readableDatabase.rawQuery("SELECT id, name, position, grid, priority FROM " + str + " ORDER BY position", null);
            Intrinsics.checkNotNullExpressionValue(cursorRawQuery, "rawQuery(...)");
            ArrayList types = StringUtils.prepareList(cursorRawQuery);
            // The loop never moves the cursor itself. It ends only once readPartnerType advances
            // the cursor past the last row.
            while (!cursorRawQuery.isAfterLast()) {
                AgendaDatabase.readPartnerType(cursorRawQuery, types, readableDatabase, z, str2);
            }
            cursorRawQuery.close();
            this.result.element = types;
        }
        ArrayList arrayList2 = this.filter.items;
        // The load-all branch needs an empty list and the two filtered branches need a non-empty
        // one with different operators, so at most one branch writes result.element per call. With
        // a non-empty list and any other operator, no query runs and result.element keeps its old
        // value.
        if ((arrayList2 != null ? arrayList2.size() : 0) > 0 && TextUtils.equals(this.filter.operator, "==")) {
            ArrayList arrayList3 = this.filter.items;
            boolean z2 = this.filter.filterMode == 0;
            String str3 = this.filter.filterValue;
            // conditions are joined with " OR  "; the trailing joiner is cut off below
            StringBuilder sb = new StringBuilder();
            int iSize = arrayList3.size();
            for (int i = 0; i < iSize; i++) {
                // Each entry must be a Number or the cast throws. The ids go into the SQL as plain
                // integer text.
                int iIntValue = ((Number) arrayList3.get(i)).intValue();
                sb.append("PartnerType.id = ");
                sb.append(iIntValue);
                sb.append(" OR  ");
            }
            // For items [3, 7] the builder holds "PartnerType.id = 3 OR  PartnerType.id = 7 OR  ".
            // Removing four characters leaves "PartnerType.id = 3 OR  PartnerType.id = 7 " with
            // one harmless trailing space.
            String strSubstring = sb.substring(0, sb.length() - 4);
            Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
            SQLiteDatabase readableDatabase2 = helper.getReadableDatabase();
            Cursor cursorRawQuery2 = readableDatabase2.rawQuery("SELECT id, name, position, grid, priority FROM " + str + " WHERE " + strSubstring + " ORDER BY position", new String[0]);
            Intrinsics.checkNotNullExpressionValue(cursorRawQuery2, "rawQuery(...)");
            ArrayList types2 = StringUtils.prepareList(cursorRawQuery2);
            while (!cursorRawQuery2.isAfterLast()) {
                AgendaDatabase.readPartnerType(cursorRawQuery2, types2, readableDatabase2, z2, str3);
            }
            cursorRawQuery2.close();
            this.result.element = types2;
        }
        ArrayList arrayList4 = this.filter.items;
        if ((arrayList4 != null ? arrayList4.size() : 0) > 0 && TextUtils.equals(this.filter.operator, "!=")) {
            ArrayList arrayList5 = this.filter.items;
            boolean z3 = this.filter.filterMode == 0;
            String str4 = this.filter.filterValue;
            StringBuilder sb2 = new StringBuilder();
            int iSize2 = arrayList5.size();
            for (int i2 = 0; i2 < iSize2; i2++) {
                int iIntValue2 = ((Number) arrayList5.get(i2)).intValue();
                sb2.append("PartnerType.id != ");
                sb2.append(iIntValue2);
                sb2.append(" AND ");
            }
            // " AND " has five characters, so this cut also leaves one trailing space. For items
            // [3, 7] the condition is "PartnerType.id != 3 AND PartnerType.id != 7 ", which keeps
            // only the types matching neither id.
            String strSubstring2 = sb2.substring(0, sb2.length() - 4);
            Intrinsics.checkNotNullExpressionValue(strSubstring2, "substring(...)");
            SQLiteDatabase readableDatabase3 = helper.getReadableDatabase();
            Cursor cursorRawQuery3 = readableDatabase3.rawQuery("SELECT id, name, position, grid, priority FROM " + str + " WHERE " + strSubstring2 + " ORDER BY position", new String[0]);
            Intrinsics.checkNotNullExpressionValue(cursorRawQuery3, "rawQuery(...)");
            ArrayList types3 = StringUtils.prepareList(cursorRawQuery3);
            while (!cursorRawQuery3.isAfterLast()) {
                AgendaDatabase.readPartnerType(cursorRawQuery3, types3, readableDatabase3, z3, str4);
            }
            cursorRawQuery3.close();
            this.result.element = types3;
        }
        return Unit.INSTANCE;
    }
}
