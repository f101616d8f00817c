/*
 * Loads a ListViewFragment's streams on an IO thread. If the fragment is still attached, it shows
 * the empty text only when the items list is empty, then hands the items to the adapter.
 */
package app.screens

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// region === EmptyStateCoroutine ===
internal suspend fun EmptyStateCoroutine(fragment: ListViewFragment) {
    withContext(Dispatchers.IO) { fragment.loadStreams(false) }
    if (fragment.activity == null) return
    if (fragment.items?.size == 0)
        fragment.viewRef?.emptyLayout?.emptyText?.visibility = View.VISIBLE
    else
        fragment.viewRef?.emptyLayout?.emptyText?.visibility = View.GONE
    fragment.adapter?.setItems(fragment.items, true)
}
// endregion
