/*
 * Reloads a StreamFragment's list. Items are fetched on an IO thread and diffed against the
 * adapter's current list, then swapped in, and the updates are dispatched. Afterwards the loader
 * and the empty text follow whether anything came back.
 */
package app.screens

import android.view.View
import app.adapters.StreamDiffCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// region === ItemsLoadCoroutine ===
internal suspend fun ItemsLoadCoroutine(fragment: StreamFragment) {
    var newHits: ArrayList<Any>? = null
    withContext(Dispatchers.IO) { newHits = loadStreamItems() }
    fragment.adapter?.let { adapter ->
        val hits = newHits
        // The diff is computed before the list is cleared, because the callback is given the
        // adapter's own list as the old contents.
        val diffCallback = StreamDiffCallback(adapter.items as ArrayList<Any>, hits ?: emptyList<Any>(), 0)
        val diffResult = C2.u_2.c(diffCallback)
        (adapter.items as MutableList<Any>).clear()
        hits?.let {
            (adapter.items as MutableList<Any>).addAll(it)
        }
        diffResult.dispatchUpdatesTo(adapter)
    }
    fragment.loader.v(
            if (!newHits.isNullOrEmpty())
                fragment.photoId
            else
                null
    )

    fragment.viewRef?.emptyLayout?.emptyText?.visibility = if ((newHits?.size ?: 0) > 0) View.GONE else View.VISIBLE
}
// endregion
