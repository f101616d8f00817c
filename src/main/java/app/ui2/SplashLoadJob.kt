/*
 * Applies a chosen conference config on the splash screen. It shows the config's logo, stores it
 * on the activity and saves it on the IO dispatcher. A nonzero securityMode with nobody logged in
 * sends the user to login. Otherwise loadConfig continues in the activity's lifecycle scope.
 */
package app.ui2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.activities.SplashActivity
import app.core.UserApi
import pl.elnobex.mkonferencja.model.ChatMessageInfo as ConferenceConfig

class SplashLoadJob(
    private val activity: SplashActivity,
    private val config: ConferenceConfig
) {
    suspend fun run() {
        SplashActivity.loadLogo(activity, config)
        activity.conference = config
        val flag = config.securityMode != 0
        // The save completes before the login check, so the config is stored on either path.
        withContext(Dispatchers.IO) {
            saveConfig(activity, config)
        }
        val handler = Handler(Looper.getMainLooper())
        activity.applicationContext
        MKApp.di!!
        if (flag && !UserApi.isLoggedIn()) {
            SplashActivity.openLogin(activity, config)
            return
        }
        // Launching in lifecycleScope ties loadConfig to the activity's lifecycle, and run returns
        // without waiting for it.
        activity.lifecycleScope.launch {
            loadConfig(activity, config)
        }
    }
}
