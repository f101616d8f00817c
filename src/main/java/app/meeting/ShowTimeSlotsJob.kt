/*
 * Loads the activity's data on the IO dispatcher, then fills the time-slot spinner and binds the
 * current meeting.
 */
package app.meeting

import app.meeting.storage.MeetingRepository
import app.ui3.Labeled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.meeting.MeetingActivity
import pl.elnobex.mkonferencja.view.SpinnerEditText

suspend fun ShowTimeSlotsJob(activity: MeetingActivity, repository: MeetingRepository) {
    withContext<Unit>(Dispatchers.IO) {
        activity.load(repository)
    }
    val binding = activity.binding
    val spinner = binding.spinner
    // A null option list becomes empty, so applyItems always gets a list.
    var timeSlotOptions = activity.timeSlotOptions as List<Labeled>?
    if (timeSlotOptions == null) {
        timeSlotOptions = emptyList()
    }
    SpinnerEditText.applyItems(spinner, timeSlotOptions)
    activity.bindMeeting(activity.meeting)
}
