/*
 * Refreshes a ChatRoomsFragment's room list as a coroutine body. EmptyStateLoader runs first on
 * the IO dispatcher; afterwards, back on the caller's dispatcher, the empty view, the adapter
 * items and the preference selection are updated from fragment.rooms.
 */
package app.screens

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EmptyStateUpdater(private val fragment: ChatRoomsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, EmptyStateLoader(fragment))
        // A null list hides the empty view just like a non-empty one; only a loaded list with no
        // rooms shows it.
        if (fragment.rooms != null && fragment.rooms?.size == 0) {
            fragment.viewRef?.empty?.root?.visibility = View.VISIBLE
        } else {
            fragment.viewRef?.empty?.root?.visibility = View.INVISIBLE
        }
        val roomsAdapter = fragment.roomsAdapter
        roomsAdapter?.items = fragment.rooms
        roomsAdapter?.notifyDataSetChanged()

        // With no rooms, the selection is cleared to null rather than kept pointing at a room that
        // is no longer listed.
        fragment.preferences.select(
            if (fragment.rooms.isNullOrEmpty()) null else fragment.currentSelection)
    }
}
