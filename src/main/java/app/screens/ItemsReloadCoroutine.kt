/*
 * Refills a GroupsFragment's adapter with items loaded on an IO thread and redraws the whole list.
 * It shows the empty text when the load returns null or nothing. A class wraps the same call as a
 * coroutine body.
 */
package app.screens

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// region === ItemsReloadCoroutine ===
internal suspend fun ItemsReloadCoroutine(fragment: GroupsFragment) {
    var newHits: List<Any>? = null
    withContext(Dispatchers.IO) { newHits = fragment.ReloadItems() }
    fragment.adapter?.let { adapter ->
        val hits = newHits
        (adapter.items as MutableList<Any>).clear()
        hits?.let {
            (adapter.items as MutableList<Any>).addAll(it)
        }
        // No diff is computed here, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }
    if (!newHits.isNullOrEmpty()) {
        fragment.viewRef?.emptyLayout?.emptyText?.visibility = View.GONE
    } else {
        fragment.viewRef?.emptyLayout?.emptyText?.visibility = View.VISIBLE
    }
}
// endregion

/** The event list's load, as the coroutine body the fragment launches. */
class ItemsReloadCoroutine(val fragment: GroupsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * invoke ignores scope and completion and runs the suspend function of the same name with the
     * fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) = ItemsReloadCoroutine(fragment)
}
