/*
 * Reloads chat messages on the IO dispatcher, then applies them to the chat adapter with DiffUtil,
 * toggles the empty layout and chooses how to scroll. ChatMessageLoader fills a shared reference.
 * The adapter's list is then refilled in place, and only the computed changes are dispatched. The
 * scroll choice depends on the fragment's firstLoad and scrolling flags, and scrolling is reset at
 * the end of every run.
 */
package app.screens

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DiffCallback
import app.callback.ConferenceBinding as ChatBinding
import app.chat.ChatMessage as Message
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListRefresher(
    private val holder: ChatFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = Ref.ObjectRef<ArrayList<Message>?>()
        val conferenceDataLoading = ChatMessageLoader(context, holder)
        withContext(Dispatchers.IO, conferenceDataLoading)
        if (holder.adapter != null) {
            val adapterItems: ArrayList<Message>? = context.element
            // Expanded is true only when pageState exists and its status is exactly "1".
            holder.adapter!!.expanded =
                if (holder.pageState != null) holder.pageState!!.status == "1" else false
            val currentHeads = holder.adapter!!.items

            // The diff must be computed before the list is cleared, because DiffCallback is given
            // that same currentHeads list as the old data.
            val diffResult = DiffUtil.calculateDiff(
                DiffCallback(currentHeads, adapterItems ?: emptyList<Message>(), 2)
            )
            currentHeads.clear()
            if (adapterItems != null) {
                currentHeads.addAll(adapterItems)
            }

            diffResult.dispatchUpdatesTo(
                holder.adapter!!
            )
        }
        if ((context.element as ArrayList<*>).size == 0) {
            val fragmentBinding = holder.binding as ChatBinding?
            if (fragmentBinding != null) {
                fragmentBinding.emptyLayout.root.visibility = View.VISIBLE
            }
        } else {
            val fragmentBinding = holder.binding as ChatBinding?
            if (fragmentBinding != null) {
                fragmentBinding.emptyLayout.root.visibility = View.GONE
            }
        }
        // The first load jumps to the end without animation; later runs animate when the scrolling
        // flag is set.
        if (holder.firstLoad) {
            holder.firstLoad = false
            holder.scrollToEnd(false)
        } else if (holder.scrolling) {
            holder.scrollToEnd(true)
        } else {
            var manager: LinearLayoutManager? = null
            val layoutManager: RecyclerView.LayoutManager? = (holder.binding as ChatBinding?)?.recyclerView?.layoutManager
            if (layoutManager is LinearLayoutManager) {
                manager = layoutManager
            }
            var lastItem =
                manager?.findLastCompletelyVisibleItemPosition() ?: 0
            // Follow new messages only when the list is already near its end
            if (lastItem > (if (null != holder.adapter) holder.adapter!!.items.size else 0) - 6) {
                holder.scrollToEnd(true)
            } else {
                val fragmentBinding = holder.binding as ChatBinding?
                if (fragmentBinding != null) {
                    fragmentBinding.scrollView.show()
                }
            }
        }
        // Cleared on every run, so an animated follow happens only when scrolling is set again
        // before the next refresh.
        holder.scrolling = false
    }
}
