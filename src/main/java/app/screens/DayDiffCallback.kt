package app.screens

import androidx.recyclerview.widget.DiffUtil
import app.model.AgendaDay

/**
 * Compares two lists of agenda days: a day is the same by its date, and its contents changed when
 * its stable id did (each load gives new ones), so every shown day's page is bound again with the
 * new day as payload.
 */
class DayDiffCallback(val oldItems: List<Any?>, val newItems: List<AgendaDay>, val kind: Int) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        (oldItems[oldItemPosition] as AgendaDay).date == newItems[newItemPosition].date

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        (oldItems[oldItemPosition] as AgendaDay).stableId == newItems[newItemPosition].stableId

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any = newItems[newItemPosition]
}
