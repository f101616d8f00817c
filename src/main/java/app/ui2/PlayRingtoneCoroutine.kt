/*
 * Looks up the default notification sound, loads it as a ringtone on the IO dispatcher and plays
 * it back on the caller's context.
 */
package app.ui2

import android.media.Ringtone
import android.media.RingtoneManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.activities.WallMessageActivity

internal suspend fun playRingtoneCoroutine(activity: WallMessageActivity) {
    val ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    var ringtone: Ringtone? = null

    withContext(Dispatchers.IO) {
        ringtone = loadRingtone(activity, ringtoneUri)
    }

    // Nothing plays when loading yields no ringtone.
    ringtone?.play()
}
