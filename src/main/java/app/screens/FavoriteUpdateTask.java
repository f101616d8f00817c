/*
 * Writes or deletes the AgendaFavorites row of one agenda item when its bookmark is toggled in the
 * item list. It logs a statistics event only when the item is added. p makes a fresh copy with the
 * same flag, fragment and item and the given continuation. h builds that copy and runs r on it. r
 * does all the work in one pass and never suspends, so it completes within a single call.
 */
package app.screens;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.sync.EncryptedPrefs;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.model.AgendaItem;

/**
 * The item list's bookmark toggle (the list form of app.ui2.FavoriteSyncTask): adds or removes the
 * item's favorite row, then, if notifications are limited to favorites, reschedules the agenda
 * alarms.
 */
public final class FavoriteUpdateTask extends l9.i_2 implements t9.e_2 {
    public final boolean isFavorite;
    public final ItemListFragment fragment;
    public final AgendaItem item;

    public FavoriteUpdateTask(boolean isFavorite, ItemListFragment fragment, AgendaItem item, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.isFavorite = isFavorite;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        // The scope is passed as p's value, but p ignores it; only the continuation reaches the
        // new task.
        FavoriteUpdateTask task = (FavoriteUpdateTask) p((kotlin.coroutines.Continuation) continuation, scope);
        return task.r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object value) {
        return new FavoriteUpdateTask(isFavorite, fragment, item, continuation);
    }

    @Override
    public final Object r(Object result) {
        MKApp app = MKApp.instance;
        try {
            SQLiteDatabase db = app.getDatabaseHelper().getWritableDatabase();
            if (isFavorite) {
                ContentValues values = new ContentValues();
                values.put("idAgendaItem", Integer.valueOf(item.id));
                // SQLite's replace inserts the row, or replaces an existing one that conflicts
                // with it.
                db.replace("AgendaFavorites", null, values);
                app.getStatisticsManager().logEvent(3, 4, 3, item.id);
            } else {
                // Deletes every row for the id; removing an item that was never bookmarked deletes
                // nothing and is no error.
                db.delete("AgendaFavorites", "idAgendaItem = ?", new String[]{String.valueOf(item.id)});
            }
        } catch (Exception e) {
            // database failures are ignored, as in the detail screen's toggle
        }
        // If the fragment has been detached by now, the context is null and the alarms are not
        // rescheduled, even though the database was already changed.
        Context context = fragment.getContext();
        // The settings are stored per event slug. A missing notify_type counts as
        // notify_type_none, which skips rescheduling.
        if (context != null && "notify_type_fav".equals(new EncryptedPrefs("config_" + app.getSlug(), false).getString("notify_type", "notify_type_none"))) {
            AgendaAlarms.scheduleAlarms(1, context, fragment.getTimeZoneId());
        }
        return kotlin.Unit.INSTANCE;
    }
}
