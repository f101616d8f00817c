/*
 * Loads the event list off the main thread and opens LoginActivity with the splash extras and the
 * group. The event switcher is added first only when events exist.
 */
package app.ui2

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity
import pl.elnobex.mkonferencja.activities.LoginActivity
import pl.elnobex.mkonferencja.activities.SplashActivity
import pl.elnobex.mkonferencja.model.ConferenceGroup
import app.ui2.ListLoadCoroutine as LoadEventsTask

suspend fun SplashActivity.navigate(group: ConferenceGroup) {
    val events     = Ref.ObjectRef<ArrayList<*>?>()
    withContext(Dispatchers.IO, LoadEventsTask(events, null))
    // A list left null counts as zero events.
    val size       = events.element?.size?:0
    // With events available, the switcher is placed below the login screen
    val switcherI: Intent? = if (size > 0) Intent(this, EventSwitcherActivity::class.java) else null
    val intent     = intent.extras
    val i          = Intent(this, LoginActivity::class.java)
    // The splash screen's incoming extras are copied onto the login intent.
    if (intent != null) i.putExtras(intent)
    i.putExtra("group", group)
    if (switcherI != null) startActivities(arrayOf(switcherI, i)) else startActivity(i)
    overridePendingTransition(2130772026, 2130772021)
    // Finishes the splash so Back cannot return to it.
    finish()
}
