/*
 * Runs PrefetchWork, built with the argument 2, on the IO dispatcher and suspends until it
 * finishes.
 */
package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrefetchCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val task = PrefetchWork(2)
        withContext(Dispatchers.IO, task)
    }
}
