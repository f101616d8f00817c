/*
 * Binds a list of meetings to cards showing the venue logo and name, place, duration, start–end
 * time, and a coloured status label and bar. The constructor calls refreshItems, which fills each
 * meeting's venue from AgendaDatabase and reloads the list. onBindViewHolder then reads that
 * venue, showing "-" when it is null. Views are recycled, so every bind sets or resets
 * strike-through, alpha and the bottom margin instead of relying on the previous state.
 */
package app.meeting.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.UserApi
import app.model.Meeting
import app.meeting.storage.MeetingStatus2
import theme.ThemeColors
import app.sync.AgendaDatabase
import app.sync.AppConfig
import app.sync.DateFormats
import app.sync.ImageLoader
import handlers.ItemClickHandler
import pl.elnobex.mkonferencja.R

class TimeSlotAdapter(
    context: FragmentActivity,
    val repository: UserApi,
    val actions: AppConfig,
    var items: ArrayList<Meeting>,
    val callbacks: ItemClickHandler
) : RecyclerView.Adapter<TimeSlotViewHolder>() {

    /**
     * Kotlin runs initializers in declaration order, so this runs before bottomSpacing is set.
     * refreshItems reads only repository and items, which are already assigned.
     */
    init {
        refreshItems(context.applicationContext, items)
    }

    /**
     * Extra bottom margin applied only to the last row in onBindViewHolder; it is twice the
     * dimension resource.
     */
    val bottomSpacing = context.resources.getDimensionPixelSize(R.dimen.meeting_summary_lipsum) * 2

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        val itemView = holder.itemView
        val meeting = items[position]
        // A cancelled flag strikes through and dims the row. The status switch below can still
        // override this: a STATUS_CANCELED meeting is struck through and dimmed even when
        // isCancelled is false, and STATUS_REJECTED dims without striking through.
        if (meeting.isCancelled) {
            holder.venueName.paintFlags = holder.venueName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.timeRange.paintFlags = holder.timeRange.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            itemView.alpha = 0.5f
        } else {
            holder.venueName.paintFlags =
                holder.venueName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.timeRange.paintFlags =
                holder.timeRange.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            itemView.alpha = 1f
        }
        val venue = meeting.venue
        // Runs even without a venue, passing a null photo. The grey filter below marks logos that
        // have no photo.
        ImageLoader.loadImageWithDefaults(
            holder.logo,
            venue?.photo,
            28
        )
        if (venue != null) {
            holder.venueName.text = venue.name
            holder.address.text = venue.company
            if (TextUtils.isEmpty(venue.photo)) {
                holder.logo.setColorFilter(Color.LTGRAY)
            } else {
                holder.logo.clearColorFilter()
            }
        } else {
            holder.venueName.text = "-"
            holder.address.text = null
            holder.logo.setColorFilter(Color.LTGRAY)
        }
        holder.placeName.text = meeting.place?.name ?: ""
        // The end–start difference is divided by 60 with integer division; 1800 gives "30 min."
        // and 1830 also gives "30 min.".
        holder.duration.text = "${(meeting.end - meeting.start) / 60} min."
        // Both ends are formatted with the time-only format in the theme's current time zone, e.g.
        // "10:00 - 10:30".
        holder.timeRange.text = "${
            DateFormats.formatEpochOptionalZone(
                ThemeColors.currentTimeZone().id,
                meeting.start,
                DateFormats.timeOnly,
                true
            )
        } - ${
            DateFormats.formatEpochOptionalZone(
                ThemeColors.currentTimeZone().id,
                meeting.end,
                DateFormats.timeOnly,
                true
            )
        }"
        // Any status other than the three listed is shown as an invitation when someone else
        // created the meeting, or as a proposal when the current profile created it. That branch
        // needs a non-null profile.
        when (meeting.meetingStatus) {
            MeetingStatus2.STATUS_ACCEPTED -> {
                holder.statusLabel.setText(R.string.my_meetings_confirmed)
                holder.statusLabel.background.setColorFilter(
                    PorterDuffColorFilter(
                        itemView.context.getColor(R.color.deep_highlight),
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
                holder.statusBar.setBackgroundColor(itemView.context.getColor(R.color.deep_highlight))
            }
            MeetingStatus2.STATUS_CANCELED -> {
                holder.statusLabel.setText(R.string.my_meetings_canceled)
                holder.statusLabel.background.setColorFilter(
                    PorterDuffColorFilter(
                        itemView.context.getColor(R.color.very_dark),
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
                holder.statusBar.setBackgroundColor(itemView.context.getColor(R.color.very_dark))
                holder.timeRange.paintFlags =
                    holder.timeRange.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.venueName.paintFlags =
                    holder.venueName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                itemView.alpha = 0.5f
            }
            MeetingStatus2.STATUS_REJECTED -> {
                itemView.alpha = 0.5f
                holder.statusLabel.setText(R.string.my_meetings_rejected)
                holder.statusLabel.background.setColorFilter(
                    PorterDuffColorFilter(
                        itemView.context.getColor(R.color.dark_gray),
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
                holder.statusBar.setBackgroundColor(itemView.context.getColor(R.color.dark_gray))
            }
            else -> {
                if (meeting.createdBy != repository.profile!!.id) {
                    holder.statusLabel.setText(R.string.my_meetings_invitation)
                    holder.statusLabel.background.setColorFilter(
                        PorterDuffColorFilter(
                            itemView.context.getColor(R.color.deep_invite),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    )
                    holder.statusBar.setBackgroundColor(itemView.context.getColor(R.color.deep_invite))
                } else {
                    holder.statusLabel.setText(R.string.my_meetings_proposal)
                    holder.statusLabel.background.setColorFilter(
                        PorterDuffColorFilter(
                            itemView.context.getColor(R.color.deep_proposal),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    )
                    holder.statusBar.setBackgroundColor(itemView.context.getColor(R.color.deep_proposal))
                }
            }
        }
        // The margin is reset to 0 on other rows because a recycled view may have been the last
        // row before. Reassigning layoutParams applies the change.
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        if (position == items.size - 1) {
            layoutParams.bottomMargin = bottomSpacing
        } else {
            layoutParams.bottomMargin = 0
        }
        itemView.layoutParams = layoutParams
    }

    /**
     * Inflated without attaching to parent, as RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder {
        return TimeSlotViewHolder(
            actions,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_timeslot_item, parent, false),
            callbacks
        )
    }

    /**
     * A null context leaves the items untouched but still notifies. A null list becomes an empty
     * list. Each meeting's venue field is set in place on the Meeting objects.
     */
    fun refreshItems(context: Context?, items: ArrayList<Meeting>?) {
        if (context != null) {
            val user = repository.profile
            this.items = items ?: ArrayList()
            for (i in 0 until this.items.size) {
                val item = this.items[i]
                // Looks up the other party's venue. For example, with profile id 7 and a meeting
                // created by 7 that invites 12, the venue for 12 is used. Without a profile, the
                // creator's venue is always used.
                val id = if (user != null && user.id == item.createdBy) {
                    item.invited
                } else {
                    item.createdBy
                }
                item.venue = AgendaDatabase.findVenue(context, id)
            }
        }
        // Rebinds every row, since any meeting's venue may have changed.
        notifyDataSetChanged()
    }


}
