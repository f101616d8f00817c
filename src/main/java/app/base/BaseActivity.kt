/*
 * Shared base for the app's activities: it applies the stored language and theme colors on
 * creation, keeps one message dialog and one blinking overlay window per activity, and swaps
 * fragments into the fragment host. On each resume, and when request 100011 returns without
 * RESULT_OK, a coroutine fetches the conference group on the IO dispatcher. It compares the
 * group's required Android version with the built-in "2025.5.4" and passes the result to
 * BackgroundTasks.loadActivityDataCoroutine on the main thread; splash and banner activities skip
 * this. The receiver and update listener registered in onCreate are released in onDestroy, and the
 * companion flags are shared by every instance.
 */
package app.base

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.conference.LocalBroadcastListener
import app.dialogs.ColoredButtonFragment
import pl.elnobex.mkonferencja.model.ConferenceGroup
import app.sync.AppConfig
import app.tasks.BackgroundTasks
import app.util.AppHelpers
import app.util2.DialogUtils
import app.base.StoreLinkAction as ActivityViewHolder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.BannerActivity
import pl.elnobex.mkonferencja.activities.SplashActivity

abstract class BaseActivity : g.j_2(), ActivityHost {
    /**
     * Receives local "EVENT_CONNECTION" broadcasts; it is registered in onCreate and unregistered
     * in onDestroy, so it listens for the activity's lifetime.
     */
    val connectionReceiver = LocalBroadcastListener(1, this)
    /**
     * Created in onCreate and given updateListener; onDestroy unregisters the listener but keeps
     * the reference.
     */
    @JvmField var updateManager: AppUpdateManager? = null
    val updateListener = ActivityHolder(this)

    /**
     * Companion state is static and shared by all BaseActivity instances: isResumed holds the
     * value set by the latest onResume or onPause of any instance, and showOverlay decides in
     * updateOverlay whether the overlay is shown.
     */
    companion object {
        var isResumed = false
        var showOverlay = false
        @JvmField var bannerDismissed = false

        // Splits on dots and converts each part to Int, so "2025.5.4" gives [2025, 5, 4]. At the
        // first part that is not a number the loop stops, and that part and all later ones stay 0:
        // "2025.x.4" gives [2025, 0, 0], and an empty string gives [0].
        fun parseVersion(s: String): IntArray {
            val values = s.split(".")

            val intArray = IntArray(values.size)
            try {
                for (i in values.indices) {
                    intArray[i] = values[i].toInt()
                }
            } catch (e: Exception) {
            }

            return intArray
        }
    }

    /**
     * Applies the stored language to the incoming context before super attaches it, and onCreate
     * applies it again; final so subclasses keep this step.
     */
    final override fun attachBaseContext(newBase: Context?) {
        newBase?.let { AppHelpers.applyStoredLanguage(it) }
        super.attachBaseContext(newBase)
    }

    /**
     * Read afresh from the app instance on each access; the !! throws if MKApp.instance is null.
     */
    val settings: AppConfig?
        get() = MKApp.instance!!.getAppConfig()

    var job: Job? = null
    /**
     * Open so a subclass can supply the activity's work; this default starts an empty coroutine on
     * lifecycleScope, which the lifecycle cancels on destroy.
     */
    open fun launchJob(): Job {
        return lifecycleScope.launch {
        }
    }

    /**
     * Falls back to "UTC" when there are no settings or they carry no time zone.
     */
    fun getTimeZone(): String {
        var tz = settings?.timezone
        if (tz != null) {
            return tz
        }

        return "UTC"
    }

    var dialog: MessageDialog2? = null

    /**
     * Exceptions from dismissing are swallowed; if dismissAllowingStateLoss throws, dialog keeps
     * its old value.
     */
    fun dismissDialog() {
        try {
            dialog?.let {
                it.dismissAllowingStateLoss()
            }
            dialog = null
        } catch (ex: Exception) {

        }
    }

    /**
     * Cancels the previous job before starting the next, so job tracks at most one launchJob
     * coroutine.
     */
    fun relaunchJob() {
        val start = System.nanoTime()
        job?.cancel(null)
        job = launchJob()
        val dif = System.nanoTime() - start
        if (dif > 2000000L) {
            val difMs = dif / 1000000
        }
    }

