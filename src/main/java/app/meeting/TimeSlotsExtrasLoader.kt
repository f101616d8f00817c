/*
 * Prepares slot state on the time-slots activity: it loads meetings, takes selected and blocked
 * slots from JSON intent extras, and adds the current user's survey slots.
 */
package app.meeting

import X9.F_2
import kotlinx.serialization.json.Json
import com.bumptech.glide.d_2
import kotlinx.serialization.builtins.ListSerializer
import pl.elnobex.mkonferencja.meeting.MeetingTimeSlotsActivity
import app.sync.SurveyFetcher

class TimeSlotsExtrasLoader(private val activity: MeetingTimeSlotsActivity)
{
  suspend fun load()
  {
    MeetingTimeSlotsActivity.loadMeetings(activity)
    
    val data = activity.intent?.getStringExtra("SELECTED_TIME_SLOTS")
    if (!data.isNullOrEmpty())
      // A non-empty SELECTED_TIME_SLOTS extra replaces timeSlots; malformed JSON throws and stops
      // the rest of load.
      activity.timeSlots = Json.decodeFromString(d_2.r(ListSerializer(F_2.a)), data) as List<*>?
    
    val exceptedData = activity.intent?.getStringExtra("BLOCKED_TIME_SLOTS")
    if (!exceptedData.isNullOrEmpty())
      // Blocked slots are added before the user's own slots.
      activity.selectedSlots.addAll(Json.decodeFromString(ListSerializer(F_2.a), exceptedData))
    
    SurveyFetcher(activity).fetch().user?.slots.let()
    {
      // let runs even when slots is null, and the empty list then adds nothing.
      activity.selectedSlots.addAll(it ?: emptyList<Int>())
    }
  }
}
