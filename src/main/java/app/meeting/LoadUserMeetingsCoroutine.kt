package app.meeting

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.elnobex.mkonferencja.meeting.MeetingTimeSlotsActivity

/**
 * The block MeetingTimeSlotsActivity launches in its second mode: the user's meetings and the
 * slots handed in (TimeSlotsInitializer) are read off the main thread, then the day pager is set
 * up.
 */
class LoadUserMeetingsCoroutine(private val activity: MeetingTimeSlotsActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TimeSlotsInitializer(activity).init()
        MeetingTimeSlotsActivity.setupPager(activity)
    }
}
