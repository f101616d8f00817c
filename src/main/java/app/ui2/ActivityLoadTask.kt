/*
 * Looks up the record whose key sits in a shared integer reference, running the query as a
 * blocking database call. When a record comes back, its detail screen opens on the main thread; a
 * missing record ends the call without doing anything.
 */
package app.ui2

import androidx.room.util.performBlocking
import app.database.QueryTask
import app.model.Activity2
import app.sync.WallChatSync
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.activities.MainActivity
import pl.elnobex.mkonferencja.manager.ActivityDatabase

internal class ActivityLoadTask(
    private val repository: WallChatSync,
    private val request: Ref.IntRef,
    private val activity: MainActivity
) {
    suspend fun run() {
        val query = request.element
        val activity = performBlocking(
            (repository.database as ActivityDatabase).activityDao().__db,
            true,
            false,
            QueryTask(
                query,
                5
            )
        ) as Activity2?
        if (activity != null) {
            withContext(Dispatchers.Main) {
                // The local lookup result shadows the constructor's activity, so the screen has to
                // be reached through the qualified this.
                OpenActivityDetailCoroutine(this@ActivityLoadTask.activity, activity).run()
            }
        }
    }
}
