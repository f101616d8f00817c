/*
 * Shows a waiting dialog and loads the group settings on the IO dispatcher. It then asks those
 * settings to fetch the active group, which reports back through a splash callback.
 */
package app.ui2

import app.sync.GroupRepository as Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.SplashActivity
import app.ui2.SplashLoadCallback as GroupFetchedCallback

internal suspend fun loadMessagesCoroutine(
    splashActivity: SplashActivity,
    activeGuid: String,
) {
    splashActivity.showMessageDialog(splashActivity.getString(R.string.wait_data))

    var settings: Settings? = null
    withContext(Dispatchers.IO) {
        settings = loadGroupsHolder()
    }
    // Runs only after the IO block has finished, so settings has been assigned by then.
    settings!!.fetchGroup(activeGuid, GroupFetchedCallback(activeGuid, splashActivity))
}
