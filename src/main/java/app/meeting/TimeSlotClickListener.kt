package app.meeting

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pl.elnobex.mkonferencja.meeting.MeetingTimeSlotsActivity

/**
 * The two buttons of the time slot screen, by kind: 0 leaves it without a choice, 1 hands the
 * chosen slots on (MeetingTimeSlotsJob).
 */
class TimeSlotClickListener(private val activity: MeetingTimeSlotsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            activity.finish()
        } else {
            activity.lifecycleScope.launch { MeetingTimeSlotsJob(activity) }
        }
    }
}
