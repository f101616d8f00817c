/*
 * Waits for at least one readable byte through awaitContent(1) and returns its result.
 */
package channel

import io.ktor.utils.io.ByteReadChannel

suspend fun awaitChannel(channel: ByteReadChannel): Boolean =
    channel.awaitContent(1)
