/*
 * Runs the splash screen's first check for configName. ConfigLoadCoroutine fills a shared
 * ObjectRef on the IO dispatcher, and the result is read after withContext returns. Exactly one
 * entry leads to the agreement check for it, and a null list, an empty list or several entries
 * lead to startDelayedCheck.
 */
package app.ui2

import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.model.ChatMessageInfo
import pl.elnobex.mkonferencja.activities.SplashActivity

class SplashStartupCoroutine(
    private val activity: SplashActivity,
    private val configName: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: SplashActivity, configName: String, continuation: Continuation<*>?) : this(activity, configName)

    override suspend fun invoke(scope: CoroutineScope) {
        val resultRef = ObjectRef<List<ChatMessageInfo>?>()
        withContext(Dispatchers.IO, ConfigLoadCoroutine(resultRef, configName))

        val list = resultRef.element
        val count = list?.size ?: 0

        if (count == 1) {
            // startTime is set only on the single-entry path, just before checkAgreements runs.
            activity.startTime = System.currentTimeMillis()
            SplashActivity.checkAgreements(activity, resultRef.element!![0])
        } else {
            activity.startDelayedCheck()
        }
    }
}
