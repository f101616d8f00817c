/*
 * Picks the first screen at startup. Stored conferences are loaded on the IO dispatcher. When
 * there are none, a fallback entry with a fixed guid is resolved, and any details it yields are
 * saved. A logged-in user or a non-empty list, with showProgress false, leads to opening the
 * stored conference, or to startWithoutConference when none is stored. Every other case finishes
 * the splash after 300 ms and opens a code taken from the launch data.
 */
package app.ui2

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.activities.SplashActivity
import app.core.UserApi
import pl.elnobex.mkonferencja.model.ConferenceGroup as ConferenceEntry

class SplashStartupJob(
    private val activity: SplashActivity,
    private val showProgress: Boolean
) {
    suspend fun run() {
        var conferences: ArrayList<*>? = null
        withContext(Dispatchers.IO) {
            conferences = loadConferences()
        }
        var details: Any? = null
        // A null list and an empty list both count as zero here.
        if ((conferences?.size ?: 0) == 0) {
            // nothing stored yet, fall back to the built-in conference
            val fallback = ConferenceEntry()
            fallback.guid = "8862"
            withContext(Dispatchers.IO) {
                details = loadConference(fallback, conferences)
            }
        }
        // details can be non-null only when the fallback branch above ran.
        if (details != null) {
            withContext(Dispatchers.IO) {
                saveConference(details)
            }
        }
        val handler = Handler(Looper.getMainLooper())
        activity.applicationContext
        MKApp.di!!
        // The size is still the one from before the fallback load, so a saved fallback alone does
        // not count as having conferences.
        if (UserApi.isLoggedIn() || (conferences?.size ?: 0) != 0) {
            // With showProgress true, even a logged-in user goes to the finishing path below.
            if (!showProgress) {
                activity.binding.progressIndicator.visibility = View.VISIBLE
                var stored: ConferenceEntry? = null
                withContext(Dispatchers.IO) {
                    stored = loadStoredConference()
                }
                val conference = stored
                if (conference == null) {
                    activity.startWithoutConference()
                    return
                }
                val guid = conference.guid
                activity.lifecycleScope.launch {
                    openConference(activity, true, guid)
                }
                return
            }
        }
        val intentData = activity.getIntent().data
        // finishSplash is only posted here, so openWithCode below runs before it.
        activity.handler.postDelayed({ activity.finishSplash() }, 300L)
        if (intentData != null) {
            val dataUrl = intentData.toString()
            if (dataUrl.contains("code/", false)) {
                // everything after "code/" is the code to open
                val token = intentData.toString().substring(intentData.toString().indexOf("code/", 0) + 5)
                activity.openWithCode(token)
            }
        }
    }
}
