/*
 * Opens the login screen from the main screen. The current conference is loaded on the IO
 * dispatcher and handed to LoginActivity as an extra, together with the given title and the
 * showBack and confColors flags. The new screen then slides in from the top.
 */
package app.ui2

import android.content.Intent
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.LoginActivity
import pl.elnobex.mkonferencja.activities.MainActivity

class LoginLaunchJob(
    private val activity: MainActivity,
    private val screenTitle: String?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is ignored. Note that the parameter order differs from the primary
     * constructor.
     */
    constructor(continuation: Continuation<*>?, screenTitle: String?, activity: MainActivity) : this(activity, screenTitle)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        var conference: Serializable? = null
        withContext(Dispatchers.IO) {
            conference = loadCurrentConference()
        }
        val intent = Intent(activity, LoginActivity::class.java)
        intent.putExtra("showBack", true)
        intent.putExtra("confColors", true)
        intent.putExtra("conference", conference)
        intent.putExtra("title", screenTitle)
        activity.startActivity(intent, null)
        // This call must come right after startActivity so that the animation applies to that
        // transition.
        activity.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
    }
}
