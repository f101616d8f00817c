/*
 * Runs a cache flush on the IO dispatcher, then starts the event switcher screen with custom flags
 * and transition animations.
 */
package app.ui2

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity
import pl.elnobex.mkonferencja.activities.MainActivity

internal class EventSwitcherLauncher(
    private val activity: MainActivity
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            CacheFlushJob(2).run()
        }
        // The flush always runs first; only the launch is skipped while the switcher reports
        // itself resumed.
        if (!EventSwitcherActivity.isResumed) {
            val context = activity.applicationContext
            val intent = Intent(context, EventSwitcherActivity::class.java)
            intent.addFlags(268468224)
            activity.startActivity(intent, null)
            activity.overridePendingTransition(2130772026, 2130772021)
        }
    }
}
