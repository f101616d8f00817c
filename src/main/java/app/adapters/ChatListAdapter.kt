/*
 * Binds a list in one of two modes fixed by the constructor: mode 0 shows ChatRoom rows (section
 * titles and room rows) and mode 1 shows Participant invitation rows with a status badge and
 * accept/decline buttons. The untyped fields are reused per mode: template, data, host and state
 * hold a callback, header strings and an AppConfig in mode 0, but a CurrentUser, two
 * InvitationActionHandlers and a list of struck-out statuses in mode 1. c, e, n and l each branch
 * on mode. The view type returned by e picks the layout in n, and l casts the holder back to the
 * class n built for the same mode, so the two must stay in step.
 */
package app.adapters

import C2.W_2
import C2.u0_2
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.anim.AnimationCallbacks
import app.chat.ChatRoom
import lists.ListUtils
import app.meeting.adapter.StatusClickListener
import app.meeting.adapter.StatusViewHolder
import app.model.Participant
import app.meeting.storage.InvitationStatus as MeetingStatus
import app.meetings.InvitationActionHandler
import pl.elnobex.mkonferencja.model.CurrentUser
import app.screens.ChatOpenCallback
import app.sync.AppConfig
import app.sync.DateFormats
import app.sync.ImageLoader
import views.ViewUtils as ViewAnimations
import com.google.android.material.card.MaterialCardView
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R

class ChatListAdapter : W_2 {

    // 0: chat rooms, 1: meeting invitations
    val mode: Int
    /**
     * In mode 1 this is the CurrentUser whose id is compared with Participant.createdBy to decide
     * which buttons a pending invitation shows.
     */
    val template: Any?
    @JvmField
    var items: ArrayList<*>?
    var label: String?
    var data: Any?
    var host: Any?
    @JvmField
    val state: Any?

    constructor(template: ChatOpenCallback) : super() {
        mode = 0
        this.template = template
        items = ArrayList<ChatRoom>()
        label = ""
        // data and host are read as the section titles for type-1 rooms and for other rooms, and
        // label is put before the formatted time; all three start empty but are vars, so callers
        // can set them after construction.
        data = ""
        host = ""
        // Read later as the AppConfig that supplies the time zone for last-message times; the !!
        // throws if MKApp.instance is null at construction.
        state = MKApp.instance!!.getAppConfig()
    }

    constructor(
        user: CurrentUser,
        label: String?,
        items: ArrayList<Participant>?,
        statusListener: InvitationActionHandler,
        avatarListener: InvitationActionHandler
    ) : super() {
        mode = 1
        this.template = user
        this.label = label
        this.items = items
        this.data = statusListener
        this.host = avatarListener
        // Participants whose status is in this list are drawn struck-through and at half opacity
        // by bindParticipant.
        this.state = listOf(
            MeetingStatus.STATUS_CANCELED,
            MeetingStatus.STATUS_CANCELED_AUTO,
            MeetingStatus.STATUS_REJECTED
        )
    }

    /**
     * Mode 0 dereferences items with !! because that constructor always assigns a list, while mode
     * 1 may have been given null and hands the nullable list to ListUtils.count.
     */
    override fun c(): Int {
        return when (mode) {
            0 -> items!!.size
            else -> ListUtils.count(items)
        }
    }

    /**
     * Mode 1 maps seatNumber -1 to view type 1 and any other seat to 0, e.g. seatNumber 4 gives 0
     * and so the view_invites_item_mine layout in createStatusViewHolder.
     */
    override fun e(position: Int): Int {
        return when (mode) {
            0 -> (items!![position] as ChatRoom).viewType
            else -> if ((items!![position] as Participant).seatNumber == -1) 1 else 0
        }
    }

    override fun l(holder: u0_2, position: Int) {
        when (mode) {
            0 -> bindChatRoom(holder as MessageViewHolder, position)
            else -> bindParticipant(holder as StatusViewHolder, position)
        }
    }

    /**
     * Any view type other than 0 gets the group layout; the holder receives this adapter so
     * bindChatRoom can later read the titles and config through holder.adapter.
     */
    override fun n(parent: ViewGroup, viewType: Int): u0_2 {
        return when (mode) {
            0 -> {
                val layout = if (viewType == 0) R.layout.view_chat_item else R.layout.view_chat_group_item
                val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
                MessageViewHolder(this, view, viewType)
            }
            else -> createStatusViewHolder(parent, viewType)
        }
    }

