/*
 * Runs TimeSlotsExtrasLoader on the IO dispatcher, so its activity field updates happen there;
 * init returns once that load is done.
 */
package app.meeting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.meeting.MeetingTimeSlotsActivity

class TimeSlotsInitializer(private val activity: MeetingTimeSlotsActivity)
{
  suspend fun init()
  {
    withContext(Dispatchers.IO)
    {
      TimeSlotsExtrasLoader(activity).load()
    }
  }
}
