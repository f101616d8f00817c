/*
 * Adds or removes an agenda item's favorite in the app database on the IO dispatcher. Afterwards
 * it reschedules agenda alarms if the config prefs select favorite notifications.
 */
package app.screens

import pl.elnobex.mkonferencja.model.AgendaItem
import app.sync.EncryptedPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp

internal suspend fun ItemListFragment.removeFavorite(items: Boolean, item: AgendaItem) {
    val db = MKApp.instance!!.getDatabase()
    try {
        // When items is true, AddFavoriteTask runs. When it is false, RemoveFavoriteTask runs.
        if (items) {
            withContext(Dispatchers.IO, AddFavoriteTask(db, item, null))
        } else {
            withContext(Dispatchers.IO, RemoveFavoriteTask(db, item, null))

            if (emptyStateShown) {
                // While emptyStateShown is true, the item with a matching id is dropped from the
                // list shown.
                this.items?.remove(this.items?.find { (it as AgendaItem).id == item.id })
                setItems(this.items)
            }
        }
    } catch (e: Exception) {
        // Failures are ignored; the notification schedule is still refreshed below
    }

    // Notification Logic
    if (activity != null) {
        val prefs = EncryptedPrefs("config_" + MKApp.instance!!.slug, false)
        // A missing key reads as notify_type_none, so no alarms are scheduled.
        if (prefs.getString("notify_type", "notify_type_none") == "notify_type_fav") {
            // The timezone is UTC when there is no session or it has no timezone.
            AgendaAlarms.scheduleAlarms(
                1, activity, session?.timezone ?: "UTC"
            )
        }
    }
}
