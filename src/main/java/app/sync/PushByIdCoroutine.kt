/*
 * Forwards a push message to PushMessagingService.handlePushData only when the connection finds a
 * chat room for the channel; a null channel id is looked up as 0.
 */
package app.sync

import pl.elnobex.mkonferencja.manager.PushMessagingService
import androidx.collection.ArrayMap

internal suspend fun pushByIdCoroutine(
    connection: WallChatSync,
    channelId: Int?,
    service: PushMessagingService,
    message: ArrayMap<String, String>,
) {
    val chatRoom = connection.getChatRoom(channelId ?: 0)

    if (chatRoom != null) {
        PushMessagingService.handlePushData(service, message, connection)
    }
}
