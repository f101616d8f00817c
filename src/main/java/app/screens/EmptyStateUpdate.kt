package app.screens

import android.widget.TextView
import app.callback.EmptyStateBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MaterialListFragment.emptyStateUpdate() {
    withContext(Dispatchers.IO) { loadItems() }
    if (activity == null) return
    // Exceptions from these updates are caught and dropped. Steps after the failing one do not
    // run.
    try {
        // Null items hides the empty text; only a non-null, empty list shows it.
        if (items != null && items!!.size == 0) (viewRef as? EmptyStateBinding)?.emptyLayout?.emptyText?.setVisibility(TextView.VISIBLE)
        else (viewRef as? EmptyStateBinding)?.emptyLayout?.emptyText?.setVisibility(TextView.GONE)
        if (adapter != null) {
            adapter!!.items = items
            adapter!!.notifyDataSetChanged()
        }
        settingsFlag.v(if (items != null && !items!!.isEmpty()) headerText else null)
    } catch (ignored: Exception) {
    }
}
