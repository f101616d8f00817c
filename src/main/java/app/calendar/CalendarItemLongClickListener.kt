/*
 * Handles long presses on calendar day items: it reads the Date at the pressed adapter position
 * into a new GregorianCalendar and reports the press as handled.
 */
package app.calendar

import android.view.View
import android.widget.AdapterView
import com.applandeo.materialcalendarview.utils.CalendarProperties
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class CalendarItemLongClickListener(
    private val calendarProperties: CalendarProperties,
) : AdapterView.OnItemLongClickListener {

    override fun onItemLongClick(
        adapterView: AdapterView<*>,
        view: View,
        position: Int,
        id: Long,
    ): Boolean {
        val calendar: Calendar = GregorianCalendar()
        // A null item throws NullPointerException before the cast, and a non-Date item fails the
        // cast with ClassCastException.
        val itemAtPosition = adapterView.getItemAtPosition(position)
            ?: throw NullPointerException("null cannot be cast to non-null type java.util.Date")
        calendar.time = itemAtPosition as Date
        // Returning true consumes the long press, so Android does not also fire a normal click.
        return true
    }
}
