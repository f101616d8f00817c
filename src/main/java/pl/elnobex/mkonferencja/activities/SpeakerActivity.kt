/*
 * Shows one speaker's profile screen. The speaker comes from the launching intent, and onCreate
 * fills the header, the contact card and the link buttons from its fields. It then queries the
 * local database for the agenda items linked to that speaker and appends one schedule row per
 * item, grouped under day headers. The chat, meeting and extra actions are wired only when the
 * speaker has a user id that is neither zero nor the signed-in profile's id. The companion's
 * static methods open the chat and meeting screens using the speaker and participant fields that
 * onCreate sets.
 */
package pl.elnobex.mkonferencja.activities

import app.db.CursorUtils as StringUtils

import app.events.TaskRunner2

import extras.IntentExtras
import app.conference.LocalBroadcastListener

import app.dispatch2.ActionHandler

import app.base.BaseActivity2

import app.ui2.SpeakerActionClickListener
import app.ui2.SpeakerClickListener
import app.ui2.ViewBinder

import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import app.callback.SpeakerBinding as MenuHandler

import com.bumptech.glide.c_2
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView

import app.sync.DateFormats
import app.sync.ImageLoader
import app.sync.AgendaDatabase

import java.util.Date

import org.json.JSONArray

import app.core.UserApi

import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.meeting.MeetingActivity

import app.model.Venue
import app.model.AgendaItemRoom
import pl.elnobex.mkonferencja.model.AgendaItem

import broadcast.LocalBroadcast

import app.adapters.ScheduleViewHolder

import theme.ThemeColors
import views.ViewUtils
import dates.DateUtils
import text.StringFormatter
import app.util.AppHelpers

/**
 * The speaker and participant fields are read by the companion methods, so those methods work only
 * after onCreate has run.
 */