    /**
     * Every read of data, host, label and state goes through holder.adapter, which for holders
     * built by n is this same adapter.
     */
    private fun bindChatRoom(holder: MessageViewHolder, position: Int) {
        val item = items!![position] as ChatRoom
        val unreadView = holder.unreadView
        val infoView = holder.infoView
        val titleView = holder.titleView
        val avatar = holder.avatarView
        val initials = holder.initialsView
        val adapter = holder.adapter

        if (holder.viewType == 0) {
            // Section header row
            if (item.type == 1) {
                // Type-1 rooms take their title from data and every other type from host.
                titleView?.text = adapter.data as String?
            } else {
                titleView?.text = adapter.host as String?
            }
        } else {
            // Initials are hidden and the image cleared first because holders are reused, so a row
            // never shows the previous room's initials or picture.
            initials?.visibility = View.GONE

            avatar?.setImageDrawable(null)

            if (item.type == 1) {
                if (avatar != null) {
                    val settings = MKApp.instance!!.getAppConfig()
                    // The elvis falls back to R.color.primary when its left side is null, e.g.
                    // when getAppConfig returns null.
                    val colorPrimary = settings?.colorPrimary ?: MKApp.instance!!.getColor(R.color.primary)
                    avatar.backgroundTintList = ColorStateList.valueOf(colorPrimary)
                }

                initials?.visibility = View.VISIBLE

                if (initials != null) {
                    val nm = item.name
                    // Uses the first character in upper case, e.g. "anna" gives "A"; an empty name
                    // shows "O".
                    val inames = if (nm.length > 0) item.name[0].toString().uppercase() else "O"
                    initials.text = inames
                }

                // Type-1 rooms pass null instead of an image URL, while other rooms load avatarUrl
                // over a white tint.
                ImageLoader.loadImageWithDefaults(holder.avatarView, null, 30)
            } else {
                avatar?.backgroundTintList = ColorStateList.valueOf(Color.WHITE)

                ImageLoader.loadImageWithDefaults(holder.avatarView, item.avatarUrl, 28)
            }

            holder.nameView?.text = item.name

            val time = item.lastMessageDate
            // A time of 0 or a hidden time blanks the info text, which also clears text left by a
            // reused row.
            if (time != 0 && !item.timeHidden) {
                if (infoView != null) {
                    // The time zone may be null and is passed to formatEpochOptionalZone as it is.
                    val config = adapter.state as AppConfig?
                    infoView.text = adapter.label + " " +
                        DateFormats.formatEpochOptionalZone(config?.timeZone, time, DateFormats.dateTimeShort, false)
                }
            } else {
                infoView?.text = ""
            }

            // The badge is made invisible on every bind and only rooms with messageCount above 0
            // fade it back in.
            unreadView?.alpha = 0.0f
            if (item.messageCount > 0 && unreadView != null) {
                ViewAnimations.fadeIn(unreadView, AnimationCallbacks(13), 7)
            }
        }
    }

