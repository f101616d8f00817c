/*
 * Fills the sign section of the agenda detail screen. Sign items and sign details are loaded on
 * the IO dispatcher, then the container is rebuilt with one inflated row per item that shows its
 * title and opens the item through the activity when clicked. For a non-empty list, the add and
 * edit buttons are wired only for users whose role field is ROLE_SPEAKER or who are admins. An
 * empty list hides the section and both buttons.
 */
package app.ui2

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.UserApi
import entities.SignItem
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity

class AgendaRolesJob(
    private val activity: AgendaDetailActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored, so this builds the same job as the primary
     * constructor.
     */
    constructor(activity: AgendaDetailActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        var roles: List<SignItem>? = null
        var signDetails: Any? = null
        // Both loads run one after the other off the main thread. Their results land in the local
        // vars and are read only after withContext returns to the caller's dispatcher.
        withContext(Dispatchers.IO) {
            roles = loadSignItems(activity)
            signDetails = loadSignDetails(activity)
        }
        val binding = activity.binding
        // Clearing first means a second run replaces the rows instead of appending duplicates.
        binding.signContainer.removeAllViews()
        if (!(roles as Collection<*>).isEmpty()) {
            val binding2 = activity.binding
            binding2.signSection.visibility = View.VISIBLE
            for (role in roles as Iterable<SignItem>) {
                val view = View.inflate(activity, R.layout.speaker_sign_item, null)
                val binding3 = activity.binding
                binding3.signContainer.addView(view)
                val progress = view.findViewById<View>(R.id.sign_in_item_progress)
                progress.visibility = View.VISIBLE
                val title = view.findViewById<TextView>(R.id.sign_in_item_title)
                if (title != null) {
                    title.text = role.title
                }
                // Each listener captures its own loop item, so a click opens the row that was
                // tapped.
                view.setOnClickListener { activity.openSignItem(role) }
            }
            val role = UserApi.getUserField("role")
            // speakers and admins may manage the list
            if (TextUtils.equals(role, "ROLE_SPEAKER") || UserApi.isAdmin()) {
                val binding3 = activity.binding
                binding3.signAddButton.visibility = View.VISIBLE
                val binding4 = activity.binding
                binding4.signEditButton.visibility = View.VISIBLE
                val binding5 = activity.binding
                // The sign details loaded above are captured here and passed to addSignItem on
                // each click.
                binding5.signAddButton.setOnClickListener { activity.addSignItem(signDetails) }
                val binding6 = activity.binding
                binding6.signEditButton.setOnClickListener { activity.editSignItems() }
                // Returning skips the hiding code below, which is meant only for an empty list.
                return
            }
            // For other users this job leaves the add and edit buttons at whatever visibility they
            // already had.
            return
        }
        // Reached only when the loaded list is empty.
        val binding2 = activity.binding
        binding2.signSection.visibility = View.GONE
        val binding7 = activity.binding
        binding7.signAddButton.visibility = View.GONE
        val binding8 = activity.binding
        binding8.signEditButton.visibility = View.GONE
    }
}
