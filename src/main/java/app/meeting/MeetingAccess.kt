package app.meeting

import app.meeting.storage.MeetingRepository
import app.sync.ResponseStatus
import app.ui2.TimeSlotsCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import pl.elnobex.mkonferencja.meeting.MeetingActivity
import qc.TimeSlot

// The meeting screens' steps under the names the meeting jobs call them by.

/** Reads the meeting places into the activity's place list (MeetingPlacesLoader). */
fun MeetingActivity.load(repository: MeetingRepository) {
    MeetingPlacesLoader(this, repository, null).r(Unit)
}

/** The slots marked on this day's page. */
fun TimeSlotsFragment.slots(): List<TimeSlot>? = q()

/** A slot is known by its start (seconds). */
val TimeSlot.id: Int get() = timestamp

/**
 * Sends the user's slots (meeting/slots/add.json) and hands the status, paired with the reply, to
 * onResult; cancelling the returned job cancels the request.
 */
fun MeetingRepository.api(ids: ArrayList<Int>, onResult: (Pair<ResponseStatus, *>) -> Unit): Job =
    CoroutineScope(Dispatchers.IO).launch {
        val result = suspendCancellableCoroutine<Pair<ResponseStatus, Any?>> { c ->
            val call = addSlots(ids, TimeSlotsCallback(c, 4))
            c.invokeOnCancellation { call.cancel() }
        }
        onResult(result)
    }
