/*
 * Fetches the user's survey response on the IO dispatcher through UserResponseLoader and then,
 * back on the caller's dispatcher, stores the user's slots on the activity and sets up its pager.
 */
package app.meeting

import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.meeting.MeetingTimeSlotsActivity
import pl.elnobex.mkonferencja.model.UserKt

class SelectedSlotsLoader(private val activity: MeetingTimeSlotsActivity)
{
  suspend fun load()
  {
    val r: ObjectRef<UserKt?> = ObjectRef()
    withContext(Dispatchers.IO)
    {
      UserResponseLoader(activity, r).load()
    }
    // Becomes null when the fetch yields no user; setupPager runs either way.
    activity.timeSlots = r.element?.slots
    
    MeetingTimeSlotsActivity.setupPager(activity)
  }
}
