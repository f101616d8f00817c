/*
 * Reads the stored business cards on an IO thread and rebinds the card adapter to them. It then
 * passes photoId to the loader when there are cards, and null when the list is null or empty.
 */
package app.screens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// region === ListRefreshCoroutine ===
internal suspend fun ListRefreshCoroutine(fragment: BusinessCardFragment) {
    withContext(Dispatchers.IO) { fragment.cards = fragment.dataSource?.getBusinessCards() }
    fragment.cardAdapter?.let { adapter ->
        adapter.items = fragment.cards
        adapter.notifyDataSetChanged()
    }
    fragment.loader.v(
        if (!fragment.cards.isNullOrEmpty()) fragment.photoId else null
    )
}
// endregion
