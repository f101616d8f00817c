/*
 * Opens the login screen: the provider is loaded on the IO dispatcher, and when it is non-null
 * LoginActivity starts with it as the "conference" extra, along with the activity's title and
 * flags for a back button and conference colors. LoginLauncher wraps this call as a suspend
 * function of a CoroutineScope.
 */
package app.base

import android.content.Intent
import app.tasks.BackgroundTasks
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.LoginActivity

suspend fun BaseActivity.launchLogin() {

    var provider: Serializable? = null

    withContext(Dispatchers.IO) {
        provider = BackgroundTasks.loadProviderCoroutine()
    }

    provider?.let {
        val intent = Intent(this@launchLogin, LoginActivity::class.java).apply {
            putExtra("showBack", true)
            putExtra("confColors", true)
            putExtra("conference", it)
            putExtra("title", title)
        }
        startActivity(intent, null)
        // The login screen slides in while this one holds in place.
        overridePendingTransition(R.anim.slide_in, R.anim.hold)
    }
}

/** The coroutine that runs launchLogin for activity (started from StoreLinkAction). */
class LoginLauncher(val activity: BaseActivity, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.launchLogin()
}
