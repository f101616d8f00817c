/*
 * Hands a push message and an optional chat connection straight to
 * PushMessagingService.handlePushData as a suspend call.
 */
package app.sync

import pl.elnobex.mkonferencja.manager.PushMessagingService
import androidx.collection.ArrayMap

internal suspend fun pushMessageCoroutine(
    service: PushMessagingService,
    message: ArrayMap<String, String>,
    connection: WallChatSync?,
) {
    PushMessagingService.handlePushData(service, message, connection)
}
