/*
 * Fetches the booked time slots for a venue by suspending on the repository's callback-based
 * request, and stores the returned slot list on the activity.
 */
package app.meeting

import app.ui2.TimeSlotsCallback
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.suspendCancellableCoroutine
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.meeting.MeetingActivity
import pl.elnobex.mkonferencja.model.TimeSlotsResponse
import app.model.Venue
import okhttp3.Call

suspend fun LoadTimeSlotsJob(activity: MeetingActivity, venue: Venue) {
    val repository = MKApp.instance!!.meetingRepository
    val timeSlots: TimeSlotsResponse? = suspendCancellableCoroutine<Pair<Any?, TimeSlotsResponse?>> { c ->
        val ref = ObjectRef<Call?>()
        // Cancelling the coroutine cancels the pending HTTP call held in the ref.
        c.invokeOnCancellation { ref.element?.cancel() }
        ref.element = repository.getBookedSlots(venue.recordId, TimeSlotsCallback(c, 3))
    }.second
    // A null response leaves the blocked slots null.
    activity.blockedTimeSlots = timeSlots?.timeSlots
}
