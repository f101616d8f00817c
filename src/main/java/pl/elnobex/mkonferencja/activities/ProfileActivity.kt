/*
 * Shows a conference participant's profile from a Venue passed in the launching intent under
 * "object", and closes at once when that extra is missing or of another type. onCreate does all
 * the work in one pass. It resolves the participant id, fills the header, points card, bio text,
 * tags and eight social buttons, then hides controls based on empty fields, app config modules,
 * the signed-in user's groups and whether the profile is the user's own. Visibility checks only
 * ever hide views and never show them again, so any single failing condition keeps a control
 * hidden. The companion helpers read participant and participantId from the activity, so they rely
 * on onCreate having set both first.
 */
package pl.elnobex.mkonferencja.activities

import app.base.BaseActivity2
import app.callback.ProfileBinding
import app.core.UserApi
import app.events.TaskRunner2
import app.ui2.ProfileClickListener
import app.ui2.ProfileSocialClickListener
import app.sync.ImageLoader
import app.util.AppHelpers
import app.util.CursorUtil
import theme.ThemeColors
import views.ViewUtils

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout

import org.json.JSONArray
import org.json.JSONObject

import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.meeting.MeetingActivity

import app.model.BusinessCard
import app.model.Venue

import kotlin.math.max

/**
 * Every visibility rule lives in onCreate, so adding a rule there is enough; nothing later
 * re-shows a hidden view.
 */
class ProfileActivity : BaseActivity2() {

    lateinit var binding: ProfileBinding
    lateinit var profileData: UserApi

    @JvmField var participant: Venue? = null
    /**
     * Stays at DEFAULT_FLAG only when no participant arrives, and in that case the activity
     * finishes.
     */
    @JvmField var participantId: Int = DEFAULT_FLAG

