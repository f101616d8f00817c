/*
 * Adapts a kotlinx-io RawSource to a Ktor ByteReadChannel by pulling bytes into an internal Buffer
 * on demand. awaitContent reads inside a child job of the parent context until min bytes are
 * buffered or the source ends. cancel cancels that job, closes the source and records the cause.
 * Once a close cause is set, the channel reports closed for read only after its buffer is drained.
 */
package channel

import buffers.BufferSizes
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.J_2
import io.ktor.utils.io.K_2
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer
import kotlinx.io.RawSource

class RawSourceChannel(
    private val rawSource: RawSource,
    parent: CoroutineContext
) : ByteReadChannel {
    private val parentJob = Job(parent[Job])
    private val scopeContext = parent + parentJob + CoroutineName("RawSourceChannel")
    private var closeCause: K_2? = null
    private val buffer = Buffer()

    override val closedCause: Throwable?
        get() = closeCause?.a(J_2.df)

    @OptIn(io.ktor.utils.io.InternalAPI::class) override val readBuffer: Buffer
        get() = buffer

    override fun cancel(cause: Throwable?) {
        // Repeated cancels are ignored once a close cause exists.
        if (closeCause != null) return
        parentJob.cancel(CancellationException(cause?.message ?: "Channel was cancelled", cause))
        rawSource.close()
        closeCause = K_2(IOException(cause?.message ?: "Channel was cancelled", cause))
    }

    override val isClosedForRead: Boolean
        get() = closeCause != null && buffer.exhausted()

    override suspend fun awaitContent(min: Int): Boolean {
        // After close, this returns true without checking how many bytes remain.
        if (closeCause != null) return true
        withContext(scopeContext) {
            // Pull from the source until enough bytes are buffered or the source ends
            while (BufferSizes.remaining(buffer) < min) {
                // A negative read count means the source is exhausted, so the source is closed and
                // the channel is marked closed.
                if (rawSource.readAtMostTo(buffer, Long.MAX_VALUE) < 0) {
                    rawSource.close()
                    closeCause = K_2(null)
                    break
                }
            }
        }
        return BufferSizes.remaining(buffer) >= min
    }
}
