/*
 * Loads a conference on the IO dispatcher, then restarts the app at the splash screen.
 * ConferenceLoadTask fills the shared Ref holder. The holder is read only after withContext
 * returns. The intent carries the guid and, when one was loaded, the conference.
 */
package app.screens

import android.content.Intent
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.screens.PhoneVerificationFragment as ManagerFragment
import pl.elnobex.mkonferencja.model.ChatMessageInfo as Conference
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.SplashActivity

internal suspend fun ManagerFragment.openSplash() {
    val conference = Ref.ObjectRef<Conference?>()

    // withContext suspends until the task ends, so conference.element is set before it is read.
    withContext(Dispatchers.IO, ConferenceLoadTask(conference, this@openSplash, null))

    if (activity != null) {
        val intent = Intent(activity!!, SplashActivity::class.java)
        intent.putExtra("guid", guid)
        val loaded = conference.element
        if (loaded != null) {
            intent.putExtra("conference", loaded as Serializable)
        }
        // NEW_TASK with CLEAR_TASK drops the current back stack, leaving the splash screen as the
        // only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent, null)
        activity?.overridePendingTransition(R.anim.fadeout, R.anim.fadein)
    }
}

/** The restart on the splash screen after a login, as the coroutine body the login launches. */
class OpenSplashCoroutine2(val fragment: ManagerFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.openSplash()
}
