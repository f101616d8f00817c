/*
 * Binds an Activity2 to the detail screen. It first runs ActivityDetailLoader on the IO dispatcher
 * and waits for it to finish. The rest runs on the caller's context and writes views in a fixed
 * sequence, where later steps override earlier ones. Registration sets the button text, capacity
 * can disable it, and the config's activitiesBlocked flag and canRegister rewrite the status and
 * button. The activity end time, the config's activityDateTo and the cancel window can each change
 * the button again. Moving a block therefore changes which state wins. The tag section is loaded
 * in a separate coroutine, and an ActivityDetailRunnable is posted 500 ms later with the computed
 * blocked flag.
 */
package app.ui2

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.conference.ActivityDetailRunnable
import app.model.Activity2
import app.sync.DateFormats
import app.util.AppHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.ActivityDetailActivity
import java.util.Date

suspend fun updateDetails(
    activity: ActivityDetailActivity,
    item: Activity2
) {
    // The loader is the suspend block of withContext, so every view write below happens after it
    // returns.
    withContext(
        Dispatchers.IO,
        ActivityDetailLoader(activity, item)
    )
    val binding = activity.binding
    binding.ticketIcon.visibility = View.VISIBLE
    // ticketInfo stays invisible unless the cancel block at the end shows it.
    binding.ticketInfo.visibility = View.INVISIBLE
    if (TextUtils.isEmpty(item.subtitle)) {
        activity.findViewById<View>(R.id.subtitle_view).visibility = View.GONE
    }
    // Only registered == 1 gets the checked-in text and a disabled button. Each stop() of the
    // loader in this function is paired with updateBottomMargin(true), and each start() with
    // false.
    if (item.registered == 1) {
        binding.actionButton.text =
            activity.getString(R.string.Page_ActionButton_CheckedIn)
        binding.actionButton.isEnabled = false
        binding.actionLoader.stop()
        activity.updateBottomMargin(true)
    } else {
        binding.actionButton.text =
            activity.getString(R.string.Page_ActionButton_Register)
        binding.actionButton.isEnabled = true
        binding.actionLoader.start()
        activity.updateBottomMargin(false)
    }
    binding.categoryView.text = activity.selectedSession?.name
    binding.titleView.setText(item.name)
    val spannable = AppHelpers.htmlToSpannable(null, item.description)
    binding.descriptionView.text = spannable
    com.bumptech.glide.c_2.E(binding.descriptionView)
    binding.descriptionView.visibility =
        if (AppHelpers.isNotEmpty(item.description)) View.VISIBLE else View.GONE
    val statusText1 = activity.getString(R.string.Page_ActivityLabel_Spots)
    // Example: amountLimit 50 and usedCounter 12 give the label followed by "38/50". When
    // amountLimit is -1, every branch below replaces this text.
    binding.statusView.text = statusText1 + " " + (item.amountLimit - item.usedCounter) + "/" + item.amountLimit
    val appConfig = activity.getAppConfig()
    // Start and end dates are shown only when the activity is not full and activities are not
    // blocked. Otherwise both rows are hidden.
    if (!item.isFull && (appConfig == null || !appConfig.activitiesBlocked)) {
        binding.startDateView.text =
            (activity.getString(R.string.Page_Label_Start)
                    + ": "
                    + DateFormats.formatEpochInZone(
                activity.getTimeZone(),
                item.start,
                DateFormats.dateTimeLong
            ))
        binding.endDateView.text = (activity.getString(R.string.Checkin)
                + ": "
                + DateFormats.formatEpochInZone(
            activity.getTimeZone(),
            item.end,
            DateFormats.dateTimeLong
        ))
    } else {
        binding.startDateView.visibility = View.GONE
        binding.endDateView.visibility = View.GONE
    }
    // An end value of 0 hides the end row even when it was filled above.
    if (item.end == 0) {
        binding.endDateView.visibility = View.GONE
    }
    var isBlockedActivity: Boolean
    // && binds tighter than ||. A limit of -1 gives not blocked. A limit of 0 gives blocked with
    // the Exceeded text. Limit 50 with 50 used leaves 0 spots, so it is blocked; with 49 used it
    // is not.
    if (item.amountLimit == -1 || item.amountLimit != 0 && item.amountLimit - item.usedCounter > 0) {
        isBlockedActivity = false
    } else {
        binding.statusView.text =
            activity.getString(R.string.Page_ActivityLabel_Exceeded)
        binding.actionButton.isEnabled = false
        isBlockedActivity = true
    }
    val appConfig2 = activity.getAppConfig()
    // When activities are blocked, the button stays visible but disabled, the status reads
    // NotAvailable in black, and the button text still follows the registration state.
    if (appConfig2 != null && appConfig2.activitiesBlocked) {
        binding.actionLoader.stop()
        binding.actionButton.visibility = View.VISIBLE
        binding.actionButton.isEnabled = false
        activity.updateBottomMargin(true)
        binding.statusView.text =
            activity.getString(R.string.Page_ActivityLabel_NotAvailable)
        binding.statusView.setTextColor(activity.getColor(R.color.app_black))
        if (item.registered == 1) {
            binding.actionButton.text =
                activity.getString(R.string.Page_ActionButton_CheckedIn)
        } else {
            binding.actionButton.text =
                activity.getString(R.string.Page_ActionButton_Register)
        }
        binding.ticketIcon.visibility = View.VISIBLE
        // In the blocked state, an activity that cannot be registered for also loses its status
        // text and ticket icon.
        if (!item.canRegister) {
            binding.statusView.text = null
            binding.ticketIcon.visibility = View.GONE
        }
    } else {
        // When not blocked and registration is impossible, the button and status are hidden.
        if (!item.canRegister) {
            binding.actionButton.visibility = View.GONE
            binding.actionLoader.stop()
            activity.updateBottomMargin(true)
            binding.statusView.visibility = View.GONE
        }
        if (item.registered == 1) {
            if (item.amountLimit == -1) {
                binding.statusView.text =
                    activity.getString(R.string.Page_ActivityLabel_GoodLuck)
            }
            binding.actionButton.text =
                activity.getString(R.string.Page_ActionButton_CheckedIn)
            binding.actionButton.isEnabled = false
            binding.actionLoader.stop()
            activity.updateBottomMargin(true)
        } else if (item.amountLimit == -1) {
            binding.statusView.text =
                activity.getString(R.string.Page_ActivityLabel_GoodLuck)
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.isEnabled = true
            binding.actionLoader.start()
            activity.updateBottomMargin(false)
            isBlockedActivity = false
        }
    }
    // end is in epoch seconds. Multiplying by 1000L gives a Long in milliseconds, so end 100
    // becomes 100000 ms for the comparison.
    if (item.end > 0 && item.end * 1000L < System.currentTimeMillis()) {
        binding.actionButton.isEnabled = false
        binding.actionLoader.stop()
        activity.updateBottomMargin(true)
    }
    // The spots icon and bar are hidden only when both conditions hold.
    if (!item.canRegister && item.isFull) {
        activity.findViewById<View>(R.id.spots_icon).visibility = View.GONE
        activity.findViewById<View>(R.id.spots_bar).visibility = View.GONE
    }
    // This is not awaited, so the steps below run without waiting for the tag rows.
    activity.lifecycleScope.launch {
        loadActivityList(activity)
    }
    // The runnable runs on the loader view's handler after 500 ms, using isBlockedActivity as
    // computed above.
    binding.actionLoader.postDelayed(ActivityDetailRunnable(isBlockedActivity, activity), 500L)
    val mkApp = MKApp.instance!!
    val config = mkApp.config
    // A missing config or a value of 0 becomes Int.MAX_VALUE, which current epoch seconds do not
    // exceed, so the check below does not disable the button.
    var activityDateTo = config?.activityDateTo ?: 0
    if (activityDateTo == 0) {
        activityDateTo = Int.MAX_VALUE
    }
    if (System.currentTimeMillis() / 1000 > activityDateTo) {
        binding.actionButton.isEnabled = false
        binding.actionLoader.stop()
        activity.updateBottomMargin(true)
    }
    val checkedInAct = activity.activity
    // This block runs last, so for registered users whose session allows cancelling, it replaces
    // the button text set earlier.
    if (checkedInAct != null && checkedInAct.registered == 1 && activity.selectedSession?.canCancel == true) {
        binding.ticketInfo.visibility = View.VISIBLE
        binding.ticketInfo.text =
            activity.getString(R.string.Page_ActionButton_CheckedIn)
        binding.actionButton.text =
            activity.getString(R.string.Page_ActionButton_CheckedInCheckIn)
        var secondsDiff: Long = 0
        // When canCancelUntil is 0, secondsDiff stays 0 and the button stays enabled. For example,
        // now 1000 and canCancelUntil 900 gives 100, which disables it.
        if ((activity.selectedSession?.canCancelUntil ?: 0) > 0) {
            val systemTime = System.currentTimeMillis() / 1000
            secondsDiff = systemTime - (activity.selectedSession?.canCancelUntil ?: 0)
        }
        var isEnabled = true
        if (activity.selectedSession?.canCancel != true || secondsDiff > 0) {
            isEnabled = false
        }
        // Assigned last, this replaces any enabled state from the earlier checks, including the
        // end-time and activityDateTo ones.
        binding.actionButton.isEnabled = isEnabled
        if ((activity.selectedSession?.canCancelUntil ?: 0) > 0) {
            // canCancelUntil is in seconds and is converted to milliseconds for Date. It is
            // formatted directly with dateTimeLong, not through formatEpochInZone like the start
            // and end dates.
            binding.ticketInfo.append(
                "\n" + activity.getString(
                    R.string.Page_ActionButton_CheckedInAt,
                    DateFormats.dateTimeLong.format(Date(
                        (activity.selectedSession?.canCancelUntil ?: 0) * 1000L
                    ))
                )
            )
        }
    }
}
