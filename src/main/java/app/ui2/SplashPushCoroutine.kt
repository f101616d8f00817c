/*
 * Runs PushSetupTask for a push message on the IO dispatcher. Then, if an event exists for its
 * slug, it refreshes that event with a ConferenceReadyCallback; an unknown slug ends silently.
 */
package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.activities.SplashActivity
import pl.elnobex.mkonferencja.model.ChatMessageInfo
import app.ui2.SplashSyncCoroutine as PushSetupTask
import app.ui2.SplashCheckCallback as ConferenceReadyCallback

suspend fun SplashActivity.pushConference(push: ChatMessageInfo) {
    withContext(Dispatchers.IO, PushSetupTask(null, this, push))
    MKApp.di!!.event(push.slug)?.let{it.refresh(ConferenceReadyCallback(this, push, 1))}
}
