/*
 * Feeds a list of option rows in one of two modes: mode 0 shows AgendaCategory rows with a
 * checkbox and colour strip, and mode 1 shows push-setting rows with a switch. Each row view is
 * reused through a holder kept in its tag. In mode 0 a tap on the row goes to FilterClickListener,
 * which finds the category from the index stored in the checkbox tag, flips its filter and calls
 * the stored () -> Unit listener. In mode 1 the switch reports changes to a
 * NotificationTagToggleListener.
 */
package app.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import app.model.AgendaCategory
import pl.elnobex.mkonferencja.model.NotificationTag as PushSetting
import app.ui2.NotificationTagToggleListener
import app.adapters.BaseContextAdapter as BaseItemAdapter
import app.util.HexColors as AppHelpers
import com.bumptech.glide.d_2
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.PushConfigActivity

class OptionsAdapter : BaseItemAdapter {

    // 0: agenda category filters, 1: push notification settings
    val mode: Int
    /**
     * In mode 0 each item's index in this list is written to its checkbox tag, which
     * FilterClickListener parses to find the category.
     */
    val items: ArrayList<*>?
    val listener: Any

    constructor(
        activity: FragmentActivity,
        items: ArrayList<AgendaCategory>?,
        onClickedItem: () -> Unit
    ) : super(activity) {
        this.mode = 0
        this.items = items
        // Kept as Any; FilterClickListener casts it back to () -> Unit, so mode 0 must be built
        // with this constructor.
        this.listener = onClickedItem
    }

    constructor(
        activity: FragmentActivity,
        items: ArrayList<PushSetting>?,
        toggleListener: NotificationTagToggleListener
    ) : super(activity) {
        this.mode = 1
        this.items = items
        this.listener = toggleListener
    }

    override fun getCount(): Int {
        return if (this.items == null) 0 else this.items!!.size
    }

    /**
     * Mode 0 returns null for an index out of range, while mode 1 indexes directly and throws.
     */
    override fun getItem(position: Int): Any? {
        return when (mode) {
            0 -> this.items?.getOrNull(position) as AgendaCategory?
            else -> this.items!![position] as PushSetting
        }
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (mode) {
            0 -> getFilterView(position, convertView, parent)
            else -> getToggleView(position, convertView, parent)
        }
    }

    private fun getFilterView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row: View
        val holder: SelectionHolder

        // Inflation, holder setup and the click listener happen only for a new row; the per-row
        // data arrives through the tags set on every bind below.
        if (convertView == null) {
            row = LayoutInflater.from(parent.context).inflate(R.layout.item_option_checkbox, parent, false)

            holder = SelectionHolder()

            val box = row.findViewById<CheckBox>(R.id.checkBox)
            holder.checkBox = box
            // The checkbox is made neither clickable nor focusable so taps reach the row's
            // listener, which toggles it.
            box?.setClickable(false)
            holder.checkBox?.setFocusable(false)

            holder.frame = row.findViewById<FrameLayout>(R.id.frame)

            row.tag = holder

            row.setOnClickListener(FilterClickListener(this, 0))
        } else {
            row = convertView
            holder = row.tag as SelectionHolder
        }

        val item = this.items?.getOrNull(position) as AgendaCategory?

        val nameView: TextView? = holder.checkBox
        // CheckBox extends TextView, so the category name is the checkbox's own text.
        nameView?.text = item?.name

        val checkBox = holder.checkBox

        val checkBoxValueId = position
        // Position 3 is stored as "3".
        checkBox?.tag = "" + checkBoxValueId

        val categoryHex = item?.color?.replace("#", "")

        // The check runs on the value without "#", and parseColor gets that value with a "#" prefix.
        if (AppHelpers.isHexColor(categoryHex)) {
            holder.frame?.setBackgroundColor(Color.parseColor("#" + categoryHex))
        }

        // Missing or too short color: fall back to the primary color
        val colorHex = item?.color
        // This runs after the hex branch, so "#abc" (length 4) ends with the primary colour even
        // if it was set above; a value of six or more characters that fails the hex check sets
        // neither colour.
        if (colorHex == null
            || colorHex.length == 0
            || colorHex.length < 6)
            holder.frame?.setBackgroundColor(this.settings.colorPrimary)

        // A missing item shows unchecked.
        val isSelected = item?.filter ?: false

        checkBox?.isChecked = isSelected

        return row
    }

    private fun getToggleView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView: View
        val holder: ToggleHolder

        if (convertView == null) {
            rowView = LayoutInflater.from(parent.context).inflate(R.layout.view_options_switch_item, parent, false)

            holder = ToggleHolder()
            holder.titleView = rowView.findViewById<TextView>(R.id.titleView)
            holder.subtitleView = rowView.findViewById<TextView>(R.id.option_subtitle)
            holder.toggle = rowView.findViewById<SwitchCompat>(R.id.switchButton)
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = rowView.tag as ToggleHolder
        }

        val switchItem = this.items!![position] as PushSetting

        holder.titleView.text = switchItem.name

        holder.subtitleView.setText(d_2.C(switchItem.description))

        holder.toggle.tag = switchItem

        // The listener is detached before isChecked is set because setting it fires the change
        // listener; without this, binding a reused row would report a change the user never made.
        holder.toggle.setOnCheckedChangeListener(null)

        holder.toggle.isChecked = switchItem.enabled

        holder.toggle.setOnCheckedChangeListener(listener as NotificationTagToggleListener)

        return rowView
    }
}
