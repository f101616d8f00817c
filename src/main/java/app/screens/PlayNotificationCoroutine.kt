/*
 * Plays the default notification sound in a chat, unless notifications are muted, the caller's
 * flag is false or ChatFragment.isResumed is false. The ringtone is loaded into a Ref holder on
 * the IO dispatcher and played afterwards.
 */
package app.screens

import android.media.Ringtone
import android.media.RingtoneManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp

internal suspend fun ChatFragment.playNotification(should: Boolean) {
    val ringtone = Ref.ObjectRef<Ringtone?>()

    // Returns while the room's notifications are muted.
    if (notificationsMuted) {
        return
    }
    if (!should) return
    if (!ChatFragment.isResumed) return

    try {
        val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        withContext(Dispatchers.IO, RingtoneLoadTask(ringtone, this@playNotification, notification, null))
    } catch (e: Exception) {
        e.printStackTrace()
        // If the load fails, nothing is played.
        return
    }
    try {
        (ringtone.element as Ringtone).play()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