    /**
     * Status bar and action bar colors come from settings and keep the theme's defaults when
     * settings is null.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        AppHelpers.applyStoredLanguage(this)

        super.onCreate(savedInstanceState)

        settings?.let {
            window.setStatusBarColor(it.colorPrimaryDark)

            supportActionBar?.let { action ->
                action.setBackgroundDrawable(ColorDrawable(it.colorPrimary))
            }
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(connectionReceiver, IntentFilter("EVENT_CONNECTION"))

        updateManager = AppUpdateManagerFactory.create(this)
        updateManager?.registerListener(updateListener)
    }


    /**
     * Fragments are removed with commitAllowingStateLoss because the state may already be saved
     * here, and a plain commit would then throw.
     */
    override fun onDestroy() {
        super.onDestroy()

        updateManager?.unregisterListener(updateListener)

        with(supportFragmentManager) {
            val fragmentTransaction = beginTransaction()
            for (i in fragments.indices) {
                fragmentTransaction.remove(fragments[i] as Fragment)
            }
            fragmentTransaction.commitAllowingStateLoss()
        }

        dismissDialog()

        overlayAnimator?.cancel()
        overlayAnimator = null

        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionReceiver)
    }

    var overlayView: View? = null
    private var overlayAnimator: ObjectAnimator? = null

    /**
     * Removes the overlay only while it is attached and stops its animation; onResume then calls
     * updateOverlay, which adds a fresh one if showOverlay is still set.
     */
    override fun onPause() {
        super.onPause()

        Companion.isResumed = false

        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        if (overlayView != null && overlayView!!.isAttachedToWindow()) {
            wm.removeView(overlayView)
            overlayView = null
            overlayAnimator?.cancel()
            overlayAnimator = null
        }
    }

    override fun onResume() {
        super.onResume()

        Companion.isResumed = true

        updateOverlay()

        lifecycleScope.launch {
            // Splash and banner activities are matched by exact class, so subclasses of them still
            // run the version check.
            if (this@BaseActivity.javaClass == SplashActivity::class.java || this@BaseActivity.javaClass == BannerActivity::class.java) {
                return@launch
            }

            var conference: ConferenceGroup? = null
            withContext(Dispatchers.IO) {
                conference = BackgroundTasks.getConferenceGroupCoroutine()
            }
            var plainUpdate = false
            // plainUpdate becomes true only when both versions have the same number of parts and
            // the built-in one is lower at the first differing part. Required "2025.6.0" gives 5 <
            // 6 at index 1, so true; "2025.4.9" stops at 5 > 4, so false; "2025.5" has two parts
            // against three, so there is no comparison and the result is false.
            if (!TextUtils.isEmpty(conference?.androidVersionRequired)) {
                var parts = parseVersion("2025.5.4")
                var target = parseVersion(conference!!.androidVersionRequired)
                val compare = target.size != 0 && parts.size == target.size
                if (compare) {
                    for (i in parts.indices) {
                        if (parts[i] < target[i]) {
                            plainUpdate = true
                            break
                        }
                        if (parts[i] > target[i]) {
                            break
                        }
                    }
                }
            }
            // Data loading runs on the main thread even when no required version is set, with
            // plainUpdate left false.
            withContext(Dispatchers.Main) {
                BackgroundTasks.loadActivityDataCoroutine(this@BaseActivity, plainUpdate)
            }
        }
    }

    /**
     * Up navigation finishes the activity instead of navigating to a parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()

        return super.onSupportNavigateUp()
    }

    /**
     * Keeps the overlay in step with showOverlay. When the flag is cleared, it removes the view
     * and cancels its animation. When the flag is set and no overlay exists, it schedules the
     * connection job, inflates dialog_overlay and adds it as an application window at the
     * top-left. Calling it while an overlay is already shown does nothing.
     */
    fun updateOverlay() {
        if (!showOverlay) {
            overlayView?.let {
                windowManager.removeView(it)
            }
            overlayView = null
            overlayAnimator?.cancel()
            overlayAnimator = null
        } else {
            if (overlayView == null) {
                MKApp.instance!!.scheduleConnectionJob()

                val inflater = LayoutInflater.from(this)
                overlayView = inflater.inflate(R.layout.dialog_overlay, null)

                // FLAG_NOT_TOUCHABLE and FLAG_NOT_FOCUSABLE let touches and key input pass through
                // to the activity underneath.
                val layoutParams = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    0,
                    0,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                )
                layoutParams.gravity = Gravity.TOP or Gravity.START

                windowManager.addView(overlayView, layoutParams)

                // With REVERSE and a 1000 ms duration, the alpha goes 1→0→1 every 2 s until
                // the overlay is removed.
                val animator = ObjectAnimator.ofFloat(overlayView, View.ALPHA, 1f, 0f)
                animator.repeatCount = ObjectAnimator.INFINITE
                animator.repeatMode = ObjectAnimator.REVERSE
                animator.duration = 1000
                animator.start()
                overlayAnimator = animator
            }
        }
    }

    fun showMessageRes(idRes: Int) {
        showMessage(getString(idRes))
    }

    /** The progress message of a running request (the message dialog), closed by hideProgress. */
    fun showProgress(message: String) = showMessage(message)

    fun hideProgress() = dismissDialog()

    fun hideProgressDialog() = dismissDialog()

    fun hideLoading() = dismissDialog()

    fun showLoginRequired() = showLoginRequiredDialog()

    /** The active event's settings. */
    open fun getConfig(): AppConfig? = settings

    /** The event's time zone id, as getTimeZone gives it. */
    fun getTimeZoneId(): String = getTimeZone()

    /**
     * Only request 100011 is handled: a result other than RESULT_OK repeats the version check and
     * data load that onResume runs; final so subclasses cannot replace this handling.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            100011 -> {
                if (resultCode != RESULT_OK) {
                    lifecycleScope.launch {
                        if (this@BaseActivity.javaClass == SplashActivity::class.java || this@BaseActivity.javaClass == BannerActivity::class.java) {
                            return@launch
                        }

                        var conference: ConferenceGroup? = null
                        withContext(Dispatchers.IO) {
                            conference = BackgroundTasks.getConferenceGroupCoroutine()
                        }
                        var plainUpdate = false
                        if (!TextUtils.isEmpty(conference?.androidVersionRequired)) {
                            var parts = parseVersion("2025.5.4")
                            var target = parseVersion(conference!!.androidVersionRequired)
                            val compare = target.size != 0 && parts.size == target.size
                            if (compare) {
                                for (i in parts.indices) {
                                    if (parts[i] < target[i]) {
                                        plainUpdate = true
                                        break
                                    }
                                    if (parts[i] > target[i]) {
                                        break
                                    }
                                }
                            }
                        }
                        withContext(Dispatchers.Main) {
                            BackgroundTasks.loadActivityDataCoroutine(this@BaseActivity, plainUpdate)
                        }
                    }
                }
            }
        }
    }

    /**
     * Any previous dialog is dismissed first, so dialog holds only the newest one. It is not
     * cancelable and stays until dismissDialog or one of the hide methods closes it. If show
     * throws, the error is swallowed and dialog still points to the unshown instance.
     */
    fun showMessage(message: String) {
        dismissDialog()

        try {
            dialog = MessageDialog2().apply {
                this.message = message

                isCancelable = false
            }
            dialog?.let {
                it.show(supportFragmentManager, "Dialog")
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * Replaces the content of fragment_host with fragment, tagged by its simple class name,
     * without adding the transaction to the back stack. Reverse slide animations apply when
     * isReverse is set, and forward ones only when clear is set. A null fragment does nothing.
     */
    fun showFragment(
        fragment: Fragment?,
        clear: Boolean,
        isReverse: Boolean
    ) {
        fragment?.let {
            var numBackStack = 0
            val fragmentManager = supportFragmentManager

            try {
                with(fragmentManager) {
                    val fragmentTransaction = beginTransaction()

                    if (isReverse) {
                        fragmentTransaction.setCustomAnimations(
                            R.anim.reverse_slide_in,
                            R.anim.reverse_slide_out,
                            0,
                            0
                        )
                    } else {
                        if (clear) {
                            fragmentTransaction.setCustomAnimations(
                                R.anim.slide_in,
                                R.anim.slide_out,
                                0,
                                0
                            )
                        }
                    }
                    fragmentTransaction.replace(
                        R.id.fragment_host,
                        fragment,
                        fragment.javaClass.simpleName
                    )
                    fragmentTransaction.commit()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                with(fragmentManager) {
                    // On failure, popBackStack() runs once per back stack entry.
                    numBackStack = backStackEntryCount
                }

                // popBackStack only queues each pop, so the entries are removed after this method
                // returns.
                for (i in 0 until numBackStack) {
                    fragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * The dialog's item factory is StoreLinkAction (imported as ActivityViewHolder) built with 0,
     * and the dialog is shown under the tag "DialogLoginRequired".
     */
    fun showLoginRequiredDialog() {
        ColoredButtonFragment().apply {
            itemFactory = ActivityViewHolder(this@BaseActivity, 0)
        }.show(supportFragmentManager, "DialogLoginRequired")
    }

    fun showLogin() = showLoginRequiredDialog()

    /**
     * The uname parameter is added only when userName is non-null. If no installed app handles the
     * URI, an alert offers a download button backed by StoreLinkAction built with 1.
     */
    fun openZoomMeeting(meetingId: String, meetingPass: String, userName: String?) {
        val uri =
            if (userName != null) Uri.parse("zoomus://zoom.us/join?confno=$meetingId&pwd=$meetingPass&uname=$userName") else Uri.parse(
                "zoomus://zoom.us/join?confno=$meetingId&pwd=$meetingPass"
            )
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)

            return
        }

        DialogUtils.showAlert(
            this, null,
            getString(R.string.zoom_title), getString(R.string.zoom_missing),
            getString(R.string.download),
            ActivityViewHolder(this, 1),
            null, 977
        )
    }
}
