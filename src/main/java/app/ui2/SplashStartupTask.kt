/*
 * Continues splash startup for one conference. If the conference is code-protected and its access
 * code is not yet confirmed, it goes straight to the next screen. Otherwise the account is saved
 * on the IO dispatcher and loading continues in a new lifecycle coroutine.
 */
package app.ui2

import androidx.lifecycle.lifecycleScope
import pl.elnobex.mkonferencja.model.ChatMessageInfo as Conference
import app.sync.EncryptedPrefs
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.activities.SplashActivity

internal class SplashStartupTask(
    private val activity: SplashActivity,
    private val config: Conference
) : suspend (CoroutineScope) -> Unit {
    constructor(continuation: Continuation<*>?, activity: SplashActivity, config: Conference) : this(activity, config)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Preferences are keyed by the conference slug, so a confirmation on one conference does
        // not carry over to another.
        val prefs = EncryptedPrefs("config_" + config.slug, false)
        if (config.securedByCode && !prefs.getBoolean2("accessCodeConfirmed", false)) {
            activity.openNextScreen()
            return
        }
        withContext(Dispatchers.IO) {
            SplashSaveAccountCoroutine(activity, config).run()
        }
        activity.lifecycleScope.launch {
            SplashLoadJob(activity, config).run()
        }
    }
}
