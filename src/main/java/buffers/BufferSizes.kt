package buffers

import kotlinx.io.Buffer

/** Sizes of kotlinx-io buffers, as ktor-io's Source.remaining gives them. */
object BufferSizes {
    /** The number of bytes buffered and not yet read. */
    @JvmStatic
    fun remaining(buffer: Buffer): Long = buffer.size
}
