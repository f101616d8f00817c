package app.screens

import com.applandeo.materialcalendarview.CalendarDay
import com.applandeo.materialcalendarview.listeners.OnCalendarDayClickListener
import dates.DateUtils

/** A tap on a calendar day opens that day's page of the agenda, when the agenda has it. */
class CalendarDayClickListener(val fragment: AgendaFragment) : OnCalendarDayClickListener {
    override fun onClick(calendarDay: CalendarDay) {
        val index = fragment.displayedGroups.indexOfFirst { DateUtils.isSameDay(it.date, calendarDay.calendar.time) }
        if (index >= 0) {
            fragment.viewRef?.pager?.setCurrentItem(index, true)
        }
    }
}
