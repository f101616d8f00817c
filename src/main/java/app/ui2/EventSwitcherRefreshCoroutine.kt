/*
 * Loads event-switcher data on the IO dispatcher, then, once that finishes, rebuilds the pager and
 * tabs and hides the filter item.
 */
package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity

suspend fun eventSwitcherRefresh(activity: EventSwitcherActivity) {
    withContext(Dispatchers.IO) { EventSwitcherLoader(activity).run() }
    activity.setupPager()
    activity.updateTabVisibility()
    activity.filterMenuItem?.isVisible = false
}
