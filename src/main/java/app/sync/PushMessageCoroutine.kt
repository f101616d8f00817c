package app.sync

import pl.elnobex.mkonferencja.manager.PushMessagingService
import t.e_2

internal suspend fun pushMessageCoroutine(
    service: PushMessagingService,
    message: e_2,
    connection: WallChatSync?,
) {
    // All handling is delegated to handlePushData, with the connection passed through as given,
    // possibly null.
    PushMessagingService.handlePushData(service, message, connection)
}
