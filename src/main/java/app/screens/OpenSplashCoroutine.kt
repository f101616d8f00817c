/*
 * Adapts itself to a suspend function taking a CoroutineScope, so an instance can be passed
 * directly as a coroutine block. SplashLaunchJob runs first on the IO dispatcher. After that,
 * SplashActivity is started with the chosen conference in a fresh task that replaces the current
 * one.
 */
package app.screens

import android.content.Intent
import pl.elnobex.mkonferencja.model.ChatMessageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.SplashActivity

/**
 * Prepares the selected conference in the background, then restarts the app on the splash screen.
 */
internal class OpenSplashCoroutine(private val owner: GroupsFragment, private val conference: ChatMessageInfo, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; both entry points do the same work.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { SplashLaunchJob(owner, conference)() }
        // If the fragment is detached, the background job has already run but no activity is
        // started.
        if (owner.activity != null) {
            val activity = owner.activity!!
            val intent = Intent(activity, SplashActivity::class.java)
            intent.putExtra("conference", conference)
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.addFlags(268468224)
            owner.startActivity(intent, null)
            val activity1 = owner.activity
            activity1?.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
    }
}
