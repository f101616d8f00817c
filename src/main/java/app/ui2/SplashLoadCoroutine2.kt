/*
 * Sets up a chat message's conference on the IO dispatcher, then selects its slug in the config.
 * After that it either opens login or continues to delayThenOpen.
 */
package app.ui2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.core.UserApi as Session
import app.ui2.SplashInitConferenceCoroutine as ConferenceSetupTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.activities.SplashActivity
import pl.elnobex.mkonferencja.model.ChatMessageInfo

suspend fun SplashActivity.loadConference(chatMes: ChatMessageInfo) {
    withContext(Dispatchers.IO, ConferenceSetupTask(null, this, chatMes))
    val config = MKApp.di!!.config()
    val context = applicationContext
    config.select(context, chatMes.slug)
    // Any securityMode other than 0 counts as restricted.
    val restricted = chatMes.securityMode != 0
    Handler(Looper.getMainLooper())
    applicationContext
    MKApp.di!!
    // A restricted conference without a logged-in session goes to login and returns, so
    // delayThenOpen is skipped.
    if (restricted && !Session.isLoggedIn()) {
        SplashActivity.openLogin(this, chatMes)
        return
    }
    lifecycleScope.launch { delayThenOpen() }
}
