/*
 * Reloads wall messages on the IO dispatcher, then updates the adapter, may show the scroll button
 * and runs any queued reload. Activity flags carry this state from one call to the next.
 */
package app.ui2

import app.adapters.StreamDiffCallback as ListDiffCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.sync.AgendaDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.WallComment
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.activities.WallMessageActivity

/**
 * Without blocking main thread
 */
internal suspend fun wallRefreshCoroutine(activity: WallMessageActivity) {
    withContext(Dispatchers.IO) {
        loadMessages(activity)
    }

    val adapter = activity.itemAdapter
    if (adapter != null) {
        @Suppress("UNCHECKED_CAST") val list: List<WallComment>? = activity.messages as List<WallComment>?
        val items = adapter.items
        val size = list?.size ?: 0
        // Each message's id is resolved from its source before diffing, so the diff sees the
        // resolved ids.
        for (i in 0 until size) {
            val n = list!![i]
            n.id = AgendaDatabase.resolveId(MKApp.instance!!.applicationContext, n.source)
        }
        // The diff is computed against the old items before they are replaced, then dispatched so
        // the adapter applies only the changes. A null list clears every item.
        val diff = DiffUtil.calculateDiff(ListDiffCallback(items, list ?: emptyList<WallComment>(), 1))
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        diff.dispatchUpdatesTo(adapter)
    }

    if (activity.animateEnabled && !activity.pendingLoad) {
        val layoutManager =
            activity.binding.recycler.layoutManager as? LinearLayoutManager
        val lastVisibleItemPosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
        val count = activity.itemAdapter?.items?.size ?: 0
        // The button appears only when the last fully visible row comes before the final item, for
        // example row 5 of 10 items.
        if (lastVisibleItemPosition < count - 1) {
            activity.binding.fab.show()
        }
    }
    // Both flags are cleared before loadWall, so one call serves both queued requests.
    if (activity.pendingLoad || activity.pendingReload) {
        activity.pendingReload = false
        activity.pendingLoad = false
        activity.loadWall()
    }
    activity.animateEnabled = false

    activity.wallMessage?.let { msg ->
        activity.messageAdapter?.setItems(arrayListOf(msg))
    }
}