    companion object {
        const val DEFAULT_FLAG = 0
        @JvmStatic
        fun openChat(activity: ProfileActivity) {
            // log chat
            MKApp.instance!!.getStats().logEvent(
                14, 3,
                2, activity.participantId
            )

            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("receiverId", activity.participantId)
            intent.putExtra("name", activity.participant?.name)

            activity.startActivity(intent)
            activity.overridePendingTransition(
                R.anim.activity_left_in,
                R.anim.activity_hold
            )
        }

        @JvmStatic
        fun openMeeting(activity: ProfileActivity) {
            val intent = Intent(activity, MeetingActivity::class.java)
            intent.putExtra("participant", activity.participant)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                R.anim.activity_left_in,
                R.anim.activity_hold
            )
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Uses the config's primary color when the config and its colorPrimary are non-null,
        // otherwise the app resource color; MKApp.instance!! throws if the application instance is
        // unset.
        val color =
            MKApp.instance!!.getConfig()?.colorPrimary ?: MKApp.instance!!.getColor(R.color.primaryColor)

        binding.toolbar.setBackgroundColor(color)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setElevation(0f)
        title = ""

        profileData = UserApi(this)
        // May be null when nobody is signed in; every own-profile and group check below then
        // evaluates false or is skipped.
        val user = UserApi.getProfile()

        val backgroundColor =
            MKApp.instance!!.getConfig()?.colorPrimary ?: MKApp.instance!!.getColor(R.color.primaryColor)
        binding.background.setBackgroundColor(backgroundColor)

        // On API 33 and above the typed overload is used; below it the as? cast turns an extra of
        // the wrong type into null, which leads to finish() below.
        participant =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("object", Venue::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("object") as? Venue
            }


        val isBusinessCard = intent.getBooleanExtra("isCard", false)

        // Inside run, this is the Venue, so unqualified names such as company, bio and tags are
        // its properties. The lambda's last statement is an if without else, so run yields Unit
        // and the elvis finish() runs only when participant is null.
        participant?.run {
            // The exact runtime-class test means only a plain BusinessCard uses ownerId; any other
            // Venue, including a subclass of BusinessCard, uses recordId.
            participantId = if (javaClass == BusinessCard::class.java) {
                (participant as BusinessCard).ownerId
            } else {
                participant!!.recordId
            }

            // The edit button stays visible if any one of the four fields has text.
            if (TextUtils.isEmpty(company) &&
                TextUtils.isEmpty(title) &&
                TextUtils.isEmpty(bio) &&
                TextUtils.isEmpty(vatId)
            ) {
                binding.editButton.visibility = View.GONE
            }

            // points
            if (appConfig()?.isModuleEnabled(106) == true ||
                appConfig()?.isModuleEnabled(115) == true &&
                user?.id == participantId
            ) {
                binding.card.visibility = View.VISIBLE

                if (user?.id == participantId) {

                    // For the own profile the larger of the stored points and the config's
                    // user.gamification_points is shown, for example stored 40 and config 55 gives
                    // 55; a missing or unparsable config counts as 0.
                    val database = participant?.gamificationPoints ?: 0
                    val config = UserApi.getUserConfig()
                    var actualPoints: Int
                    try {
                        val json = JSONObject(config).optJSONObject("user")
                        actualPoints = json?.optInt("gamification_points") ?: 0
                    } catch (ignored: Exception) {
                        actualPoints = 0
                    }

                    binding.pointsText.text = max(database, actualPoints).toString()
                } else {
                    binding.pointsText.text = gamificationPoints.toString()
                }
            } else {
                binding.card.visibility = View.GONE
            }

            // The avatar is clickable only when a photo exists, although the image load below
            // always runs and falls back to the rounded placeholder.
            if (AppHelpers.isNotEmpty(participant?.photo)) {
                binding.avatar.setOnClickListener(
                    ProfileClickListener(this@ProfileActivity, 0)
                )
            }

            ImageLoader.loadSizedImage(
                binding.avatar,
                photo,
                R.drawable.avatar_rounded,
                0,
                56
            )

            binding.nameText.text = name
            binding.subtitleText.text = company

            if (company.isNullOrEmpty()) {
                binding.subtitleText.visibility = View.GONE
            }

            binding.nipText.movementMethod = LinkMovementMethod.getInstance()
            binding.nipText.isClickable = true
            binding.nipText.setTextColor(ThemeColors.textColor())

            // linkify
            var hasLink = false
            // When vatId is present the text starts with "NIP: " plus the id; the bio is then
            // appended straight after it with no separator.
            if (!TextUtils.isEmpty(vatId)) {
                hasLink = true
                binding.nipText.text = "NIP: $vatId"
            }

            var ns: CharSequence? = ""
            if (AppHelpers.isNotEmpty(bio)) {
                ns = bio?.let { AppHelpers.htmlToSpannable(null, it) }?.trim()
            }
            binding.nipText.append(ns)

            // The bio view is hidden only when both the bio and vatId are empty.
            if (bio.isNullOrEmpty() && !hasLink) {
                binding.nipText.visibility = View.GONE
            }

            // Read after the append, so s holds the combined NIP and bio text handed to the
            // delayed task.
            val s: CharSequence = binding.nipText.getText()
            // chat
            binding.actionButton.iconTint = ColorStateList.valueOf(ThemeColors.accentColor())
            binding.actionButton.setTextColor(ThemeColors.accentColor())
            binding.actionButton.setIcon(getDrawable(R.drawable.ic_chat_mod))
            // Posted on nipText with a 100 ms delay, so it runs on the main thread after the
            // current layout pass.
            binding.nipText.postDelayed(
                TaskRunner2(this@ProfileActivity, 24, s),
                100
            )

            ViewUtils.tint(binding.chatFab, ThemeColors.textColor())
            ViewUtils.tint(binding.mailFab, ThemeColors.textColor())
            ViewUtils.tint(binding.callFab, ThemeColors.textColor())
            ViewUtils.tint(binding.smsFab, ThemeColors.textColor())
            ViewUtils.tint(binding.videoFab, ThemeColors.textColor())
            ViewUtils.tint(binding.shareFab, ThemeColors.textColor())
            ViewUtils.tint(binding.favFab, ThemeColors.textColor())
            ViewUtils.tint(binding.mapFab, ThemeColors.textColor())

            ViewUtils.tintText(binding.primaryText, ThemeColors.textColor())
            ViewUtils.tintText(binding.secondaryText, ThemeColors.textColor())

            binding.primaryText.setTextColor(ThemeColors.textColor())
            binding.secondaryText.setTextColor(ThemeColors.textColor())

            binding.primaryText.text = title
            binding.secondaryText.text = company

            // Index 0 is the left compound drawable, which may be null; the safe call skips
            // tinting then.
            var drawable = binding.secondaryText.compoundDrawables[0]
            drawable?.colorFilter = PorterDuffColorFilter(
                ThemeColors.textColor(),
                PorterDuff.Mode.SRC_ATOP
            )

            drawable = binding.primaryText.compoundDrawables[0]
            drawable?.colorFilter = PorterDuffColorFilter(
                ThemeColors.textColor(),
                PorterDuff.Mode.SRC_ATOP
            )

            // count the hidden action buttons
            var emptyIcons = 0

            // Each of the eight buttons below hides when its field is empty and adds one to
            // emptyIcons; the field-to-button pairing, such as Facebook to chatFab, must match the
            // listeners set further down.
            if (socialFacebook.isNullOrEmpty()) {
                binding.chatFab.hide()
                emptyIcons += 1
            }

            if (socialTwitter.isNullOrEmpty()) {
                binding.mailFab.hide()
                emptyIcons += 1
            }

            if (title.isNullOrEmpty()) {
                binding.primaryText.visibility = View.GONE
            }

            if (company.isNullOrEmpty()) {
                binding.secondaryText.visibility = View.GONE
            }

            if (socialLinkedin.isNullOrEmpty()) {
                binding.callFab.hide()
                emptyIcons += 1
            }

            if (socialYouTube.isNullOrEmpty()) {
                binding.smsFab.hide()
                emptyIcons += 1
            }

            if (socialInstagram.isNullOrEmpty()) {
                binding.videoFab.hide()
                emptyIcons += 1
            }

            if (link.isNullOrEmpty()) {
                binding.shareFab.hide()
                emptyIcons += 1
            }

            if (socialXing.isNullOrEmpty()) {
                binding.favFab.hide()
                emptyIcons += 1
            }

            if (socialEndomondo.isNullOrEmpty()) {
                binding.mapFab.hide()
                emptyIcons += 1
            }

            // 8 equals the number of social checks above, so the whole row hides only when every
            // button is hidden; adding a button means changing this count.
            if (emptyIcons == 8) {
                binding.actionsLayout.visibility = View.GONE
            }

            // Each listener gets the participant, the activity and a distinct integer code;
            // primaryText uses the two-argument constructor with the arguments in the opposite
            // order.
            binding.chatFab.setOnClickListener(
                ProfileSocialClickListener(this, this@ProfileActivity, 9)
            )
            binding.mailFab.setOnClickListener(
                ProfileSocialClickListener(this, this@ProfileActivity, 0)
            )
            binding.primaryText.setOnClickListener(
                ProfileSocialClickListener(this@ProfileActivity, this)
            )
            binding.secondaryText.setOnClickListener(
                ProfileSocialClickListener(this, this@ProfileActivity, 2)
            )
            binding.callFab.setOnClickListener(
                ProfileSocialClickListener(this, this@ProfileActivity, 3)
            )
            binding.smsFab.setOnClickListener(
                ProfileSocialClickListener(this, this@ProfileActivity, 4)
            )
            binding.videoFab.setOnClickListener(
                ProfileSocialClickListener(this, this@ProfileActivity, 5)
            )
            binding.shareFab.setOnClickListener(
                ProfileSocialClickListener(this, this@ProfileActivity, 6)
            )
            binding.favFab.setOnClickListener(
                ProfileSocialClickListener(this, this@ProfileActivity, 7)
            )
            binding.mapFab.setOnClickListener(
                ProfileSocialClickListener(this, this@ProfileActivity, 8)
            )

            // messages
            ViewUtils.tint(binding.inviteButton, ThemeColors.accentColor())

            binding.inviteButton.setOnClickListener(
                ProfileClickListener(this@ProfileActivity, 1)
            )

            // check if moduled
            if (appConfig()?.findMenuItem(14) == null) {
                binding.inviteButton.hide()
                binding.meetingLayout.visibility = View.GONE
            }

            // meetings
            ViewUtils.tint(binding.meetButton, ThemeColors.accentColor())
            binding.meetButton.setOnClickListener(
                ProfileClickListener(this@ProfileActivity, 2)
            )

            // check if moduled
            if (appConfig()?.findMenuItem(23) == null) {
                binding.meetButton.hide()
                binding.chatLayout.visibility = View.GONE
            }

            // info
            ViewUtils.tint(binding.infoButton, ThemeColors.accentColor())
            binding.infoButton.setOnClickListener(
                ProfileClickListener(this@ProfileActivity, 3)
            )

            // check if moduled
            if (appConfig()?.findMenuItem(26) == null) {
                binding.infoButton.hide()
                binding.infoLabel.visibility = View.GONE
            }

            // The user's own profile, or the "hideMessage" intent flag, removes the invite button
            // whatever the module check above decided.
            if (user != null && user.id == participantId ||
                intent.getBooleanExtra("hideMessage", false)
            ) {
                binding.inviteButton.hide()
                binding.meetingLayout.visibility = View.GONE
            }

            if (user != null && user.id == participantId) {
                binding.infoButton.hide()
                binding.meetButton.hide()
                binding.infoLabel.visibility = View.GONE
                binding.chatLayout.visibility = View.GONE
            }

            // The group and meeting-date rules apply only to a signed-in user; with no user, only
            // the module checks above affect these buttons.
            if (user != null) {
                if (appConfig()?.hasChatGroups() == true) {
                    val userGroupList =
                        appConfig()?.allowChatForGroups ?: JSONArray()

                    // A null allowChatForGroups list becomes an empty array, so whether the button
                    // stays is decided by hasAnyGroup on an empty list.
                    if (!UserApi.hasAnyGroup(userGroupList)) {
                        binding.inviteButton.hide()
                        binding.meetingLayout.visibility = View.GONE
                    }
                }

                // A null config or a meeting start of 0 hides the meet button before any group
                // check runs; the group list is checked only when a start time is set.
                if ((appConfig()?.meetingDateFromMillis ?: 0L) == 0L) {
                    binding.meetButton.hide()
                    binding.chatLayout.visibility = View.GONE
                } else if (appConfig()?.hasMeetingGroups() == true) {
                    val userGroupList =
                        appConfig()?.allowMeetingsForGroups ?: JSONArray()

                    if (!UserApi.hasAnyGroup(userGroupList)) {
                        binding.meetButton.hide()
                        binding.chatLayout.visibility = View.GONE
                    }
                }
            }

            // tags
            val flexboxLayout: ViewGroup = findViewById<FlexboxLayout>(R.id.profile_tags_layout)
            if (!TextUtils.isEmpty(tags)) {
                // Splitting on commas without trimming keeps surrounding spaces, so "a, b" gives
                // the tags "a" and " b", and ",," yields empty tags.
                val items = tags.split(",").toTypedArray()
                for (item in items) {
                    val text = TextView(this@ProfileActivity)

                    val textColor =
                        MKApp.instance!!.getConfig()?.colorPrimary ?: MKApp.instance!!.getColor(R.color.primaryColor)
                    text.setTextColor(textColor)
                    text.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimensionPixelSize(R.dimen.text_size_small).toFloat()
                    )
                    text.text = item
                    text.setBackgroundResource(R.drawable.default_tag_background)

                    // The cast requires default_tag_background to inflate to a GradientDrawable;
                    // any other drawable type throws here.
                    val drawable = text.background as GradientDrawable
                    val stroke = CursorUtil.dpToPx(1)
                    val strokeColor =
                        MKApp.instance!!.getConfig()?.colorPrimary ?: MKApp.instance!!.getColor(R.color.primaryColor)
                    drawable.setStroke(stroke, strokeColor)
                    flexboxLayout.addView(text)
                }
            }

            // if opening via BC, hide footer
            if (isBusinessCard) {
                binding.card.visibility = View.GONE
                binding.footerLayout.visibility = View.GONE
            }
        } ?: finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation uses finishAfterTransition so a shared-element return transition can play;
        // other items go to the base class.
        if (item.itemId == android.R.id.home) {
            finishAfterTransition()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
