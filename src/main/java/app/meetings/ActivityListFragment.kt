package app.meetings

import app.meeting.TimeSlotsLoader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The loading job of a day page of the meetings screen (MeetingsFragment): its meetings go into
 * its list through TimeSlotsLoader.
 */
class ActivityListFragment(private val fragment: MeetingsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TimeSlotsLoader(fragment).load()
    }
}
