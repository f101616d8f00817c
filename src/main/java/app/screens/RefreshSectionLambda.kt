/*
 * Refreshes one agenda section. If login is required and nobody is logged in, it stops the swipe
 * spinner and asks the host activity to show login. Otherwise it loads the section on the IO
 * dispatcher, posts a deferred task to the swipe view and stores the subscription returned by the
 * static page fetch.
 */
package app.screens

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.base.BaseActivity
import app.view.DeferredTask
import app.core.UserApi
import app.screens.ArrayCallback as AgendaCallback
import app.sync.ConferenceSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp

internal suspend fun refreshSectionLambda(owner: AgendaFragmentCompanion, sectionId: Int) {
    val act: Context? = owner.activity
    val mainHandler = Handler(Looper.getMainLooper())
    act!!.applicationContext
    MKApp.di!!
    if (owner.loginRequired && !UserApi.isLoggedIn()) {
        owner.binding?.swipeRefresh?.setRefreshing(false)
        val host = owner.activity
        val act2 = host as? BaseActivity
        act2?.showLogin()
        return
    }
    // A zero or negative section id ends the refresh without loading or fetching anything.
    if (sectionId <= 0) return
    withContext(Dispatchers.IO) {
        AgendaFragmentCompanion.loadSection(owner, sectionId)
    }
    owner.binding?.swipeRefresh?.post(DeferredTask(21, owner))
    owner.firstSubscription = ConferenceSync(owner.activity).fetchStaticPage(sectionId, owner.loginRequired, UserApi.getUserGroups(), AgendaCallback(0, owner))
}
