/*
 * Turns callback-based repository work into sequential suspension. Each step waits for its
 * callback through suspendCancellableCoroutine, and on cancellation the pending request is passed
 * to cancelRequest.
 */
package app.ui2

import app.sync.GroupDatabase
import app.util.AppHelpers.applyStoredLanguage
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.activities.SplashActivity
import kotlin.coroutines.resume

/**
 * After a language change, reloads the active conference's configuration and
 * the stored conferences before applying the language.
 */
internal suspend fun splashLanguageCoroutine(activity: SplashActivity) {
    if (!activity.intent.getBooleanExtra("AFTER_LANG_CHANGED", false)) {
        // usual run
        applyStoredLanguage(activity)
        return
    }

    // This step is skipped when no active group or guid is cached. The fetched JSON is only
    // awaited; its value is discarded.
    MKApp.instance!!.getGroupRepository().activeGroupCached?.guid?.let { guid ->
        suspendCancellableCoroutine<JSONObject?> { continuation ->
            var request: Any? = null
            continuation.invokeOnCancellation { cancelRequest(request) }
            request = MKApp.instance!!.getGroupRepository().fetchConfig(guid) { continuation.resume(it) }
        }
    }

    suspendCancellableCoroutine<Unit> { continuation ->
        var request: Any? = null
        continuation.invokeOnCancellation { cancelRequest(request) }
        val updater = MKApp.instance!!.updater
        // With no updater, the coroutine resumes at once, so the flow continues without an update.
        if (updater == null) continuation.resume(Unit)
        else request = updater.update { continuation.resume(Unit) }
    }

    val settings = MKApp.instance!!.getGroupRepository()
    // The active conference is read from the database only after the update step has completed.
    settings.activeConference = GroupDatabase.getActiveConference(settings.database)

    applyStoredLanguage(activity)
}
