/*
 * Routes the splash screen from its launch intent. A slug that differs from the current one and
 * matches a found conference causes that conference to be selected and saved. Statistics are then
 * updated and the splash restarts in a cleared task with the same extras. Every other case falls
 * to routeDefault, which subscribes push topics and opens MainActivity.
 */
package app.ui2

import android.content.Intent
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.activities.MainActivity
import pl.elnobex.mkonferencja.activities.SplashActivity
import pl.elnobex.mkonferencja.manager.PushMessagingService
import pl.elnobex.mkonferencja.model.ChatMessageInfo
import app.sync.GroupRepository
import app.ui2.LoadHolderCoroutine as FindConferenceTask
import app.ui2.ConferenceSaveCoroutine as SwitchConferenceTask

suspend fun SplashActivity.routeIntent() {
    // With no extras there is no slug to switch to.
    if (intent?.extras == null) return routeDefault()
    val slug = intent?.extras?.getString("slug")

    when {
        slug == null -> routeDefault()
        // Asking for the already current conference needs no switch.
        TextUtils.equals(MKApp.di!!.config().currentSlug, slug) -> routeDefault()
        else -> {
            val q = Ref.ObjectRef<ChatMessageInfo?>()
            withContext(Dispatchers.IO, FindConferenceTask(q, slug, null))
            // If the task finds no conference, the default route is taken.
            val conference = q.element ?: return routeDefault()
            GroupRepository.selectGroup(applicationContext, conference.groupGuid, conference)
            // The group is selected before the conference is saved.
            withContext(Dispatchers.IO, SwitchConferenceTask(conference, null))
            // Reads currentSlug after the switch has run.
            MKApp.di!!.statistics().update(MKApp.di!!.config().currentSlug)
            // Restart the splash screen for the newly selected conference
            val restart = Intent(applicationContext, SplashActivity::class.java)
            restart.putExtras(intent!!.extras!!)
            // These flags clear the existing task, including this splash.
            restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(restart, null)
            overridePendingTransition(2130771997, 2130771997)
        }
    }
}

private fun SplashActivity.routeDefault() {
    val event = MKApp.di!!.currentEvent()
    if (event != null) {
        val prefs = event.prefs
        val eventId = event.id
        // The chat and general topics are subscribed for any current event, whatever the language.
        PushMessagingService.subscribeTopic(eventId + "_chat")
        if (MKApp.di!!.config().currentLanguage != null) {
            val language: String = MKApp.di!!.config().currentLanguage
            // Language topics need a non-empty language: id "42" and "en" give "42__en" and
            // "42_wall_en".
            if (language.length > 0) {
                PushMessagingService.subscribeTopic(eventId + "__" + MKApp.di!!.config().currentLanguage)
                PushMessagingService.subscribeTopic(eventId + "_wall_" + MKApp.di!!.config().currentLanguage)
                val all = prefs.preferences().all
                // Keys come from NotificationTagToggleListener: "NotificationTag_news" holding
                // "news" gives "42_news_en".
                for ((key, _) in all) {
                    if (key.contains("NotificationTag_")) {
                        val tagName = prefs.getString(key, "")
                        PushMessagingService.subscribeTopic(eventId + "_" + tagName + "_" + MKApp.di!!.config().currentLanguage)
                    }
                }
            }
        }
        PushMessagingService.subscribeTopic(eventId + "_general")
    }
    val mainIntent = Intent(applicationContext, MainActivity::class.java)
        .apply {intent?.data?.toString()?.let{ if (it.contains("events.example/")) putExtra("DEEP_LINK_DATA", it) }}
        .apply  {intent?.extras?.let{putExtras(it)}}
    // finish is called before startActivity, but the new intent still starts in the cleared task.
    finish()
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(mainIntent, null)
    overridePendingTransition(2130772026, 2130772021)
}
