/*
 * Loads the activity list through ActivityListLoader on the IO dispatcher. If the fragment is
 * still attached to an activity, it then pushes the lists into the adapter, adds or removes the
 * photo header, toggles the empty message and stops the refresh spinner.
 */
package app.screens

import android.widget.TextView
import app.callback.ProductListBinding
import app.util.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshListCoroutine(private val fragment: ActivitiesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, ActivityListLoader(fragment))
        // The fragment may have been detached during the IO work; in that case no view is touched
        // and the spinner is left as it is.
        if (fragment.activity != null) {
            // With the filter off, the adapter is compact when selectedPosition is -1 and gets
            // both lists. With the filter on, it is never compact and pendingItems is dropped.
            // Null lists become empty ones.
            if (!fragment.filterEnabled) {
                fragment.adapter?.let { adapter ->
                    val showAll = fragment.selectedPosition == -1
                    val primary = fragment.items
                    val alternate = fragment.pendingItems
                    adapter.compact = showAll
                    adapter.primaryItems = primary ?: ArrayList()
                    adapter.alternateItems = alternate ?: ArrayList()
                    adapter.notifyDataSetChanged()
                }
            } else {
                fragment.adapter?.let { adapter ->
                    val primary = fragment.items
                    adapter.compact = false
                    adapter.primaryItems = primary ?: ArrayList()
                    adapter.alternateItems = ArrayList()
                    adapter.notifyDataSetChanged()
                }
            }

            val hasItems = fragment.items?.isEmpty() == false
            val hasPending = fragment.pendingItems?.isEmpty() == false
            if (!hasItems && !hasPending) {
                (fragment.viewRef as? ProductListBinding)?.let { list ->
                    list.listView.removeHeaderView(fragment.headerView)
                }
            } else {
                (fragment.viewRef as? ProductListBinding)?.let { list ->
                    if (list.listView.headerViewsCount == 0 && AppHelpers.isNotEmpty(fragment.photoId)) {
                        (fragment.viewRef as? ProductListBinding)?.listView?.addHeaderView(fragment.headerView)
                    }
                }
            }

            (fragment.viewRef as? ProductListBinding)?.let { list ->
                (list.emptyState.messageView as TextView).visibility = if (hasItems || hasPending) 8 else 0
            }
            (fragment.viewRef as? ProductListBinding)?.let { list ->
                list.swipeRefresh.isRefreshing = false
            }
        }
    }
}
