/*
 * A coroutine body that records a conference as initialised in the group database, keyed on the
 * item's slug and group guid. It then clears the wall caches of the config for that slug and
 * reapplies the stored language to the splash activity. Like the other suspend lambdas, invoke
 * goes through create to make a fresh instance with the same activity and item, then runs
 * invokeSuspend straight through.
 */
package app.ui2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import app.sync.AppConfig;
import app.sync.GroupDatabase;
import app.util.AppHelpers;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.SplashActivity;

public final class SplashInitConferenceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    public final ChatMessageInfo item;

    public SplashInitConferenceCoroutine(
            Continuation continuation,
            SplashActivity activity,
            ChatMessageInfo item
    ) {
        super(2, continuation);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SplashInitConferenceCoroutine(completion, activity, item);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashInitConferenceCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before anything is written.
        ResultKt.throwOnFailure(obj);
        MKApp mkApp = MKApp.instance;
        Intrinsics.checkNotNull(mkApp);
        // Uses the group repository's open helper; getWritableDatabase can create or upgrade the
        // database on first use.
        SQLiteOpenHelper helper = mkApp.getGroupRepository().database;
        int initialFlag = GroupDatabase.STABLE;
        SQLiteDatabase writeDb = helper.getWritableDatabase();
        // marks the conference as initialised
        ContentValues cv = new ContentValues();
        cv.put("islug", item.slug);
        cv.put("igroupGuid", item.groupGuid);
        cv.put("init", 1);
        // replace inserts the row, or replaces an existing row when the table's unique constraints
        // conflict, so whether repeated calls for the same slug and guid leave one row depends on
        // those constraints.
        writeDb.replace("init_conferences", null, cv);

        mkApp = MKApp.instance;
        Intrinsics.checkNotNull(mkApp);
        // The config is looked up by the item's slug rather than taken from the current one; if
        // none exists for that slug, cache clearing is skipped.
        AppConfig config = mkApp.getAppConfigFor(item.slug);
        if (config != null) {
            config.clearWallCaches();
        }

        SplashActivity activity1 = activity;
        AppHelpers.applyStoredLanguage(activity1);
        return Unit.INSTANCE;
    }
}
