/*
 * Reacts to a notification-tag switch by updating the tag's enabled flag, its event preference and
 * its push topics. The stored "NotificationTag_" keys are read again by routeDefault, which
 * resubscribes them at startup.
 */
package app.ui2

import android.widget.CompoundButton
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.activities.PushConfigActivity
import pl.elnobex.mkonferencja.manager.PushMessagingService
import pl.elnobex.mkonferencja.model.NotificationTag

class NotificationTagToggleListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked:Boolean) {
        val activityCode = PushConfigActivity.defaultCode
        // The button's tag must be a NotificationTag.
        val pushSetting: NotificationTag = button.tag as NotificationTag
        val tagName = pushSetting.name
        pushSetting.enabled = isChecked
        if (isChecked) {
            MKApp.di!!.currentEvent()?.putString("NotificationTag_$tagName", tagName)
            // Language topics are dropped on both branches, before any new subscription.
            PushConfigActivity.unsubscribeLanguageTopics(pushSetting)
            val slug = MKApp.di!!.config().currentSlug
            // Slug "conf", tag "news" and language "en" give "conf_news_en".
            PushMessagingService.subscribeTopic("${slug}_${tagName}_${MKApp.di!!.config().currentLanguage}")
        } else {
            MKApp.di!!.currentEvent()?.prefs?.remove("NotificationTag_$tagName")
            PushConfigActivity.unsubscribeLanguageTopics(pushSetting)
        }
    }
}
