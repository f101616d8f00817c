/*
 * Coroutine body that stores or removes one agenda item as a favorite and then refreshes agenda
 * alarms. h builds a fresh instance through p, bound to the given continuation, and runs r on it.
 * r does all its work synchronously and returns Unit. The database step writes the AgendaFavorites
 * table through the app's SQLiteOpenHelper. The alarm step runs only when the per-event encrypted
 * settings have notify_type set to notify_type_fav.
 */
package app.ui2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.base.BaseActivity;
import pl.elnobex.mkonferencja.model.AgendaItem;
import app.screens.AgendaAlarms;
import app.screens.SettingsFragment;
import app.sync.AppConfig;
import app.sync.EncryptedPrefs;
import app.text.StringUtils;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.SpeakerActivity;

public final class FavoriteSyncTask extends l9.i_2 implements t9.e_2 {
    /**
     * When true, the item's id is written into AgendaFavorites and a tracking event is recorded;
     * when false, the matching row is deleted.
     */
    public final boolean isFavorite;
    public final AgendaItem item;
    public final SpeakerActivity activity;

    @Override
    public final Object h(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
        // The work runs on the copy made by p, not on this instance; both hold the same three
        // values.
        FavoriteSyncTask favoriteSyncTask = (FavoriteSyncTask)this.p((kotlin.coroutines.Continuation)continuation, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        favoriteSyncTask.r(unit);
        return unit;
    }

    /**
     * The value argument is ignored; the copy differs from this instance only in its continuation.
     */
    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object value) {
        AgendaItem agendaItem = this.item;
        SpeakerActivity speakerActivity = this.activity;
        FavoriteSyncTask favoriteSyncTask = new FavoriteSyncTask(this.isFavorite, agendaItem, speakerActivity, continuation);
        return favoriteSyncTask;
    }

    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        MKApp.Companion.getClass();
        MKApp app = MKApp.instance;
        u9.h.b(app);
        SQLiteOpenHelper helper = app.getDatabaseHelper();
        boolean favorite = this.isFavorite;
        // Any exception from the write, the delete or the tracking call is caught and dropped, so
        // the alarm step below runs either way.
        try {
            if (favorite) {
                int itemId = this.item.id;
                SQLiteDatabase sQLiteDatabase = helper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("idAgendaItem", Integer.valueOf(itemId));
                // SQLiteDatabase.replace is an insert-or-replace, so a constraint conflict with an
                // existing row replaces that row rather than failing.
                sQLiteDatabase.replace("AgendaFavorites", null, contentValues);
                MKApp app2 = MKApp.instance;
                u9.h.b(app2);
                // Only additions are tracked; removals record nothing.
                app2.getTracker().track(3, 4, 3, this.item.id);
            } else {
                int itemId;
                String whereClause = "idAgendaItem = ?";
                // The id becomes the single bind argument for the ?, e.g. id 42 gives {"42"}.
                String[] whereArgs = new String[]{"" + (itemId = this.item.id)};
                SQLiteDatabase sQLiteDatabase = helper.getWritableDatabase();
                sQLiteDatabase.delete("AgendaFavorites", whereClause, whereArgs);
            }
        }
        catch (Exception exception) {
            // database failures are ignored
        }
        MKApp.Companion.getClass();
        MKApp app3 = MKApp.instance;
        u9.h.b(app3);
        // Settings are stored per event: a slug of "demo" reads the prefs named "config_demo".
        String prefsName = StringUtils.concat("config_", app3.getSlug());
        String key = "notify_type";
        String defaultValue = "notify_type_none";
        // An unset key yields notify_type_none, which fails the comparison, so alarms change only
        // when the stored value is notify_type_fav.
        if (u9.h.a(new EncryptedPrefs(prefsName, false).getString(key, defaultValue), "notify_type_fav")) {
            AgendaAlarms agendaAlarms = SettingsFragment.Companion;
            BaseActivity baseActivity = this.activity;
            AppConfig appConfig = baseActivity.getSettings();
            String timezone = appConfig == null ? null : appConfig.timezone;
            // Falls back to UTC when the screen has no settings or the settings carry no timezone.
            if (timezone == null) {
                timezone = "UTC";
            }
            int count = 1;
            agendaAlarms.getClass();
            AgendaAlarms.scheduleAlarms(count, baseActivity, timezone);
        }
        return kotlin.Unit.INSTANCE;
    }

    public FavoriteSyncTask(boolean isFavorite, AgendaItem agendaItem, SpeakerActivity speakerActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.isFavorite = isFavorite;
        this.item = agendaItem;
        this.activity = speakerActivity;
    }
}
