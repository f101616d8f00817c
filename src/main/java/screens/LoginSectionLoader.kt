package screens

import android.view.View
import app.tasks.BackgroundTasks
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment

/**
 * The drawer's section with the event switcher's button (login_button) stays only while there is
 * an active event (loaded off the main thread, as the login launch does), logged in or not: the
 * switcher also holds "Log out".
 */
class LoginSectionLoader(val fragment: NavigationDrawerFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var provider: Serializable? = null
        withContext(Dispatchers.IO) {
            provider = BackgroundTasks.loadProviderCoroutine()
        }
        if (provider == null) {
            fragment.viewRef?.topLoginSection?.target?.let { (it as View).visibility = View.GONE }
            fragment.viewRef?.bottomLoginSection?.target?.let { (it as View).visibility = View.GONE }
        }
    }
}