class SpeakerActivity : BaseActivity2() {
    lateinit var binding: MenuHandler
    /**
     * Set once in onCreate from the intent; when it stays null, the whole profile section of
     * onCreate is skipped and sharing uses null name and description.
     */
    @JvmField var speaker: AgendaItemRoom? = null
    /**
     * Filled only when the speaker's user id is neither zero nor the current profile's id;
     * openMeeting and openChat read it.
     */
    private var participant: Venue? = null
    /**
     * Registered for CLEAR_SPEAKER_DETAILS at the end of onCreate and unregistered in onDestroy,
     * so the two calls must stay paired.
     */
    private val clearReceiver = LocalBroadcastListener(5, this)
    /**
     * Created in onCreate before the user-id check that compares the speaker with the current
     * profile; while it is null, that comparison yields null.
     */
    @JvmField var profileLoader: UserApi? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Inflates the root without a parent; every child below is looked up in this tree before
        // setContentView attaches it.
        val view = layoutInflater.inflate(2131558460, null, false)
        val layout = view as RelativeLayout
        // looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            c_2.s(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val moreButton = requireChild<MaterialButton>(2131361998)
        val contactCard = requireChild<MaterialCardView>(2131362046)
        val extraButton = requireChild<FloatingActionButton>(2131362266)
        val chatButton = requireChild<FloatingActionButton>(2131362267)
        val meetingButton = requireChild<FloatingActionButton>(2131362269)
        val emailButton = requireChild<AppCompatButton>(2131362351)
        val facebookButton = requireChild<FloatingActionButton>(2131362353)
        val youtubeButton = requireChild<FloatingActionButton>(2131362359)
        val websiteButton = requireChild<FloatingActionButton>(2131362360)
        val linkedinButton = requireChild<FloatingActionButton>(2131362361)
        val phoneButton = requireChild<AppCompatButton>(2131362372)
        val twitterButton = requireChild<FloatingActionButton>(2131362376)
        val instagramButton = requireChild<FloatingActionButton>(2131362382)
        val photoImage = requireChild<ShapeableImageView>(2131362430)
        val socialLayout = requireChild<FlexboxLayout>(2131362515)
        // The content layout is only checked for presence here; the agenda loop fetches it again
        // with findViewById after setContentView.
        requireChild<LinearLayout>(R.id.contentLayout)
        val headerLayout = requireChild<LinearLayout>(2131362517)
        val extraLabel = requireChild<TextView>(2131363036)
        val chatLabel = requireChild<TextView>(2131363037)
        val meetingLabel = requireChild<TextView>(2131363039)
        val descriptionView = requireChild<TextView>(2131363072)
        val subtitleView = requireChild<TextView>(2131363073)
        val nameView = requireChild<TextView>(2131363074)
        val toolbar = requireChild<MaterialToolbar>(2131363127)
        val actionsLayout = requireChild<ConstraintLayout>(2131363190)
        // The binding must be built before any binding.* access below, because the lateinit
        // property would otherwise throw on first read.
        binding = MenuHandler(
            layout, moreButton, contactCard, extraButton, chatButton, meetingButton, emailButton,
            facebookButton, youtubeButton, websiteButton, linkedinButton, phoneButton, twitterButton,
            instagramButton, photoImage, socialLayout, headerLayout, extraLabel, chatLabel, meetingLabel,
            descriptionView, subtitleView, nameView, toolbar, actionsLayout
        )
        setContentView(layout)
        // The send happens before this instance registers clearReceiver for the same action, so
        // the order of this call and the registration at the end of onCreate matters.
        LocalBroadcast.getInstance(this).sendBroadcast(Intent("CLEAR_SPEAKER_DETAILS"))
        profileLoader = UserApi(this)
        // App settings colour wins when present; otherwise the colorPrimary resource is used, and
        // the header below uses the same rule so both bars match.
        binding.toolbar.setBackgroundColor(MKApp.instance!!.getAppSettings()?.colorPrimary ?: MKApp.instance!!.getColor(R.color.colorPrimary))
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setElevation(0f)
        }
        // An empty title leaves the toolbar showing only the up arrow; the speaker name appears in
        // the header instead.
        title = ""
        binding.headerLayout.setBackgroundColor(MKApp.instance!!.getAppSettings()?.colorPrimary ?: MKApp.instance!!.getColor(R.color.colorPrimary))
        // From API 33 the value is read through IntentExtras; older versions cast the
        // "tag_speaker" serializable extra, and a wrong type gives null rather than an exception.
        speaker =
            if (Build.VERSION.SDK_INT >= 33) IntentExtras.getSpeaker(intent) as AgendaItemRoom? else intent.getSerializableExtra("tag_speaker") as? AgendaItemRoom
        speaker?.let { s ->
            if ((TextUtils.isEmpty(s.socialPhone) && TextUtils.isEmpty(s.socialEmail) && TextUtils.isEmpty(s.description))) {
                binding.contactCard.setVisibility(View.GONE)
            }
            // Tapping the photo is enabled only when a photo value exists, while loadSizedImage
            // below still shows the placeholder drawable otherwise.
            if (AppHelpers.isNotEmpty(s.photo)) {
                binding.photoImage.setOnClickListener(SpeakerActionClickListener(this, s, 4))
            }
            ImageLoader.loadSizedImage(binding.photoImage, s.photo, R.drawable.im_empty_speaker, 0, 56)
            // Name and title fall back to an empty string before HTML conversion, so a missing
            // value shows a blank line instead of failing.
            binding.nameView.text =
                AppHelpers.htmlToSpannable(null, if (AppHelpers.isNotEmpty(s.name)) s.name!! else "")
            binding.subtitleView.text =
                AppHelpers.htmlToSpannable(null, if (AppHelpers.isNotEmpty(s.title)) s.title!! else "")
            // A non-empty description is rendered as HTML with clickable links; otherwise the view
            // is removed from the layout entirely.
            if (AppHelpers.isNotEmpty(s.description)) {
                binding.descriptionView.text = s.description?.let { AppHelpers.htmlToSpannable(null, it)?.trim() }
                binding.descriptionView.movementMethod = LinkMovementMethod.getInstance()
                binding.descriptionView.isClickable = true
            } else {
                binding.descriptionView.visibility = View.GONE
            }
            // Captured after the branch above, so the delayed task gets the converted description,
            // or whatever text the hidden view holds when there is none.
            val descriptionText = binding.descriptionView.text
            binding.moreButton.setIconTint(ColorStateList.valueOf(MKApp.instance!!.getAppSettings()?.colorAccent ?: MKApp.instance!!.getColor(R.color.colorAccent)))
            binding.moreButton.setTextColor(MKApp.instance!!.getAppSettings()?.colorAccent ?: MKApp.instance!!.getColor(R.color.colorAccent))
            binding.moreButton.setIcon(getDrawable(R.drawable.ic_share_white_24dp))
            // The task is queued on the description view to run 100 ms later rather than
            // immediately.
            binding.descriptionView.postDelayed(TaskRunner2(this, 25, descriptionText), 100)
            val database = MKApp.instance!!.getDatabase()
            // Rows are ordered by start time, then room name, then id; the day-header logic below
            // relies on same-day items being adjacent.
            val rs = database.readableDatabase
                .rawQuery("SELECT AI.id, AI.categoryId, AI.additionalSpeakers, AI.title, AI.descriptionText, AI.endD, AI.start, R.id AS roomId, R.name AS roomName, AF.id, AI.ratable, AI.showRate, AC.color, AI.askable, AC.name, AI.speakerType, R.color, R.textColor, AC.textColor, AI.hideDate, AI.latitude, AI.longitude, AI.highlighted, AI.amountLimit, AI.usedCounter, AI.canRegister, AI.participants, AI.amountLimitPerRegister, AI.highlightedColor, AI.photo, AI.showHighlightedLogoList, AI.groupIds, AI.agendaItemSpeakers, AI.streamType, AI.streamCode, AI.streamPassword, AI.chatRoomId, AI.version, AI.position, AI.showHighlightedLogoDetails, AI.guid, AI.rateStart, AI.rateEnd, AI.canCancel, AI.canCancelUntil FROM AgendaItems AS AI LEFT JOIN AgendaItemsSpeakers as AIS ON AI.id = AIS.id_agendaItem LEFT JOIN AgendaCategories as AC ON AI.categoryId = AC.id LEFT JOIN Room AS R ON AI.roomId = R.id LEFT JOIN AgendaFavorites AS AF ON AF.idAgendaItem = AI.id WHERE AIS.id_speaker = ? ORDER BY AI.start, R.name, AI.id", arrayOf(
                    s.id.toString()))
            // Rows are read from wherever createList leaves the cursor until it passes the last
            // row; the cursor is closed right after.
            val agendaItems: MutableList<AgendaItem> = StringUtils.createList(rs)
            while (!rs.isAfterLast) {
                agendaItems.add(database.readAgendaItem(rs))
                rs.moveToNext()
            }
            rs.close()
            // Items are prepared as a batch before any view is built from them.
            AgendaDatabase.prepareItems(agendaItems)
            val contentLayout = findViewById<ViewGroup>(R.id.contentLayout)
            var lastDate: Date? = null
            for (i in agendaItems.indices) {
                val agendaItem = agendaItems[i]

                val viewGroup = LinearLayout(this)
                viewGroup.layoutParams = LinearLayout.LayoutParams(-1, -2)
                viewGroup.orientation = LinearLayout.VERTICAL

                // A header is added only for the first item or when the day changes; for example,
                // items at 10:00 and 14:00 on one day share one header, and a next-day item gets a
                // new one.
                if (lastDate == null || !DateUtils.isSameDay(lastDate, agendaItem.startDate)) {
                    val dateView = View.inflate(this, R.layout.item_schedule_header, null)
                    (dateView as TextView).text =
                        DateFormats.formatEpochOptionalZone(
                            getTimeZone(),
                            (agendaItem.startDate.time / 1000).toInt(),
                            DateFormats.dayMonthYear, false
                        )
                    viewGroup.addView(dateView)
                }
                // Updated for every item so the next iteration compares against the previous
                // item's day.
                lastDate = agendaItem.startDate

                // The stored myAgendaItems list is parsed for each item; a missing or malformed
                // value becomes an empty array, so no item is marked registered.
                val settings = try { JSONArray(getSettings()?.getStringPref("myAgendaItems")) } catch (e: Exception) { JSONArray() }


                // Milliseconds are divided by 1000 to get epoch seconds for the formatter; a null
                // start date formats as second zero.
                agendaItem.startTime =
                    DateFormats.formatEpochInZone(getTimeZone(), ((agendaItem.startDate?.time ?: 0L) / 1000).toInt(), DateFormats.timeOnly)

                agendaItem.fullLabel = agendaItem.getLabel() + "/" + agendaItem.labelSuffix
                var inMyAgenda = false
                // Linear search of the saved ids; for example, a stored list of [3,7] marks only
                // the item with id 7 as registered.
                for (k in 0 until settings.length()) {
                    if (settings.optInt(k) == agendaItem.id) {
                        inMyAgenda = true
                        break
                    }
                }
                agendaItem.registered = inMyAgenda
                agendaItem.speakerNames = ""
                // Joins the names of the item's rooms with ", ", so rooms named A and B give "A,
                // B", and no rooms leave an empty string.
                for (j in 0 until agendaItem.rooms.size) {
                    if (j != 0) {
                        agendaItem.speakerNames = StringFormatter.concat(agendaItem.speakerNames, ", ")
                    }
                    val room = agendaItem.rooms[j]
                    agendaItem.speakerNames = StringFormatter.concat(agendaItem.speakerNames, room.name)
                }

                val schedulePrimaryColor = MKApp.instance!!.getAppSettings()?.colorPrimary ?: MKApp.instance!!.getColor(R.color.colorPrimary)
                val scheduleAccentColor = MKApp.instance!!.getAppSettings()?.colorAccent ?: MKApp.instance!!.getColor(R.color.colorAccent)

                // Each row is a freshly inflated item layout bound through a ScheduleViewHolder;
                // the boolean argument is true only for the en_US locale code.
                val v = View.inflate(this, R.layout.item_schedule, null)
                val scheduleViewHolder = ScheduleViewHolder(
                    v as ConstraintLayout,
                    schedulePrimaryColor,
                    scheduleAccentColor,
                    getSettings()?.agendaType ?: 0,
                    ViewBinder(0, this@SpeakerActivity),
                    0,
                    getSettings()?.localeCode == "en_US",
                    ActionHandler(13, this@SpeakerActivity)
                )
                scheduleViewHolder.bind(agendaItem, null)

                viewGroup.addView(v)
                viewGroup.addView(View.inflate(this, R.layout.view_divider, null))

                // Each item's wrapper holds an optional date header, the schedule row and a
                // divider, added in that order.
                contentLayout?.addView(viewGroup)
            }
            // Runs inside the outer non-null block, so the speaker cannot be null here.
            speaker!!.let { s ->
                ViewUtils.tintBackground(binding.facebookButton, ThemeColors.buttonColor())
                ViewUtils.tintBackground(binding.twitterButton, ThemeColors.buttonColor())
                ViewUtils.tintBackground(binding.linkedinButton, ThemeColors.buttonColor())
                ViewUtils.tintBackground(binding.instagramButton, ThemeColors.buttonColor())
                ViewUtils.tintBackground(binding.youtubeButton, ThemeColors.buttonColor())
                ViewUtils.tintBackground(binding.websiteButton, ThemeColors.buttonColor())

                ViewUtils.tintDrawables(binding.emailButton, ThemeColors.textColor())
                ViewUtils.tintDrawables(binding.phoneButton, ThemeColors.textColor())

                binding.emailButton.setTextColor(ThemeColors.textColor())
                binding.phoneButton.setTextColor(ThemeColors.textColor())
                binding.emailButton.text = s.socialEmail
                binding.phoneButton.text = s.socialPhone
                // The first compound drawable is the left or start one; when it is absent, the
                // safe call skips the filter.
                binding.phoneButton.compoundDrawables[0]?.setColorFilter(PorterDuffColorFilter(ThemeColors.textColor(), PorterDuff.Mode.SRC_ATOP))
                binding.emailButton.compoundDrawables[0]?.setColorFilter(PorterDuffColorFilter(ThemeColors.textColor(), PorterDuff.Mode.SRC_ATOP))


                // Counts the six hidden link buttons; email and phone are excluded because they
                // live in the contact card, not the links row.
                var cnt = 0

                if (AppHelpers.isEmpty(s.socialFacebook)) {
                    binding.facebookButton.hide()
                    cnt++
                }
                if (AppHelpers.isEmpty(s.socialTwitter)) {
                    binding.twitterButton.hide()
                    cnt++
                }
                if (AppHelpers.isEmpty(s.socialEmail)) {
                    binding.emailButton.visibility = View.GONE
                }
                if (AppHelpers.isEmpty(s.socialPhone)) {
                    binding.phoneButton.visibility = View.GONE
                }
                if (AppHelpers.isEmpty(s.socialLinkedIn)) {
                    binding.linkedinButton.hide()
                    cnt++
                }
                if (AppHelpers.isEmpty(s.socialInstagram)) {
                    binding.instagramButton.hide()
                    cnt++
                }
                if (AppHelpers.isEmpty(s.socialYouTube)) {
                    binding.youtubeButton.hide()
                    cnt++
                }
                if (AppHelpers.isEmpty(s.link)) {
                    binding.websiteButton.hide()
                    cnt++
                }

                // no link is set, so the whole links row is hidden
                if (cnt == 6) {
                    binding.socialLayout.visibility = View.GONE;
                }

                // Each button gets its own numeric action code; email passes the activity and
                // speaker in the opposite order from the others.
                binding.facebookButton.setOnClickListener(SpeakerActionClickListener(s, this@SpeakerActivity, 5))
                binding.twitterButton.setOnClickListener(SpeakerActionClickListener(s, this@SpeakerActivity, 6))
                binding.emailButton.setOnClickListener(SpeakerActionClickListener(this@SpeakerActivity,  s, 7))
                binding.phoneButton.setOnClickListener(SpeakerActionClickListener(s, this@SpeakerActivity, 8))

                binding.linkedinButton.setOnClickListener(SpeakerActionClickListener(s, this@SpeakerActivity, 0))
                binding.instagramButton.setOnClickListener(SpeakerActionClickListener(s, this@SpeakerActivity, 2))
                binding.youtubeButton.setOnClickListener(SpeakerActionClickListener(s, this@SpeakerActivity, 1))
                binding.websiteButton.setOnClickListener(SpeakerActionClickListener(s, this@SpeakerActivity, 3))
            }

            // Resolved after the profile and link setup, so every branch below still runs with the
            // speaker already shown.
            val speakerUserId = speaker?.userId

            // The empty branch leaves the actions area as the layout defines it when the speaker
            // has no user (id 0) or is the signed-in user.
            if (speakerUserId == 0 || speakerUserId == profileLoader?.let { UserApi.getProfile()?.id }) {
            } else {
                participant = speaker?.let { AgendaDatabase.findParticipant(this, it.userId) }
                // Actions are hidden only for a found participant whose isPublic is 0; a missing
                // participant keeps them visible.
                if (participant != null && participant!!.isPublic == 0) {
                    binding.actionsLayout.visibility = View.GONE
                } else {
                    binding.actionsLayout.visibility = View.VISIBLE
                }
                ViewUtils.tintBackground(binding.chatButton, ThemeColors.buttonColor())
                // The listeners get codes 0, 1 and 2 for chat, meeting and extra; each button and
                // its label are hidden when its settings module is not found.
                binding.chatButton.setOnClickListener(SpeakerClickListener(this, 0))
                if (getSettings()?.findModule(14) == null) {
                    binding.chatButton.hide()
                    binding.chatLabel.visibility = View.GONE
                }
                ViewUtils.tintBackground(binding.meetingButton, ThemeColors.buttonColor())
                binding.meetingButton.setOnClickListener(SpeakerClickListener(this, 1))
                if (getSettings()?.findModule(23) == null) {
                    binding.meetingButton.hide()
                    binding.meetingLabel.visibility = View.GONE
                }
                ViewUtils.tintBackground(binding.extraButton, ThemeColors.buttonColor())
                binding.extraButton.setOnClickListener(SpeakerClickListener(this, 2))
                if (getSettings()?.findModule(26) == null) {
                    binding.extraButton.hide()
                    binding.extraLabel.visibility = View.GONE
                }
            }
        }

        // Registration comes last, after this activity's own CLEAR_SPEAKER_DETAILS send at the top
        // of onCreate.
        LocalBroadcast.getInstance(this).registerReceiver(
            clearReceiver,
            IntentFilter("CLEAR_SPEAKER_DETAILS")
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        // Share is hidden only when settings exist and module 105 is disabled; with null settings
        // it stays visible.
        if (getSettings() != null && !getSettings()!!.isModuleEnabled(105)) {
            menu.findItem(R.id.menu_share).isVisible = false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        // Undoes the registration made at the end of onCreate.
        LocalBroadcast.getInstance(this).unregisterReceiver(clearReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        if (id == android.R.id.home) {
            // The up arrow closes the screen with its exit transition instead of navigating to a
            // parent.
            finishAfterTransition()
            return true
        }
        if (id == R.id.menu_share) {
            val agendaItem = speaker
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            // The message starts as event name, newline and speaker name; for example
            // "Event\nSpeaker", with the description appended after a blank line when present.
            val eventName = AgendaDatabase.getEventInfo().c as String?
            var shareMessage = StringFormatter.concat3(eventName, "\n", agendaItem?.name)
            if (AppHelpers.isNotEmpty(agendaItem?.description)) {
                shareMessage =
                    shareMessage + "\n\n" + agendaItem?.description?.let { AppHelpers.htmlToSpannable(null, it) }
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            // A chooser is always shown, titled with the share menu string, so the user picks the
            // target app each time.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.menu_share)))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object : app.ui2.SpeakerActivityCompanion {
        @JvmStatic
        fun openMeeting(activity: SpeakerActivity) {
            val intent = Intent(activity, MeetingActivity::class.java)
            intent.putExtra("participant", activity.participant)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        /** After the user's data is reloaded: the chat with the speaker opens. */
        @JvmStatic
        fun refreshView(activity: SpeakerActivity) = openChat(activity)

        /** After the meetings are reloaded: the meeting request with the speaker opens. */
        @JvmStatic
        fun refreshStatus(activity: SpeakerActivity) = openMeeting(activity)

        @JvmStatic
        fun openChat(activity: SpeakerActivity) {
            // Logs a statistics event for the speaker's user id before starting the chat screen; a
            // null speaker fails here.
            MKApp.instance!!.getStatistics().logEvent(14, 3, 2, activity.speaker!!.userId);
            val intent = Intent(activity, ChatActivity::class.java)
            // The chat receiver is the speaker's user id, while the displayed name comes from the
            // participant record and may be null.
            intent.putExtra("receiverId", activity.speaker!!.userId)
            intent.putExtra("name", activity.participant?.name)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
