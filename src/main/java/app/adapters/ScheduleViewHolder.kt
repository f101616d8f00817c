/*
 * Binds one agenda entry to a schedule list row. The constructor looks up the optional child views
 * once, applies the fixed colours and wires the click handlers. bind() runs on every reuse of the
 * row: it first restores defaults, such as a hidden header, a cleared label background and a
 * cancelled pulse animation, and then applies the entry's state. viewType sets what the header
 * shows, and previousItem lets consecutive rows with the same start time or the same speaker names
 * share one header. Every view field is nullable, so one holder can serve layouts that lack some
 * of the ids.
 */
package app.adapters

import C2.u0_2
import I0.a_2
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import app.base.ClickDispatcher
import app.sync.ImageLoader
import app.ui2.ViewBinder
import app.util.AppHelpers
import com.bumptech.glide.d_2
import pl.elnobex.mkonferencja.model.AgendaItem
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R

/**
 * headerColor is kept for later binds, while accentColor is only used in init to tint the icon and
 * the action button.
 */
class ScheduleViewHolder(
    val root: View,
    val headerColor: Int,
    accentColor: Int,
    val viewType: Int,
    val listener: ViewBinder,
    val displayMode: Int,
    compactText: Boolean,
    onItemClick: Function1<*, *>
) : u0_2(root) {

    val titleView: TextView?
    val highlightView: TextView?
    val durationView: TextView?
    val accentBar: View?
    val nameView: TextView?
    val subtitleView: TextView?
    val descriptionView: TextView?
    val avatarView: ImageView?
    val iconView: ImageView?
    val actionButton: AppCompatImageButton?
    val statusView: TextView?

    init {
        val ctx = root.context

        titleView = root.findViewById(R.id.headerText)
        // Kept in a local so the compact-size branch can use it without a null-safe call.
        val hv = root.findViewById<TextView>(R.id.count)
        highlightView = hv
        durationView = root.findViewById(R.id.duration)
        accentBar = root.findViewById(R.id.accent)
        nameView = root.findViewById(R.id.name)
        subtitleView = root.findViewById(R.id.subtitle)
        descriptionView = root.findViewById(R.id.description)
        avatarView = root.findViewById(R.id.avatar)
        iconView = root.findViewById(R.id.icon)
        actionButton = root.findViewById(R.id.action)
        statusView = root.findViewById(R.id.statusText)

        titleView?.setBackgroundColor(headerColor)

        if (compactText && hv != null) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel value is used as-is
            // instead of being scaled a second time.
            hv.setTextSize(0, ctx.resources.getDimensionPixelSize(R.dimen.scheduleTextSizeCompact).toFloat())
        }

        actionButton?.setColorFilter(accentColor)

        iconView?.setColorFilter(PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP))
        // Icon taps go to a ClickDispatcher built with this holder, and whole-row taps at the end
        // of init go to one built with onItemClick.
        iconView?.setOnClickListener(ClickDispatcher(7, this))
        // The action button is only an indicator, and because it is not clickable, taps on it fall
        // through to the row's listener.
        actionButton?.isFocusable = false
        actionButton?.isClickable = false
        actionButton?.isEnabled = false

        root.setOnClickListener(ClickDispatcher(8, onItemClick))
    }

    fun bind(item: AgendaItem, previousItem: AgendaItem?) {
        root?.tag = item

        when (displayMode) {
            1 -> {
                // Only displayMode 1 lifts the line limits, and other modes keep the layout's
                // maxLines.
                nameView?.maxLines = Int.MAX_VALUE
                descriptionView?.maxLines = Int.MAX_VALUE
                titleView?.maxLines = Int.MAX_VALUE
            }
        }

        if (item.isMyItem) {
            iconView?.setImageResource(R.drawable.ic_star)
        } else {
            iconView?.setImageResource(R.drawable.ic_star_border_white_24px)
        }

        titleView?.visibility = View.GONE
        titleView?.setBackgroundColor(headerColor)
        titleView?.setTextColor(Color.WHITE)

        highlightView?.background = null

        // The tag holds the animator from an earlier bind, which is cancelled so a recycled row
        // does not keep pulsing for its new entry.
        if (highlightView != null && highlightView.tag != null) {
            (highlightView.tag as android.animation.ObjectAnimator).cancel()
        }

        nameView?.text = item.title
        highlightView?.text = item.label

        // Both bounds are inclusive. For example, with start 10:00, end 11:00 and now 10:30 the
        // label pulses, and at 11:00:01 it does not.
        if (item.startDate != null && item.endDate != null) {
            val now = System.currentTimeMillis()
            val start = item.startDate.time
            val end = item.endDate.time

            // Pulse the label background while the item is in progress
            if (now >= start && now <= end) {
                var animator: ObjectAnimator? = null
                if (highlightView != null) {
                    val colorAccent = highlightView.context.getColor(R.color.highlight)
                    // Cycles from white to highlight and back over 1000 ms; ArgbEvaluator blends
                    // each colour channel separately, and REVERSE with INFINITE keeps it running
                    // until the cancel above.
                    animator = ObjectAnimator.ofInt(highlightView, "backgroundColor",
                        Color.WHITE, colorAccent, Color.WHITE
                    )
                    animator.duration = 1000
                    animator.setEvaluator(ArgbEvaluator())
                    animator.repeatMode = ObjectAnimator.REVERSE
                    animator.repeatCount = ObjectAnimator.INFINITE
                    animator.start()
                }
                // Stored so the next bind of this row can find and cancel it.
                highlightView?.tag = animator
            }
        }

        iconView?.tag = item
        actionButton?.tag = item

        if (avatarView != null) {
            // The image is loaded first and then cleared and hidden below when the entry has no
            // logo list or no photo.
            ImageLoader.loadImageWithDefaults(avatarView, item.photo, 30)
        }

        if (!item.showHighlightedLogoList || item.photo.isNullOrEmpty()) {
            avatarView?.setImageDrawable(null)
            avatarView?.visibility = View.GONE
        } else {
            avatarView?.visibility = View.VISIBLE
        }

        if (item.highlighted) {
            // A highlightColor of 0 means the entry has no colour of its own, so headerColor is
            // passed instead; rows that are not highlighted get 0, which is transparent.
            if (item.highlightColor == 0) {
                root?.setBackgroundColor(a_2.d(headerColor, 25))
            } else {
                root?.setBackgroundColor(a_2.d(item.highlightColor, 25))
            }
        } else {
            root?.setBackgroundColor(0)
        }

        when (viewType) {
            0 -> {
                // The header shows when the start time differs from the previous entry's or when
                // b() is 0. For entries at 9:00, 9:00 and 10:00, only the first and third show it,
                // and only if the badge name passes the d_2.w check.
                if (item.startTime != previousItem?.startTime || b() == 0) {
                    val badge = item.badge
                    if (badge != null && !d_2.w(badge.name)) {
                        titleView?.visibility = View.VISIBLE
                        titleView?.text = badge.name

                        if (!TextUtils.isEmpty(badge.color)) {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot read.
                            titleView?.setBackgroundColor(Color.parseColor(badge.color))
                        }
                        if (!TextUtils.isEmpty(badge.textColor)) {
                            titleView?.setTextColor(Color.parseColor(badge.textColor))
                        }
                    }
                }
            }
            2 -> {
                // With no previousItem the safe call yields null, so any entry with speaker names
                // shows the header.
                if (item.speakerNames != previousItem?.speakerNames || b() == 0) {
                    titleView?.visibility = View.VISIBLE
                    val subtitle = item.speakerNames
                    titleView?.text = subtitle
                }
            }
        }

        // Cleared first so entries without an endDate do not show a stale duration from a reused
        // row.
        durationView?.text = ""

        if (item.endDate != null) {
            val durationSeconds = item.durationSeconds
            // Division truncates, so 5400 seconds gives "90 min." and 59 seconds gives 0, which is
            // then blanked, as is any negative value.
            val minutes = (durationSeconds / 60).toInt()
            durationView?.text = String.format("%d min.", minutes)

            if (minutes == 0 || minutes < 0) {
                durationView?.text = ""
            }
        }

        // Accent bar: the item's own colour, otherwise the configured primary colour
        if (AppHelpers.isNotEmpty(item.color)) {
            // Stripping "#" and adding it back makes "FF8800" and "#FF8800" parse to the same
            // colour.
            if (!d_2.w(item.color?.replace("#", ""))) {
                accentBar?.setBackgroundColor(Color.parseColor("#" + item.color?.replace("#", "")))
            } else if (d_2.w(item.color) || (item.color?.length ?: 0) < 6) {
                // Falls back to the configured primary colour, or to the resource colour when the
                // app has no config.
                accentBar?.setBackgroundColor(MKApp.instance!!.appConfig()?.colorPrimary ?: MKApp.instance!!.getColor(R.color.colorPrimary))
            }
        } else {
            accentBar?.setBackgroundColor(MKApp.instance!!.appConfig()?.colorPrimary ?: MKApp.instance!!.getColor(R.color.colorPrimary))
        }

        descriptionView?.text = item.description
        // Visibility depends on item.badge, not on whether the description text is empty.
        if (item.badge != null) {
            descriptionView?.visibility = View.VISIBLE
        } else {
            descriptionView?.visibility = View.GONE
        }

        val badge = item.badge
        // Uses the same badge-name check as the viewType 0 header, so the subtitle and that header
        // show the same name.
        if (badge != null && !d_2.w(badge.name)) {
            subtitleView?.text = badge.name
            subtitleView?.visibility = View.VISIBLE
        } else {
            subtitleView?.visibility = View.GONE
        }

        iconView?.visibility = View.VISIBLE
        // Reset on every bind because the layout's defaults are lost once the row has been reused.
        actionButton?.isClickable = false
        actionButton?.isEnabled = false
        actionButton?.isFocusable = false
        statusView?.text = ""

        // Past or locked entries swap the star for the action icon with status text. Full entries
        // show the busy icon and hide the status, and otherwise the available icon shows, replaced
        // by the card star when getFreeSeats() is 0.
        if (item.isPast || item.isLocked) {
            iconView?.visibility = View.INVISIBLE
            actionButton?.visibility = View.VISIBLE

            statusView?.visibility = View.VISIBLE
            statusView?.text = item.statusText

            if (item.isFull) {
                actionButton?.setImageResource(R.drawable.ic_event_busy_default_24px)
                actionButton?.isClickable = false
                statusView?.visibility = View.GONE
            } else {
                actionButton?.setImageResource(R.drawable.ic_event_available)
                statusView?.visibility = View.VISIBLE
                if (item.getFreeSeats() == 0) {
                    actionButton?.setImageResource(R.drawable.ic_card_star)
                }
            }
        } else {
            iconView?.visibility = View.VISIBLE
            actionButton?.visibility = View.GONE
            statusView?.visibility = View.GONE
        }

        // Text is nulled as well as hidden, so these views hold no content for hidden entries.
        if (item.isHidden) {
            highlightView?.visibility = View.GONE
            durationView?.visibility = View.GONE
            highlightView?.text = null
            durationView?.text = null
        } else {
            highlightView?.visibility = View.VISIBLE
            durationView?.visibility = View.VISIBLE
        }
    }
}
