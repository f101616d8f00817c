/*
 * Opens a survey tab from the main screen. If loadSection finds data for tabIndex on the IO
 * dispatcher, the survey opens directly. Otherwise the user's groups are loaded through the sync
 * repository, with a callback that carries the tab and mode.
 */
package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.sync.SurveySyncRepository as ApiClient
import app.ui2.AgendaCallback as SectionOpenCallback
import app.core.UserApi
import pl.elnobex.mkonferencja.activities.MainActivity

class MainNavigationJob(
    private val activity: MainActivity,
    private val tabIndex: Int,
    private val mode: Int
) {
    suspend fun run() {
        var snapshot: Any? = null
        withContext(Dispatchers.IO) {
            snapshot = loadSection(tabIndex)
        }
        if (snapshot == null) {
            // nothing cached, fetch first and open afterwards
            val apiClient = ApiClient(activity)
            apiClient.loadGroups(UserApi.getUserGroups(), SectionOpenCallback(activity, tabIndex, mode))
        } else {
            MainActivity.openSurvey(activity, tabIndex, mode)
        }
    }
}
