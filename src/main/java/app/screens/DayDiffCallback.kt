package app.screens

import androidx.recyclerview.widget.DiffUtil
import app.model.AgendaDay

/** Compares two lists of agenda days by their stable ids and dates. */
class DayDiffCallback(val oldItems: List<Any?>, val newItems: List<AgendaDay>, val kind: Int) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        (oldItems[oldItemPosition] as AgendaDay).stableId == newItems[newItemPosition].stableId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        (oldItems[oldItemPosition] as AgendaDay).date == newItems[newItemPosition].date
}
