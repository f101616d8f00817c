/*
 * Clears the cache on the IO dispatcher, and only after that finishes moves the splash screen on
 * to its next screen.
 */
package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.activities.SplashActivity

internal class SplashDelayTask(
    private val activity: SplashActivity
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            CacheClearJob(2).run()
        }
        activity.openNextScreen()
    }
}