    private fun bindParticipant(holder: StatusViewHolder, position: Int) {
        val venueName = label
        val subtitleView = holder.subtitleView
        val cardView = holder.cardView
        val nameView = holder.nameView
        val declineButton = holder.declineButton
        val acceptButton = holder.acceptButton
        val statusView = holder.statusView
        val meetingParticipant = items!![position] as Participant

        val avatar = holder.avatarView
        if (avatar != null) {
            ImageLoader.loadSizedImage(avatar, meetingParticipant.person?.photo, R.drawable.bg_bubble, 0, 60)
        }

        // Casting state to a list is only valid in mode 1; both branches set the flag and alpha so
        // a reused card does not keep the previous row's look.
        if ((state as List<*>).contains(meetingParticipant.status)) {
            if (nameView != null) {
                // The or and the and-with-inverse change only the strike-through bit and keep the
                // view's other paint flags.
                nameView.paintFlags = nameView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            cardView?.alpha = 0.5f
        } else {
            if (nameView != null) {
                nameView.paintFlags = nameView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            cardView?.alpha = 1.0f
        }

        // For seatNumber -1 only the name is cleared; subtitle, buttons and status badge stay as
        // the inflated or reused view had them.
        if (meetingParticipant.seatNumber == -1) {
            nameView?.text = null
        } else {
            // person is read as venue here; with no person the name shows "-".
            val venue = meetingParticipant.person
            if (venue != null) {
                nameView?.text = venue.name
            } else {
                nameView?.text = "-"
            }
            // Subtitle and decline label are reset before the status branch, which then overrides
            // what it needs.
            subtitleView?.text = null
            declineButton?.setText(R.string.adapters_invites_action_da)

            // Branching on the ordinal ties these cases to the declaration order of the status
            // enum; an ordinal outside 0 to 4 leaves the buttons and badge unchanged.
            when (meetingParticipant.status.ordinal) {
                0 -> {
                    // When the current user created the invitation only the cancel action is
                    // offered; otherwise both accept and decline are shown.
                    if (meetingParticipant.createdBy == (template as CurrentUser).id) {
                        acceptButton?.visibility = View.GONE
                        declineButton?.setText(R.string.meeting_action_cancel)
                        statusView?.setText(R.string.meeting_status_pending)
                        // The badge colour is read through acceptButton!!, so every status branch
                        // needs the layout to contain an acceptButton.
                        statusView?.background?.colorFilter = PorterDuffColorFilter(
                            acceptButton!!.context.getColor(R.color.meeting_status_pending),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    } else {
                        acceptButton?.visibility = View.VISIBLE
                        declineButton?.setText(R.string.adapters_invites_action_da)
                        statusView?.setText(R.string.meeting_status_need_confirmation)
                        statusView?.background?.colorFilter = PorterDuffColorFilter(
                            acceptButton!!.context.getColor(2131100551),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                    declineButton!!.visibility = View.VISIBLE
                }

                1 -> {
                    statusView?.setText(R.string.meeting_status_reserved)
                    statusView?.background?.colorFilter = PorterDuffColorFilter(
                        acceptButton!!.context.getColor(R.color.meeting_status_reserved),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    acceptButton?.visibility = View.GONE
                    declineButton?.visibility = View.VISIBLE
                    declineButton?.setText(R.string.meeting_action_cancel)
                    // Only the reserved state shows a subtitle, and only when label is not null,
                    // formatting label into meeting_applies_to_name.
                    if (venueName != null && subtitleView != null) {
                        val context = subtitleView.context
                        subtitleView.text = context?.getString(R.string.meeting_applies_to_name, venueName)
                    }
                }

                2 -> {
                    statusView?.setText(R.string.meeting_status_confirmed)
                    statusView?.background?.colorFilter = PorterDuffColorFilter(
                        acceptButton!!.context.getColor(R.color.meeting_status_confirmed),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    acceptButton?.visibility = View.GONE
                    declineButton?.visibility = View.GONE
                }

                // Both ordinals show the same cancelled text and colour and hide both buttons.
                3, 4 -> {
                    statusView?.setText(R.string.meeting_status_canceled)
                    statusView?.background?.colorFilter = PorterDuffColorFilter(
                        acceptButton!!.context.getColor(R.color.meeting_status_canceled),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    acceptButton?.visibility = View.GONE
                    declineButton?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Casting data and host to handlers is only valid in mode 1, where the second constructor
     * stored them.
     */
    private fun createStatusViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val layout = if (viewType == 0) R.layout.view_invites_item_mine else R.layout.view_invites_item_open
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        val actionListener = data as InvitationActionHandler
        val avatarListener = host as InvitationActionHandler

        val holder = StatusViewHolder(view)

        holder.nameView = view.findViewById<TextView>(R.id.nameView)
        holder.statusView = view.findViewById<TextView>(R.id.statusView)
        holder.subtitleView = view.findViewById<TextView>(R.id.subtitleView)
        val acceptButton = view.findViewById<Button>(R.id.acceptButton)
        holder.acceptButton = acceptButton
        val declineButton = view.findViewById<Button>(R.id.declineButton)
        holder.declineButton = declineButton
        holder.avatarView = view.findViewById<ImageView>(R.id.avatarView)
        val cardView = view.findViewById<MaterialCardView>(R.id.cardView)
        holder.cardView = cardView

        // All three listeners share the holder; accept (0) and decline (1) go to the first handler
        // and the card (2) to the second, told apart by the last argument.
        acceptButton?.setOnClickListener(
            StatusClickListener(this, holder, actionListener, 0)
        )
        declineButton?.setOnClickListener(
            StatusClickListener(this, holder, actionListener, 1)
        )
        cardView?.setOnClickListener(
            StatusClickListener(this, holder, avatarListener, 2)
        )

        return holder
    }
}
