/*
 * Shows or hides the navigation drawer's points badge. When either of two modules is enabled and
 * the user is logged in, it tints the badge with the drawer's selected colours, loads the count
 * off the main thread and writes it into the badge text. In every other case the badge is hidden.
 */
package app.screens

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import app.core.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment

// region === BadgeUpdateCoroutine ===
internal suspend fun BadgeUpdateCoroutine(fragment: NavigationDrawerFragment) {
    val userApi = UserApi(fragment.activity)
    when {
        // A null appConfig makes both checks false, so the badge is hidden.
        fragment.appConfig?.isModuleEnabled(106) == true
                || fragment.appConfig?.isModuleEnabled(115) == true -> {
            if (UserApi.isLoggedIn()) {
                fragment.viewRef?.badgeView?.background?.setColorFilter(PorterDuffColorFilter(fragment.appConfig?.colorDrawerItemSelected ?: Color.BLACK, PorterDuff.Mode.SRC_ATOP))
                // The badge is made visible before the count arrives, so until loadPoints returns
                // it shows whatever text it already held.
                fragment.viewRef?.badgeView?.visibility = View.VISIBLE
                var badgeCount = 0
                // loadPoints runs on the IO dispatcher. withContext then resumes on the caller's
                // dispatcher before the views are touched, so callers must start this on the main
                // thread.
                withContext(Dispatchers.IO) { badgeCount = fragment.loadPoints(userApi) }
                fragment.viewRef?.badgeCountText?.text = badgeCount.toString()
                fragment.viewRef?.badgeCountText?.setTextColor(fragment.appConfig?.colorDrawerTextSelected ?: Color.BLACK)
                fragment.viewRef?.badgeIcon?.setColorFilter(fragment.appConfig?.colorDrawerTextSelected ?: Color.BLACK)
            } else {
                fragment.viewRef?.badgeView?.visibility = View.GONE
            }
        }
        else -> {
            fragment.viewRef?.badgeView?.visibility = View.GONE
        }
    }
}
// endregion
