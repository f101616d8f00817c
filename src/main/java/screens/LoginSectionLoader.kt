package screens

import android.view.View
import app.core.UserApi
import app.tasks.BackgroundTasks
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment

/**
 * The drawer's login section stays only while it can lead somewhere: with no user logged in and a
 * login provider for the event (loaded off the main thread, as the login launch does).
 */
class LoginSectionLoader(val fragment: NavigationDrawerFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var provider: Serializable? = null
        withContext(Dispatchers.IO) {
            provider = BackgroundTasks.loadProviderCoroutine()
        }
        if (UserApi.isLoggedIn() || provider == null) {
            fragment.viewRef?.topLoginSection?.target?.let { (it as View).visibility = View.GONE }
            fragment.viewRef?.bottomLoginSection?.target?.let { (it as View).visibility = View.GONE }
        }
    }
}
