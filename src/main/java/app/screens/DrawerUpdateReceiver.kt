/*
 * Refreshes parts of the navigation drawer when a broadcast arrives, with the part chosen by the
 * action code fixed at construction. Code 0 redraws only the login section, and code 1 redraws the
 * header, badges, login section and menu items. Code 2 shows or collapses the profile header,
 * depending on whether the config has menu item 11 and a user is logged in. Any other code
 * launches a badge update coroutine in the fragment's lifecycle scope. The fragment's binding may
 * be null, so view access in code 2 goes through safe calls.
 */
package app.screens

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.callback.NavigationDrawerBinding
import app.core.UserApi
import app.sync.ImageLoader
import text.StringFormatter
import app.util.AppHelpers
import kotlinx.coroutines.launch
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment

internal class DrawerUpdateReceiver(
    private val fragment: NavigationDrawerFragment,
    private val action: Int
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (action) {
            0 -> {
                fragment.updateLoginSection()
            }
            1 -> {
                fragment.updateHeader()
                fragment.updateBadges()
                fragment.updateLoginSection()
                fragment.refreshMenuItems()
            }
            2 -> {
                val ctx: Context? = fragment.activity
                val mainHandler = Handler(Looper.getMainLooper())
                ctx!!.applicationContext
                val mApp = MKApp.di!!
                val config = fragment.appConfig
                if (config != null && config.findMenuItem(11) != null && UserApi.isLoggedIn()) {
                    // mamy wpis profilu w menu i zalogowanego usera
                    val binding = fragment.binding as NavigationDrawerBinding?
                    binding?.profileHeader?.alpha = 1f
                    binding?.profileHeader?.let { root ->
                        val lp = root.layoutParams as ViewGroup.LayoutParams
                        // Height -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the header grows
                        // back to fit its content.
                        lp.height = -2
                        root.layoutParams = lp
                    }

                    val profileItem = fragment.appConfig?.findMenuItem(11)
                    // Unhides menu item 11 so that it appears once refreshMenuItems runs below.
                    profileItem?.hidden = false

                    val user = UserApi.getProfile()
                    // A tint is applied only when the user has no avatar URL; otherwise the filter
                    // is cleared.
                    if (AppHelpers.isEmpty(user.avatarUrl)) {
                        binding?.avatarImage?.setColorFilter(
                            fragment.appConfig?.colorAvatarBg ?: Color.BLACK
                        )
                    } else {
                        binding?.avatarImage?.clearColorFilter()
                    }
                    ImageLoader.loadSizedImage(binding?.avatarImage, user.avatarUrl, R.drawable.avatar_placeholder, 0, 60)
                    // Shows the first and last name separated by a space when a first name exists,
                    // and otherwise falls back to the login.
                    binding?.userName?.text =
                        if (!AppHelpers.isEmpty(user.firstName)) StringFormatter.concat(user.firstName, " ", user.lastName) else user.login
                    binding?.userDescription?.text = user.description
                    binding?.userDescription?.visibility = if (AppHelpers.isEmpty(user.description)) View.GONE else View.VISIBLE
                } else {
                    val binding = fragment.binding as NavigationDrawerBinding?
                    binding?.profileHeader?.alpha = 0f
                    binding?.profileHeader?.let { root ->
                        val lp = root.layoutParams as ViewGroup.LayoutParams
                        // A height of one pixel together with zero alpha collapses the header
                        // while keeping it in the layout.
                        lp.height = 1
                        root.layoutParams = lp
                    }
                    val logoutItem = fragment.appConfig?.findMenuItem(11)
                    logoutItem?.hidden = true
                }
                // Badges and menu items are redrawn in both branches, so the hidden flag just set
                // on item 11 takes effect.
                fragment.updateBadges()
                fragment.refreshMenuItems()
            }
            else -> {
                try {
                    // Exceptions thrown while launching are swallowed, so a failed launch leaves
                    // the drawer unchanged.
                    fragment.lifecycleScope.launch { BadgeUpdateCoroutine(fragment) }
                } catch (ignored: Exception) {
                }
            }
        }
    }

}
