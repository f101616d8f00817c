/*
 * Runs SplashCheckCallbackRunner on the IO dispatcher, suspending until it returns, then posts
 * SplashRunnable after getRemainingDelay() milliseconds.
 */
package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.activities.SplashActivity
import app.ui2.SplashClearSessionCoroutine as SplashCheckCallbackRunner

suspend fun SplashActivity.delayThenOpen() {
    withContext(Dispatchers.IO, SplashCheckCallbackRunner(this, null))
    handler.postDelayed(SplashRunnable(this, 2), getRemainingDelay())
}
