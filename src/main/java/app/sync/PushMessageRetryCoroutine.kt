package app.sync

import pl.elnobex.mkonferencja.manager.PushMessagingService
import t.e_2

internal suspend fun pushMessageRetryCoroutine(
    service: PushMessagingService,
    message: e_2,
    connection: WallChatSync?,
) {
    // A retry reuses exactly the same handling as the first delivery.
    PushMessagingService.handlePushData(service, message, connection)
}
