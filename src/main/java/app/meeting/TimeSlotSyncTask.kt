/*
 * Collects the id of every time slot held by the activity's cached fragments, sends those ids to
 * the meeting repository and suspends until its callback delivers a result. The result goes to
 * onResult first. On a 200 code, the locally saved user's slots are then replaced with the same
 * ids. The whole call takes at least 500 ms.
 */
package app.meeting

import app.sync.ResponseStatus
import app.sync.SurveyFetcher
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.meeting.MeetingTimeSlotsActivity
import app.meeting.TimeSlotsFragment as SlotFragment

internal suspend fun syncTimeSlots(
    activity: MeetingTimeSlotsActivity,
    onResult: (Pair<ResponseStatus, *>) -> Unit
) {
    val start = System.currentTimeMillis()
    val fetcher = SurveyFetcher(activity)
    val ids = ArrayList<Int>()
    val fragmentCache = activity.fragmentCache
    val size = fragmentCache.size()
    for (i in 0 until size) {
        fragmentCache.keyAt(i)
        val timeSlotViewHolder = fragmentCache.valueAt(i) as SlotFragment
        // Fragments whose slots() is null add nothing; ids are collected in cache order and not
        // deduplicated.
        val slots = timeSlotViewHolder.slots() ?: continue
        for (timeSlot in slots) {
            ids.add(timeSlot.id)
        }
    }
    val repository = MKApp.instance!!.getMeetingRepository()
    var call: Job? = null
    // Making the caller's Job the parent means cancelling the caller cancels this deferred, which
    // fires the handler below.
    val deferred = CompletableDeferred<Pair<ResponseStatus, *>>(coroutineContext[Job])
    // Cancels the pending request when waiting for it is cancelled.
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            call?.cancel()
        }
    }
    call = repository.api(ids) { result ->
        deferred.complete(result)
    }
    val result = deferred.await()
    onResult(result)
    if (result.first.code == 200) {
        val response = fetcher.fetchUser()
        response.user?.slots = ids
        fetcher.saveUser(response)
    }
    val delta = System.currentTimeMillis() - start
    // Pads the run to 500 ms, so a sync that took 120 ms waits 380 ms more.
    if (delta < 500L) {
        delay(500L - delta)
    }
}
