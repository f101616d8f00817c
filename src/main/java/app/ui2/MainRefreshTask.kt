/*
 * Asks StartupFlagCoroutine on the IO dispatcher whether a refresh is due, through a shared
 * boolean that starts false. Only when that flag comes back true does it fetch the conference with
 * its addresses.
 */
package app.ui2

import app.sync.ConferenceSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.activities.MainActivity

internal class MainRefreshTask(
    private val activity: MainActivity
) {
    suspend fun run() {
        val shouldRefresh = kotlin.jvm.internal.Ref.BooleanRef()
        withContext(Dispatchers.IO) {
            StartupFlagCoroutine(shouldRefresh).run()
        }
        if (shouldRefresh.element) {
            ConferenceSync(activity).fetchConferenceWithAddresses(
                EmptyCallback(0)
            )
        }
    }
}
