/*
 * Loads data for the given key on the IO dispatcher, then launches the splash navigation for that
 * key with notReady false, without awaiting it.
 */
package app.ui2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.activities.SplashActivity

internal suspend fun splashLoadCoroutine(activity: SplashActivity, key: String) {
    withContext(Dispatchers.IO) {
        loadByGuid(activity, key)
    }

    activity.lifecycleScope.launch {
        splashNavigationCoroutine(activity, false, key)
    }
}
