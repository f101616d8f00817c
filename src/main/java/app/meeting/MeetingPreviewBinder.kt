/*
 * Fills the meeting preview screen from one meeting. It reads the meeting's place on the IO
 * dispatcher, then, back on the caller's dispatcher, writes place, time, note, status label and
 * button visibility into the activity's binding. All buttons are first made visible, the status
 * branch hides some, and a cancelled meeting finally hides all three, so the order of these steps
 * decides what shows. A null meeting leaves the screen untouched.
 */
package app.meeting

import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import theme.ThemeColors
import app.text.TextChecks
import app.sync.DateFormats
import app.sync.ImageLoader
import app.core.UserApi
import app.util.CursorUtil
import app.ui.ClickDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.meeting.MeetingPreviewActivity
import app.model.MeetingPlace

class MeetingPreviewBinder(private val meeting: app.model.Meeting?, private val activity: MeetingPreviewActivity)
{
  /**
   * Call this from a coroutine whose dispatcher may touch views, because every binding write
   * happens after withContext returns to it.
   */
  suspend fun bind()
  {
    meeting?.let()
    {
      var place: MeetingPlace? = null
      withContext(Dispatchers.IO)
      {
        // The repository value is cast to MeetingRepository, so any other type throws
        // ClassCastException.
        place = (activity.repository.value as app.meeting.storage.MeetingRepository).database.readMeetingPlace(it.placeId)
      }
      
      // TextUtils.isEmpty is true for null, so a missing place or photo skips the header: the logo
      // and name keep their layout state and the card margin is unchanged.
      if (!TextUtils.isEmpty(place?.photo) == true)
      {
        activity.binding.nameView.text = place?.name ?: ""
        activity.binding.logoView.let()
        {
          ImageLoader.loadSizedImage(it, place?.photo, 0, 0, 62)
        }
        val layoutParams = activity.binding.cardView.layoutParams as? RelativeLayout.LayoutParams
        // Sets the card's top margin to 120 dp, below the logo and name; the layout puts the card in
        // a RelativeLayout, so the cast holds.
        layoutParams?.topMargin = CursorUtil.dpToPx(120)
        activity.binding.cardView.layoutParams = layoutParams
        activity.binding.logoView.visibility = View.VISIBLE
        activity.binding.nameView.visibility = View.VISIBLE
      }
      // Unlike the header name, which falls back to an empty string, this view shows "-" when
      // there is no place.
      activity.binding.placeView.text = place?.name ?: "-"
      // Builds "<start weekday and date>, <start time> - <end time>", with all parts formatted in
      // the zone from ThemeColors; the end's date is never shown.
      activity.binding.dateView.text = DateFormats.formatEpochOptionalZone(ThemeColors.getZone().getID(), it.start, DateFormats.weekdayDateShort, true)
        .plus(", ")
        .plus(DateFormats.formatEpochOptionalZone(ThemeColors.getZone().getID(), it.start, DateFormats.timeOnly, true))
        .plus(" - ")
        .plus(DateFormats.formatEpochOptionalZone(ThemeColors.getZone().getID(), it.end, DateFormats.timeOnly, true))
      activity.binding.noteView.text = it.description
  
      // Resets the buttons so a repeated bind does not keep an earlier status's visibility; the
      // branches below hide what does not apply.
      activity.binding.primaryButton.visibility = View.VISIBLE
      activity.binding.secondaryButton.visibility = View.VISIBLE
      activity.binding.tertiaryButton.visibility = View.VISIBLE
      
      // branches follow the declaration order of the status enum
      when(it.meetingStatus.ordinal)
      {
        // The tertiary button stays with a new label, and the primary button appears only when the
        // meeting token has text, wired to ClickDispatcher with this meeting and code 21.
        1 ->
        {
          activity.binding.statusView.setText(2131952258)
          activity.binding.statusView.setTextColor(activity.getColor(2131099816))
          
          activity.binding.secondaryButton.visibility = View.GONE
          activity.binding.tertiaryButton.visibility = View.VISIBLE
          activity.binding.primaryButton.visibility = View.GONE
          activity.binding.tertiaryButton.setText(2131951786)
          if (TextChecks.hasText(it.meetingToken))
          {
            activity.binding.secondaryButton.visibility = View.GONE
            activity.binding.primaryButton.visibility = View.VISIBLE
            activity.binding.primaryButton.text = activity.getString(2131952134)
            activity.binding.primaryButton.icon = activity.getDrawable(2131231210)
            activity.binding.primaryButton.setOnClickListener(ClickDispatcher(it, 21, activity))
            if(it.isCancelled())
            {
              activity.binding.primaryButton.isEnabled = false
              activity.binding.primaryButton.setTextColor(activity.getColor(2131099818))
            }
          }
        }
        
        3 ->
        {
          activity.binding.statusView.setText(2131952263)
          activity.binding.statusView.setTextColor(activity.getColor(2131100495))
          activity.binding.primaryButton.visibility = View.GONE
          activity.binding.secondaryButton.visibility = View.GONE
          activity.binding.tertiaryButton.visibility = View.GONE
        }
  
        4 ->
        {
          activity.binding.statusView.setText(2131952260)
          activity.binding.statusView.setTextColor(activity.getColor(2131099650))
          activity.binding.primaryButton.visibility = View.GONE
          activity.binding.secondaryButton.visibility = View.GONE
          activity.binding.tertiaryButton.visibility = View.GONE
        }
        
        else ->
        {
          // Every ordinal other than 1, 3 and 4 lands here, where the label and buttons depend on
          // whether the current user created the meeting.
          Handler(Looper.getMainLooper())
          activity.applicationContext
          // fails fast when the app container is not initialised
          MKApp.di!!
          // A null profile gives a null id, which matches createdBy only if that is null too.
          if (UserApi.getProfile()?.id == it.createdBy)//organizator
          {
            activity.binding.statusView.setText(2131952265)
            activity.binding.statusView.setTextColor(activity.getColor(2131100551))
            activity.binding.primaryButton.visibility = View.VISIBLE
            activity.binding.secondaryButton.visibility = View.VISIBLE
            activity.binding.tertiaryButton.visibility = View.VISIBLE
          }
          else
          {
            activity.binding.statusView.setText(2131952259)
            activity.binding.statusView.setTextColor(activity.getColor(2131099704))
            activity.binding.primaryButton.visibility = View.GONE
            activity.binding.secondaryButton.visibility = View.VISIBLE
            activity.binding.tertiaryButton.visibility = View.VISIBLE
          }
        }
      }
      
      // Runs after the status branch, so cancellation overrides its button choices; OR-ing keeps
      // the date view's other paint flags.
      if (it.isCancelled())
      {
        activity.binding.dateView.paintFlags = activity.binding.dateView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        activity.binding.secondaryButton.visibility = View.GONE
        activity.binding.primaryButton.visibility = View.GONE
        activity.binding.tertiaryButton.visibility = View.GONE
      }
      
    }
  }
}
