/*
 * Binds a list of QuestionItem entries to rows that show the question text, the date and the vote
 * count, with up to three action buttons. Each row's views are found once at inflation and kept in
 * a QuestionViewHolder stored in the tag. Each button gets a click listener that carries the
 * adapter and an index of 0, 1 or 2, and the current item is written into each button's tag on
 * every bind. showActions controls the vote button, and highlightStates turns on the status-based
 * background and button visibility.
 */
package app.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.content.ContentInfoHolder
import app.model.QuestionItem
import pl.elnobex.mkonferencja.R
import styling.ColorUtils

class QuestionAdapter(
    @JvmField
    var items: ArrayList<QuestionItem>?,
    val showActions: Boolean,
    tintColor: Int,
    val highlightStates: Boolean,
    val listener: ContentInfoHolder
) : BaseAdapter() {
    /**
     * Both the default and the selected state map to tintColor, so the vote icon keeps one color
     * whether or not it is selected.
     */
    val iconTint = ColorStateList(
        arrayOf<IntArray>(
            intArrayOf(),
            intArrayOf(android.R.attr.state_selected)
        ),
        intArrayOf(tintColor, tintColor)
    )

    /**
     * A null list counts as empty.
     */
    override fun getCount(): Int = items?.size ?: 0

    /**
     * Throws through !! when items is null, as well as on an out-of-range index.
     */
    override fun getItem(i: Int): Any = items?.get(i)!!

    /**
     * Every row reports id 0.
     */
    override fun getItemId(i: Int): Long = 0

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View? {
        var v: View
        val holder: QuestionViewHolder
        if (view == null) {
            v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_count, viewGroup, false)
            holder = QuestionViewHolder()
            holder.header = v
            holder.title = v.findViewById(R.id.position)
            holder.subtitle = v.findViewById(R.id.time)
            holder.primaryButton = v.findViewById(R.id.count)
            holder.secondaryButton = v.findViewById(R.id.delete)
            holder.tertiaryButton = v.findViewById(R.id.edit)
            // Listeners are attached once per inflated view and tell the buttons apart by index 0,
            // 1 or 2.
            holder.primaryButton?.setOnClickListener(
                QuestionClickListener(
                    this,
                    0
                )
            )
            holder.secondaryButton?.setOnClickListener(
                QuestionClickListener(
                    this,
                    1
                )
            )
            holder.tertiaryButton?.setOnClickListener(
                QuestionClickListener(
                    this,
                    2
                )
            )
            holder.primaryButton?.iconTint = iconTint
            v.tag = holder
        } else {
            v = view
            holder = v.tag as QuestionViewHolder
        }
        val item = items!![i]
        holder.subtitle?.text = item.date
        holder.title?.text = item.question
        holder.primaryButton?.text = String.format("%d", item.votes)
        // Tags are rewritten on every bind so that a recycled row's buttons refer to the item now
        // at position i.
        holder.secondaryButton?.tag = item
        holder.tertiaryButton?.tag = item
        holder.primaryButton?.tag = item

        // INVISIBLE keeps the vote button's space when actions are hidden.
        if (showActions) holder.primaryButton!!.visibility =
            View.VISIBLE else holder.primaryButton!!.visibility = View.INVISIBLE
        if (highlightStates) {
            // Status 0 gets a gray tint and both extra buttons. Status 1 gets no background and
            // neither button. Status 2 gets a red tint and only the tertiary button. Any other
            // status leaves the background and visibility as the recycled view had them.
            when (item.status) {
                0 -> {
                    holder.header?.setBackgroundColor(ColorUtils.withAlpha(Color.GRAY, 25))
                    holder.secondaryButton?.visibility = View.VISIBLE
                    holder.tertiaryButton?.visibility = View.VISIBLE
                }
                1 -> {
                    holder.header?.background = null
                    holder.secondaryButton?.visibility = View.GONE
                    holder.tertiaryButton?.visibility = View.GONE
                }
                2 -> {
                    holder.header?.setBackgroundColor(ColorUtils.withAlpha(Color.RED, 25))
                    holder.secondaryButton?.visibility = View.GONE
                    holder.tertiaryButton?.visibility = View.VISIBLE
                }
            }
        } else {
            // Without highlighting, only the vote button can appear.
            holder.secondaryButton?.visibility = View.GONE
            holder.tertiaryButton?.visibility = View.GONE
        }
        return v
    }

}
