/*
 * Loads material items on the IO dispatcher, then updates the empty text, the adapter and
 * settingsFlag.v. EmptyStateUpdate wraps that update as a suspend function over CoroutineScope, so
 * it can be passed where a coroutine body is expected.
 */
package app.screens

import android.widget.TextView
import app.callback.EmptyStateBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.elnobex.mkonferencja.model.Material

internal suspend fun MaterialListFragment.emptyStateUpdate() {
    withContext(Dispatchers.IO) { loadItems() }
    if (activity == null) return
    // An exception thrown while updating the views is caught and dropped, so the coroutine still
    // finishes normally.
    try {
        // A null list hides the empty text, as does a non-empty one; only a present, empty list
        // shows it.
        if (items != null && items!!.size == 0) (viewRef as? EmptyStateBinding)?.emptyLayout?.emptyText?.setVisibility(TextView.VISIBLE)
        else (viewRef as? EmptyStateBinding)?.emptyLayout?.emptyText?.setVisibility(TextView.GONE)
        if (adapter != null) {
            @Suppress("UNCHECKED_CAST") adapter!!.items = items as List<Material>?
            adapter!!.notifyDataSetChanged()
        }
        settingsFlag.v(if (items != null && !items!!.isEmpty()) headerText else null)
    } catch (ignored: Exception) {
    }
}

/** The materials list's load, as the coroutine body the fragment launches. */
class EmptyStateUpdate(val fragment: MaterialListFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and the fragment's own update does all the work.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.emptyStateUpdate()
}
