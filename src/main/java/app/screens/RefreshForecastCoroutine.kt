/*
 * Runs ForecastLoadTask on the IO dispatcher, then reads the fragment's items. The entry with
 * dayIndex 0 fills the weather header. Entries at 12:00 UTC form the daily list that goes to the
 * adapter.
 */
package app.screens

import dates.DateUtils
import app.sync.DateFormats
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AgendaListFragment.refreshForecast() {
    withContext(Dispatchers.IO, ForecastLoadTask(this@refreshForecast, null))

    val forecast = items
    if (forecast != null) {
        // Map Weather
        val today = forecast.find { it.dayIndex == 0 }
        today?.let { wd ->
            val host = activity
            val timeFormat = timeFormat
            val icon = WeatherIconResolver.getWeatherIconResId(wd, host)
            if (icon > 0) binding?.weatherIcon?.setImageResource(icon)
            // Unparsable strings show as 0. "%.0f" rounds half up, so "21.6" shows as "22°C".
            binding?.temperature?.text = String.format("%.0f°C", wd.temperatureDay.toDoubleOrNull() ?: 0.0)
            binding?.pressure?.text = String.format("%.0fhPa", wd.pressure.toDoubleOrNull() ?: 0.0)
            binding?.humidity?.text = "${wd.humidity}%"
            binding?.precipitation?.text = "${wd.precipitation}mm"
            binding?.cloudiness?.text = "${wd.cloudiness}%"
            binding?.windSpeed?.text = "${wd.windSpeed}m/s"
            binding?.description?.text = wd.description
            // Times are epoch seconds. Multiplying by 1000 gives the milliseconds Date expects.
            binding?.sunrise?.text = timeFormat.format(Date(wd.sunrise * 1000L))
            binding?.sunset?.text = timeFormat.format(Date(wd.sunset * 1000L))
            binding?.updatedAt?.text = DateFormats.formatEpoch(wd.updatedAt, dateTimeFormat)
        }
    }

    // Map Forecast List
    var newForecast = items?.filter {
        utcTimeFormat.format(Date(it.timestamp * 1000L)) == "12:00"
    } // Day forecasts are for 12:00

    val now = items?.firstOrNull()
    // Counts the noon entries on the same day as the first item. If items is null, the first item
    // is null and no noon entry exists, so the count is 0.
    var alternative = newForecast?.filter { DateUtils.truncateToDay(Date(it.timestamp * 1000L)).time == DateUtils.truncateToDay(Date((now?.timestamp ?: 0) * 1000L)).time }?.size ?: 0

    // If the first item's day has no noon entry, that item is put at the front. For example, items
    // at 15:00 today and 12:00 tomorrow give the list [15:00 today, 12:00 tomorrow].
    if (now != null && alternative == 0) {
        newForecast = listOf(now) + (newForecast ?: emptyList())
    }

    adapter?.let {
        // The adapter's list is replaced whole, so every row is redrawn.
        it.items = newForecast; it.notifyDataSetChanged()
    }
}

/** The forecast refresh as the coroutine body the fragment launches. */
class RefreshForecastCoroutine(val fragment: AgendaListFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.refreshForecast()
}
