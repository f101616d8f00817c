/*
 * Loads materials on the IO dispatcher and rebuilds the adapter's list, inserting synthetic header
 * entries with ids -1 and -2 for sections 1 and 0. DiffUtil compares the list read from the
 * adapter with the rebuilt one, that list is replaced in place, and the changes go to the adapter.
 * Afterwards settingsFlag.v gets headerText or null, the spinner stops unless loading is set, and
 * the empty text shows only for a null or empty result.
 */
package app.screens

import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.callback.FragmentMaterialsBinding
import app.diff.ItemDiffCallback
import app.adapters.ChatListAdapter as Markdown
import app.chat.ChatRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MaterialsFragment.productSectionUpdate() {
    var items: List<ChatRoom>? = null
    // The IO block assigns the captured local, and it is copied to a val so the later null checks
    // can smart-cast.
    withContext(Dispatchers.IO) { items = loadMaterials() }
    val result: List<ChatRoom>? = items
    if (activity == null) return
    val productSection: Markdown? = adapter
    if (productSection != null) {
        // The adapter's items must be an ArrayList, since the cast fails otherwise; the list is
        // edited in place further down.
        @Suppress("UNCHECKED_CAST") val oldItems: ArrayList<ChatRoom> = productSection.items as ArrayList<ChatRoom>
        val newItems: ArrayList<ChatRoom> = ArrayList<ChatRoom>()
        if (result != null) newItems.addAll(result)
        var headerId: Int = -1
        for (listIndex: Int in 0 until newItems.size) {
            val s: ChatRoom = newItems.get(listIndex)
            if (s.section == 1) {
                headerId = listIndex
                break
            }
        }
        // Header id -1 sits directly before the first section-1 item.
        if (headerId >= 0) {
            val header: ChatRoom = ChatRoom()
            header.id = -1
            header.section = 1
            header.count = 0
            val index: Int = headerId
            newItems.add(index, header)
        }
        var otherHeaderId: Int = -1
        // This scan runs over the list that already holds the -1 header, whose section is 1, so
        // that header never matches. For example, [A(0), B(1), C(1)] becomes [A, -1, B, C] and
        // then [-2, A, -1, B, C].
        for (listIndex2: Int in 0 until newItems.size) {
            val s: ChatRoom = newItems.get(listIndex2)
            if (s.section == 0) {
                otherHeaderId = listIndex2
                break
            }
        }
        if (otherHeaderId >= 0) {
            val header: ChatRoom = ChatRoom()
            header.id = -2
            header.section = 0
            header.count = 0
            newItems.add(otherHeaderId, header)
        }
        // The diff has to be computed before oldItems is cleared, because it needs the previous
        // contents.
        val diff: DiffUtil.DiffResult = DiffUtil.calculateDiff(ItemDiffCallback(oldItems, newItems))
        oldItems.clear()
        oldItems.addAll(newItems)
        diff.dispatchUpdatesTo(productSection)
    }
    settingsFlag.v(if (result != null && !result.isEmpty()) headerText else null)
    // The spinner stays on while loading is set.
    if (!loading) (viewRef as? FragmentMaterialsBinding)?.swipeRefresh?.setRefreshing(false)
    if (result != null && !result.isEmpty()) (viewRef as? FragmentMaterialsBinding)?.emptyLayout?.emptyText?.visibility = TextView.GONE
    else (viewRef as? FragmentMaterialsBinding)?.emptyLayout?.emptyText?.visibility = TextView.VISIBLE
}
