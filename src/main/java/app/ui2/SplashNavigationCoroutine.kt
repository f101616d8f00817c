/*
 * Reads the active group on the IO dispatcher, then opens the next screen after a delay with the
 * key, whether or not a group exists.
 */
package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.model.ConferenceGroup
import pl.elnobex.mkonferencja.activities.SplashActivity

internal suspend fun splashNavigationCoroutine(activity: SplashActivity, notReady: Boolean, key: String) {
    var group: ConferenceGroup? = null
    var skipIntro = false

    withContext(Dispatchers.IO) {
        group = getActiveGroup()
        skipIntro = group == null
    }

    // Only when a group exists is the start time recorded, and the logo is loaded only when
    // notReady is also true.
    if (!skipIntro) {
        activity.startTime = System.currentTimeMillis()
        if (notReady) {
            activity.loadLogo(group)
        }
        activity.openAfterDelay(key)
    } else {
        activity.openAfterDelay(key)
    }
}
