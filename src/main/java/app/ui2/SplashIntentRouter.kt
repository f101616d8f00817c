/*
 * Runs splash initialisation on the IO dispatcher, then reads the launching intent. It starts one
 * of two follow-up coroutines in the activity's lifecycle scope, so they are cancelled together
 * with the activity.
 */
package app.ui2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.activities.SplashActivity

internal class SplashIntentRouter(
    private val activity: SplashActivity
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            SplashInitCoroutine(activity).run()
        }
        val showInput = activity.intent?.getBooleanExtra("showInput", false) ?: false
        val fileName = activity.intent?.getStringExtra("guid")

        // A "guid" extra takes precedence, and "showInput" matters only when it is absent. A
        // missing intent counts as no "guid" and false.
        if (fileName != null) {
            activity.lifecycleScope.launch { SplashNavigationCoroutine(activity, true, fileName).run() }
        } else {
            activity.lifecycleScope.launch { SplashStartupJob(activity, showInput).run() }
        }
    }
}
