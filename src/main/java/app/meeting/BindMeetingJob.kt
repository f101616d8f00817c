/*
 * Fills the meeting screen's header from a venue. A null venue gets a placeholder and a prompt.
 * Otherwise it waits for the venue's blocked slots on the IO dispatcher, may request the calendar,
 * and then sets the title, subtitle and avatar.
 */
package app.meeting

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import app.util.AppHelpers
import app.sync.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.meeting.MeetingActivity
import app.model.Venue
import app.meeting.MeetingActivityCallback as LoadActivityDataCoroutine

suspend fun BindMeetingJob(activity: MeetingActivity, venue: Venue?) {
    val binding = activity.binding
    // This load starts before the null check, so it runs in both branches, with a null photo when
    // there is no venue.
    ImageLoader.loadSizedImage(
        binding.avatar,
        venue?.photo, R.drawable.logo_inverted, 0, 60
    )
    if (venue == null) {
        binding.placeholder.visibility = View.VISIBLE
        binding.subtitle.visibility = View.GONE
        binding.avatar.setColorFilter(Color.WHITE)
        binding.title.text = activity.getString(R.string.select_venue)
        return
    }
    // Suspends until the blocked slots are stored on the activity, so they are in place before the
    // header is filled and the calendar is requested.
    withContext(Dispatchers.IO) {
        LoadTimeSlotsJob(activity, venue)
    }
    val settings = activity.settings
    // The calendar is requested only when settings exist and their meeting type is 1. Reserved
    // slots are cleared first so the callback starts from an empty list.
    if (settings != null && settings.meetingType == 1) {
        val repository = MKApp.instance!!.meetingRepository
        activity.showMessageRes(R.string.residency_meeting)
        activity.reservedSlots.clear()
        repository.loadCalendar(
            venue.recordId,
            LoadActivityDataCoroutine(activity, 1)
        )
    }
    binding.placeholder.visibility = View.GONE
    binding.title.text = venue.name
    if (AppHelpers.isEmpty(venue.company)) {
        binding.subtitle.visibility = View.GONE
    } else {
        binding.subtitle.visibility = View.VISIBLE
        binding.subtitle.text = venue.company
    }
    // With no photo, the logo is shown tinted white. Otherwise any tint left from an earlier bind
    // is removed.
    if (TextUtils.isEmpty(venue.photo)) {
        binding.avatar.setImageResource(R.drawable.logo_inverted)
        binding.avatar.setColorFilter(Color.WHITE)
    } else {
        binding.avatar.clearColorFilter()
    }
}
