/*
 * Loads survey sections on the IO dispatcher into a shared list and then fills the fragment's
 * adapter according to displayMode. Mode 0 gives the sections directly to a section adapter. Any
 * other mode flattens them into one item list for a detail adapter. The empty layout follows
 * whether any sections came back, and the adapter is notified last. Nothing changes on screen when
 * the fragment has no activity.
 */
package app.screens

import android.view.View
import android.widget.BaseAdapter
import app.adapters.DetailAdapter
import app.adapters.RowAdapter as SurveyAdapter
import app.callback.SearchListBinding as SurveyListBinding
import app.model.EventData
import app.model.SurveySection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SurveyListLoader(private val fragment: PartnerFilter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = Ref.ObjectRef<ArrayList<SurveySection>>()
        // Starts empty, so the code below still works when the fetch adds nothing.
        data.element = ArrayList()
        withContext(Dispatchers.IO, SurveyFetchCoroutine(fragment, data))
        // Skips all UI updates once the fragment is detached from its activity.
        if (fragment.activity != null) {
            if (fragment.displayMode == 0) {
                (fragment.adapter as SurveyAdapter?)?.items = data.element
            } else if (data.element.size > 0) {
                // Flatten the sections, tagging each item with its section
                val items = ArrayList<EventData>()
                for (idx in data.element.indices) {
                    val section: SurveySection = data.element[idx]
                    for (m in section.items.indices) {
                        val item: EventData = section.items[m]
                        // Overwrites each item's groupId with its section's id, changing the
                        // shared EventData objects themselves.
                        item.groupId = section.id
                    }
                    items.addAll(section.items)
                }
                (fragment.adapter as DetailAdapter?)?.items = items
            } else {
                (fragment.adapter as DetailAdapter?)?.items = ArrayList<EventData>()
            }
            // Emptiness is judged by sections, not items, so sections that hold no items still
            // hide the empty layout.
            if (data.element.isEmpty()) {
                val fragmentBinding = fragment.binding as SurveyListBinding?
                if (fragmentBinding != null) {
                    fragmentBinding.emptyLayout.root.visibility = View.VISIBLE
                }
            } else {
                val fragmentBinding = fragment.binding as SurveyListBinding?
                if (fragmentBinding != null) {
                    fragmentBinding.emptyLayout.root.visibility = View.GONE
                }
            }
            val adapter: BaseAdapter? = fragment.adapter
            adapter?.notifyDataSetChanged()
        }
    }
}
