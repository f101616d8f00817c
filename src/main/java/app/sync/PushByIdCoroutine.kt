package app.sync

import pl.elnobex.mkonferencja.manager.PushMessagingService
import t.e_2

internal suspend fun pushByIdCoroutine(
    connection: WallChatSync,
    channelId: Int?,
    service: PushMessagingService,
    message: e_2,
) {
    // A null channelId is looked up as channel 0, and the message is dropped when no chat room
    // matches.
    val chatRoom = connection.getChatRoom(channelId ?: 0)

    if (chatRoom != null) {
        PushMessagingService.handlePushData(service, message, connection)
    }
}
