/*
 * Runs a two-argument block as one resumable coroutine step: the first resume invokes the block
 * with the receiver and this continuation, and the second resume hands back the block's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RunBlockContinuation(
    completion: Continuation<Any?>?,
    private val receiver: Continuation<*>,
    private val block: Function2<Continuation<*>, Continuation<Any?>, Any?>
) : ContinuationImpl(completion) {

    // 0: not started, 1: block invoked, 2: completed
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                // A failure delivered to the first resume is rethrown here, before the block runs.
                result.getOrThrow()
                return block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
