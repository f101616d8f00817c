package app.screens

import java.util.concurrent.atomic.AtomicLong

/** Hands out ids that are unique for the life of the process. */
object UniqueIds {
    private val last = AtomicLong()

    fun next(): Long = last.incrementAndGet()
}
