/*
 * Shows one conference activity passed in the launching intent and lets the signed-in user join
 * it. onCreate inflates the layout, fails fast if a required view is absent, wraps the views in
 * ActivityDetailBinding, reads the Activity2 extra, and tints and wires the controls. Filling the
 * screen is handed to ActivityDetailUpdater, which loadActivity runs as a coroutine. joinActivity
 * runs the login, limit and opening-time checks in that order before it asks for confirmation, and
 * addActivity only forwards to it.
 */
package pl.elnobex.mkonferencja.activities

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.elnobex.mkonferencja.MKApp
import app.core.UserApi
import app.base.BaseActivity
import callbacks.ConfirmAction
import app.sync.DateFormats
import app.sync.WallChatSync
import data.loadImageSized
import app.callback.ActivityDetailBinding
import ext.dpToPx
import app.model.Activity2
import app.model.ActivityCategory
import theme.ThemeColors
import app.ui2.ActivityClickListener
import app.ui2.ActivityDetailUpdater
import utils.fadeOut
import utils.showConfirmDialog
import utils.showSnackbar
import views.ViewUtils

class ActivityDetailActivity : BaseActivity() {

    lateinit var binding: ActivityDetailBinding
    /**
     * Activity being shown; it stays null only when the intent carried no usable extra, and then
     * onCreate finishes and never calls loadActivity.
     */
    @JvmField var activity: Activity2? = null
    /**
     * Read by joinActivity to choose the confirmation text; null counts as not reserved.
     */
    @JvmField var selectedSession: ActivityCategory? = null
    /**
     * Source of the user's joined activities, which joinActivity counts against the limit.
     */
    @JvmField var dataSource: WallChatSync? = null
    val userApi by lazy { UserApi(this) }
    /**
     * Id of the signed-in user's profile, or -1 when UserApi.getProfile returns null.
     */
    @JvmField var currentId: Int = -1

