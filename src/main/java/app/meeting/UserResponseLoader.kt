/*
 * Loads meetings on the activity, then fetches the survey and puts its user, possibly null, into
 * the shared ref.
 */
package app.meeting

import app.sync.SurveyFetcher
import pl.elnobex.mkonferencja.meeting.MeetingTimeSlotsActivity
import pl.elnobex.mkonferencja.model.UserKt
import kotlin.jvm.internal.Ref.ObjectRef

class UserResponseLoader(private val activity: MeetingTimeSlotsActivity, private val resultRef2: ObjectRef<UserKt?>)
{
  suspend fun load()
  {
    MeetingTimeSlotsActivity.loadMeetings(activity)
    SurveyFetcher(activity).fetch().let()
    {
      // SelectedSlotsLoader reads this element only after load returns.
      resultRef2.element = it.user
    }
  }
}
