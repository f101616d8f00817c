/*
 * Loads a user's messages on the IO dispatcher. The task writes the last message value and a sound
 * flag into Ref holders. Then the code sends local refresh-read and refresh-messages broadcasts,
 * marks more content as available, shows the content and launches the notification sound.
 */
package app.screens

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.activities.ChatActivity

internal suspend fun ChatFragment.refreshMessages(userId: String) {
    val shouldPlayNotification = Ref.BooleanRef()
    // The flag starts true. It is passed to the task, which can clear it.
    shouldPlayNotification.element = true
    val lastMessage = Ref.IntRef()

    withContext(Dispatchers.IO, MessagesLoadTask(userId, lastMessage, this@refreshMessages, shouldPlayNotification, null))

    // Tell receivers to refresh the read state and the message list
    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("refresh-read"))

    val intent = Intent("refresh-messages")
    intent.putExtra("lastMessage", lastMessage.element)
    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)

    hasMoreContent = true
    (activity as? ChatActivity)?.hasMoreContent = hasMoreContent
    showContent()
    val playSound = shouldPlayNotification.element
    // The flag is read before the launch, so the sound check uses the value the load left behind.
    lifecycleScope.launch { playNotification(playSound) }
}
