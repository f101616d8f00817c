/*
 * Broadcast receiver tied to one MainActivity and one integer action fixed at construction. It
 * ignores the received context and intent and acts only on that code. Action 0 shows menu entry 3.
 * Action 1 sets the activity's pendingNavigation flag. Action 2 brings the navigation drawer in
 * line with the login state: logged in, it expands the user block, fills the name and email,
 * refreshes the push token and opens UserActivity; logged out, it collapses the block and shows
 * entry 3. Any other code launches MainReceiverCoroutine on the activity's lifecycle scope.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.callback.NavigationDrawerBinding
import app.core.UserApi
import app.sync.PushHelper
import app.util.AppHelpers
import kotlinx.coroutines.launch
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.MainActivity
import pl.elnobex.mkonferencja.activities.UserActivity

class MainActivityActionReceiver(val activity: MainActivity, val action: Int) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (action) {
            // The second argument is true here, unlike the logged-out path of action 2, which
            // passes false.
            0 -> activity.showEntry(activity.findMenuEntry(3), true, true)
            1 -> {
                activity.pendingNavigation = true
            }

            2 -> {
                val handler = Handler(Looper.getMainLooper())
                val appContext = activity.applicationContext
                val app = MKApp.instance!!
                if (UserApi.isLoggedIn()) {
                    val navigationDrawerFragment = activity.drawerFragment
                    if (navigationDrawerFragment != null) {
                        val userProfile = UserApi.getProfile()
                        // Each use re-reads viewRef through a nullable cast. A null viewRef skips
                        // the step, while a non-null value of another type would throw
                        // ClassCastException.
                        val binding = navigationDrawerFragment.viewRef as NavigationDrawerBinding?
                        binding?.userLayout?.alpha = 1f
                        val drawerBinding = navigationDrawerFragment.viewRef as NavigationDrawerBinding?
                        if (drawerBinding != null) {
                            val layoutParams = drawerBinding.userLayout.layoutParams
                            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The logged-out path
                            // instead sets height 1 with alpha 0, which shrinks the block to one
                            // pixel and makes it transparent.
                            layoutParams.height = -2
                            drawerBinding.userLayout.layoutParams = layoutParams
                        }
                        // Menu item 11 is hidden when logged in and shown when logged out.
                        // refreshMenuItems runs afterwards in both cases so the drawer picks up
                        // the change.
                        val logoutButton = navigationDrawerFragment.getAppConfig()?.findMenuItem(11)
                        logoutButton?.visible = false
                        navigationDrawerFragment.refreshMenuItems()
                        val drawerBinding2 = navigationDrawerFragment.viewRef as NavigationDrawerBinding?
                        if (drawerBinding2 != null) {
                            // firstName "A" with lastName "B" shows "A B". An empty firstName
                            // falls back to the profile's name, and an empty lastName leaves a
                            // trailing space.
                            drawerBinding2.userName.text = (if (!AppHelpers.isEmpty(userProfile.firstName))
                                "${userProfile.firstName} ${userProfile.lastName}"
                            else userProfile.name)
                        }
                        val drawerBinding3 = navigationDrawerFragment.viewRef as NavigationDrawerBinding?
                        if (drawerBinding3 != null) {
                            drawerBinding3.email.text = userProfile.email
                        }
                        val drawerBinding4 = navigationDrawerFragment.viewRef as NavigationDrawerBinding?
                        if (drawerBinding4 != null) {
                            // The email row is hidden when the email is empty.
                            drawerBinding4.email.visibility =
                                if (AppHelpers.isEmpty(userProfile.email)) View.GONE else View.VISIBLE
                        }
                    }
                    // These steps run even when the activity has no drawer fragment. UserActivity
                    // opens with showAnimation false and then uses the slide-in and slide-out
                    // transition.
                    PushHelper.refreshToken(activity, true)
                    val intent = Intent(activity, UserActivity::class.java)
                    intent.putExtra("showAnimation", false)
                    activity.startActivity(intent, null)
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } else {
                    val navigationDrawerFragment = activity.drawerFragment
                    if (navigationDrawerFragment != null) {
                        val binding = navigationDrawerFragment.viewRef as NavigationDrawerBinding?
                        binding?.userLayout?.alpha = 0f
                        val drawerBinding = navigationDrawerFragment.viewRef as NavigationDrawerBinding?
                        if (drawerBinding != null) {
                            val layoutParams = drawerBinding.userLayout.layoutParams
                            layoutParams.height = 1
                            drawerBinding.userLayout.layoutParams = layoutParams
                        }
                        val logoutButton = navigationDrawerFragment.getAppConfig()?.findMenuItem(11)
                        logoutButton?.visible = true
                        navigationDrawerFragment.refreshMenuItems()
                    }
                    // This runs after the drawer update and also when there is no drawer fragment.
                    activity.showEntry(activity.findMenuEntry(3), false, true)
                }
            }

            else -> activity.lifecycleScope.launch(
                block = MainReceiverCoroutine(activity)
            )
        }
    }
}