    /**
     * Plays the custom exit animation on every close, including the Up button path in
     * onOptionsItemSelected.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(2130772023, 2130772022)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = layoutInflater.inflate(2131558428, null, false)
        val root = rootView as ScrollView

        // Every required view must be present; a missing one fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val button = c_2.s(rootView, 2131361983) as Button? ?: missingView(2131361983)
        c_2.s(rootView, 2131362129) as FrameLayout? ?: missingView(2131362129)
        val floatingButton = c_2.s(rootView, 2131362263) as FloatingActionButton? ?: missingView(2131362263)
        val floatingButtonLayout = c_2.s(rootView, 2131362298) as FrameLayout? ?: missingView(2131362298)
        c_2.s(rootView, 2131362307) as FrameLayout? ?: missingView(2131362307)
        val imageButton = c_2.s(rootView, 2131362356) as AppCompatImageButton? ?: missingView(2131362356)
        val image = c_2.s(rootView, 2131362390) as ImageView? ?: missingView(2131362390)
        val firstLayout = c_2.s(rootView, 2131362508) as LinearLayout? ?: missingView(2131362508)
        val secondLayout = c_2.s(rootView, 2131362509) as LinearLayout? ?: missingView(2131362509)
        val thirdLayout = c_2.s(rootView, 2131362514) as LinearLayout? ?: missingView(2131362514)
        val firstText = c_2.s(rootView, 2131362937) as TextView? ?: missingView(2131362937)
        val linkText = c_2.s(rootView, 2131362938) as TextView? ?: missingView(2131362938)
        val secondIconText = c_2.s(rootView, 2131362939) as TextView? ?: missingView(2131362939)
        val fourthText = c_2.s(rootView, 2131362940) as TextView? ?: missingView(2131362940)
        val iconText = c_2.s(rootView, 2131362941) as TextView? ?: missingView(2131362941)
        val sixthText = c_2.s(rootView, 2131362956) as TextView? ?: missingView(2131362956)
        c_2.s(rootView, 2131363024) as TextView? ?: missingView(2131363024)
        val seventhText = c_2.s(rootView, 2131363025) as TextView? ?: missingView(2131363025)
        val eighthText = c_2.s(rootView, 2131363070) as TextView? ?: missingView(2131363070)
        c_2.s(rootView, 2131363176) as LinearLayout? ?: missingView(2131363176)

        // The binding takes only the views it needs; the views checked above but not passed in
        // must still exist.
        binding = ActivityDetailBinding(
            root,
            button,
            floatingButton,
            floatingButtonLayout,
            imageButton,
            image,
            firstLayout,
            secondLayout,
            thirdLayout,
            firstText,
            linkText,
            secondIconText,
            fourthText,
            iconText,
            sixthText,
            seventhText,
            eighthText,
        )
        setContentView(root)

        userApi::class.java
        (UserApi.getProfile()?.id ?: -1).also({ currentId = it })

        val app = application as MKApp
        dataSource = app.getActivitySync()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        title = getString(2131951858)

        val intent = intent
        // On API 33 and later the typed overload is used; older versions cast with as?, so an
        // extra of another type yields null instead of throwing.
        @Suppress("DEPRECATION")
        activity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("activity", Activity2::class.java)
        } else {
            (intent.getSerializableExtra("activity")) as? Activity2
        }
        // finish only schedules the close, so onCreate keeps running; the steps below use safe
        // calls and need no non-null activity.
        if (activity == null) {
            finish()
        }

        // The image loads only for a non-empty photo path; otherwise the view keeps what the
        // layout gives it.
        if (!activity?.photo.isNullOrEmpty()) {
            binding.image.loadImageSized(
                activity?.photo,
                2131231303,
            )
        }

        // The image, button, floating button and image button all get the same listener class,
        // with the distinct codes 0, 1, 2 and 3.
        binding.image.setOnClickListener(ActivityClickListener(this, 0))
        // LinkMovementMethod makes links inside this text respond to taps.
        binding.linkText.movementMethod =
            LinkMovementMethod.getInstance()
        binding.linkText.isClickable = true
        val roomIcon = 2131230985
        binding.iconText.setCompoundDrawablesWithIntrinsicBounds(
            roomIcon,
            0,
            0,
            0,
        )
        binding.secondIconText.setCompoundDrawablesWithIntrinsicBounds(
            roomIcon,
            0,
            0,
            0,
        )
        // Index 0 is the start drawable set just above, so it is present; SRC_ATOP recolours its
        // opaque pixels with the icon tint.
        binding.iconText.compoundDrawables[0].colorFilter =
            PorterDuffColorFilter(
                ThemeColors.iconTint(),
                PorterDuff.Mode.SRC_ATOP,
            )
        binding.secondIconText.compoundDrawables[0].colorFilter =
            PorterDuffColorFilter(
                ThemeColors.iconTint(),
                PorterDuff.Mode.SRC_ATOP,
            )
        ViewUtils.setTint(
            binding.button,
            ThemeColors.iconTint(),
        )
        binding.button.setOnClickListener(
            ActivityClickListener(this, 1),
        )
        binding.floatingButton.fadeOut()
        ViewUtils.setTextColor(
            binding.floatingButton,
            ThemeColors.iconTint(),
        )
        binding.floatingButton.setOnClickListener(
            ActivityClickListener(this, 2),
        )
        // The single state entry applies to every state; alpha 153 of 255 makes the button tint
        // about 60% opaque.
        binding.imageButton.backgroundTintList =
            (
                ColorStateList(
                    arrayOf(intArrayOf(0)),
                    intArrayOf(
                        ColorUtils.setAlphaComponent(
                            ThemeColors.buttonTint(),
                            153,
                        ),
                    ),
                )
            )
        // -1 is the ARGB int for opaque white.
        binding.imageButton.setColorFilter(-1)
        binding.imageButton.setOnClickListener(
            ActivityClickListener(
                this,
                3,
            ),
        )
        // The content is filled asynchronously, and only when an activity was read from the
        // intent.
        activity?.let { loadActivity(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The checks run in order and the first failure returns: not logged in, joined-activities
     * limit reached, joining not yet open. Only after all pass is confirmation asked, with
     * ConfirmAction code 3 carrying the activity.
     */
    fun joinActivity(activity: Activity2) {
        // Same setup the user API performs when it is created
        Handler(Looper.getMainLooper())
        applicationContext
        MKApp.instance!!
        if (!UserApi.isLoggedIn()) {
            showLoginRequiredDialog()
            return
        }
        val limit = settings?.maxActivitiesNb ?: 0
        val joinedCount = dataSource?.getActivities()?.size ?: 0
        // A limit of 0 or less means unlimited, because 1..joinedCount never contains it. With a
        // limit of 3, three joined activities block joining and two do not.
        if (limit in 1..joinedCount) {
            val message = getString(2131951945)
            showMessage(message)
            return
        }
        // Both times are Unix seconds, and a missing config gives 0, so this check then never
        // blocks. The message converts back to milliseconds for Date.
        val joinStart = MKApp.instance!!.getConfig()?.activityDateFrom ?: 0
        val now = System.currentTimeMillis() / 1000
        if (now < joinStart) {
            val message = getString(2131951693, DateFormats.dateTimeShort.format(Date(joinStart * 1000L)))
            showSnackbar(message, findViewById<View>(android.R.id.content))
            return
        }
        // A reserved selected session picks the other confirmation text; a null session uses the
        // not-reserved text.
        val message = getString(if (selectedSession?.isReserved == true) 2131951742 else 2131951741)
        showConfirmDialog(
            null,
            message,
            getString(2131952357),
            getString(2131952628),
            ConfirmAction(this, 3, activity),
        )
    }

    /**
     * Runs ActivityDetailUpdater as the coroutine body in lifecycleScope, so the work is cancelled
     * when the activity is destroyed. The returned Job lets callers wait for it or cancel it.
     */
    fun loadActivity(activity: Activity2): Job {
        return lifecycleScope.launch(
            block = ActivityDetailUpdater(this, activity, null),
        )
    }

    /**
     * Sets the floating button container's bottom margin to 0 when gone is true and to 38 dp
     * otherwise; assigning layoutParams back makes the view lay out again.
     */
    fun updateBottomMargin(gone: Boolean) {
        (binding.floatingButtonLayout.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.bottomMargin =
                if (gone) 0 else 38.dpToPx()
            binding.floatingButtonLayout.layoutParams = it
        }
    }

    /** Joins the activity (after the checks joinActivity makes). */
    fun addActivity(activity: Activity2) = joinActivity(activity)

    companion object : app.ui2.ActivityDetailCompanion
}
