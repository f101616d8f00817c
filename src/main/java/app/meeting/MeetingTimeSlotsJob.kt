/*
 * Handles the submit action of the time-slot screen. In new-meeting mode it collects the
 * timestamps chosen in every cached fragment and returns them to the caller as a range. Otherwise
 * it shows a progress spinner on the button, sends the edit request on the IO dispatcher, and
 * reacts to the status code.
 */
package app.meeting

import android.content.Intent
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.util.CursorUtil
import app.meeting.storage.TimeSlotsMode
import app.sync.ResponseStatus
import app.util2.DialogUtils
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.meeting.MeetingTimeSlotsActivity
import qc.TimeSlot

suspend fun MeetingTimeSlotsJob(activity: MeetingTimeSlotsActivity) {
    if (activity.mode == TimeSlotsMode.NewMeetingMode) {
        val timeSlotIds = mutableListOf<Int>()
        val fragmentCache = activity.fragmentCache
        var i = 0
        val size = fragmentCache.size()
        while (i < size) {
            // A null result from a fragment counts as no slots.
            val timeSlots = fragmentCache.valueAt(i).q() ?: emptyList<TimeSlot>()
            i++
            for (timeSlot in timeSlots) {
                timeSlotIds.add(timeSlot.timestamp)
            }
        }
        if (timeSlotIds.size > 0) {
            val result = Intent()
            result.putExtra("timestampFrom", timeSlotIds.first())
            // The range runs from the first to the last collected timestamp in collection order.
            // For example, 3600 and 4500 give from 3600 and to 5400.
            result.putExtra("timestampTo", timeSlotIds.last() + 900)
            // -1 is Activity.RESULT_OK. With no timestamps, the activity finishes without setting
            // a result.
            activity.setResult(-1, result)
        }
        activity.finish()
        return
    }
    val binding = activity.binding
    binding.submitButton.isEnabled = false
    val drawable = CircularProgressDrawable(activity).apply {
        setColorSchemeColors(activity.getColor(R.color.teal_200))
        setStrokeWidth(8f)
    }
    binding.submitButton.icon = drawable
    binding.submitButton.iconSize = CursorUtil.dpToPx(24)
    drawable.start()
    val ref = ObjectRef<Pair<ResponseStatus, Any?>>()
    withContext(Dispatchers.IO) {
        val ui = UiDataPlace(activity)
        ref.element = MeetingManager.editMeetingRequest(ui)
    }
    binding.submitButton.icon = null
    binding.submitButton.isEnabled = true
    // Codes -1 and 0 are treated as no server response, 200 closes the screen, and any other code
    // shows a generic failure.
    when (ref.element.first.code) {
        -1, 0 -> {
            DialogUtils.showSnackbar(
                activity,
                activity.getString(R.string.server_is_not_responding), null, binding.submitButton
            )
        }
        200 -> activity.finish()
        else -> {
            DialogUtils.showSnackbar(
                activity,
                activity.getString(R.string.meeting_failed_with_unknown_error),
                null,
                binding.submitButton
            )
        }
    }
}
