/*
 * Fills the partner tag section of an activity detail screen. When the activity has nonzero
 * registered and booked values, the selected session has partnersEnabled and a user is logged in,
 * the activity's tags JSON goes through the data store's parseVenues, and one row is inflated per
 * venue into the tags container. Under the same conditions with no user logged in, the section and
 * its hint are shown and the function returns early. The local hasTags flag records whether any
 * row was added, and the last step hides the section when none was.
 */
package app.ui2

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.sync.ImageLoader
import app.core.UserApi
import com.google.android.material.button.MaterialButton
import org.json.JSONArray
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.ActivityDetailActivity

suspend fun loadActivityList(activity: ActivityDetailActivity) {
    val binding = activity.binding
    var hasTags = false
    val activityItem = activity.activity
    if (activityItem != null && activityItem.registered != 0 && activityItem.booked != 0
        && UserApi.isLoggedIn() && activity.selectedSession?.partnersEnabled == true
    ) {
        // Pobierz tagi (partnerów)
        binding.tagsContainer.removeAllViews()
        // The section is made visible before parsing. If no venue rows follow, hasTags stays false
        // and the final check hides it again.
        binding.tagsSection.visibility = View.VISIBLE
        var tagsJson: JSONArray? = null
        try {
            // If the JSONArray constructor throws for this string, the exception is discarded and
            // tagsJson stays null, so no rows are built.
            tagsJson = JSONArray(activity.activity?.tagsJson)
        } catch (ignored: Exception) {
        }
        if (tagsJson != null && tagsJson.length() > 0) {
            val lector = MKApp.instance!!.dataStore
            var venues = lector.parseVenues(tagsJson, 0)
            for (venue in venues) {
                val view = View.inflate(
                    activity,
                    R.layout.view_partner_tag,
                    null
                ) as RelativeLayout
                val title = view.findViewById<View>(R.id.title_view) as TextView?
                val description = view.findViewById<View>(R.id.description_view) as TextView?
                val icon = view.findViewById<View>(R.id.icon_view) as ImageView?
                val button = view.findViewById<View>(R.id.action_button) as MaterialButton?
                title?.text = venue.name
                description?.text = venue.city
                // The venue's logo URL is loaded into the row's icon view, with info_picture
                // passed as the drawable argument.
                ImageLoader.loadSizedImage(
                    icon,
                    venue.logoUrl,
                    R.drawable.info_picture,
                    0,
                    60
                )
                // The venue object is attached to the row view through setTag.
                view.setTag(venue)
                binding.tagsContainer.addView(view)
                // Every partner row has its action button hidden.
                button!!.visibility = View.GONE
                hasTags = true
            }
        }
    } else {
        binding.tagsSection.visibility = View.GONE
    }
    // These checks are the same as the first block's except for the login test.
    val currentActivity = activity.activity
    if (currentActivity != null && currentActivity.registered != 0 && currentActivity.booked != 0
        && !UserApi.isLoggedIn() && activity.selectedSession?.partnersEnabled == true
    ) {
        binding.tagsSection.visibility = View.VISIBLE
        binding.tagsHint.visibility = View.VISIBLE
        // Returning here skips the hasTags check, so the section stays visible even though no rows
        // were added.
        return
    }
    // This runs last, so the section ends hidden whenever no tag row was added, unless the
    // login hint is shown.
    if (!hasTags) {
        binding.tagsSection.visibility = View.GONE
    }
}
