/*
 * Passes a push message and a possibly null chat connection unchanged to
 * PushMessagingService.handlePushData, the same call pushMessageCoroutine makes.
 */
package app.sync

import pl.elnobex.mkonferencja.manager.PushMessagingService
import androidx.collection.ArrayMap

internal suspend fun pushMessageRetryCoroutine(
    service: PushMessagingService,
    message: ArrayMap<String, String>,
    connection: WallChatSync?,
) {
    PushMessagingService.handlePushData(service, message, connection)
}
