/*
 * Reloads the schedule for the whole local day containing scrollPosition, read as epoch seconds,
 * by running FutureReloadCoroutine on the IO dispatcher with that day's start and end in seconds.
 * It then gives the adapter a filtered copy of items and refreshes it.
 */
package app.screens

import dates.DateUtils
import pl.elnobex.mkonferencja.model.WeatherDay
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class ItemsReloadCoroutine2(private val owner: ScheduleFragment) : suspend (CoroutineScope) -> Unit {
    /** The form the fragment launches as a coroutine body. */
    constructor(owner: ScheduleFragment, completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        val timestamp = owner.scrollPosition * 1000L
        val from = DateUtils.startOfDay(Date(timestamp)).time / 1000L
        // In the device time zone and after division by 1000, the end of the range is 23:59:59 of
        // the same day.
        val calendar = Calendar.getInstance().apply {
            time = Date(timestamp)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        val to = calendar.time.time / 1000L
        withContext(Dispatchers.IO, FutureReloadCoroutine(owner, from, to))
        owner.adapter?.let { adapter ->
            // drop entries older than three hours
            adapter.source = owner.items
                ?.filterTo(ArrayList()) { (it as WeatherDay).date >= (System.currentTimeMillis() / 1000L - 3L * 3600L) }
            adapter.refresh()
        }
    }
}
