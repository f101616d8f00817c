/*
 * Builds the speakers section of the agenda detail screen. Speaker roles and the item's speakers
 * are loaded on the IO dispatcher. Each speaker is then copied with the name of the role whose id
 * matches its speakerRoleId, or an empty name when nothing matches. Rows are added through
 * AgendaDetailActivity.addSpeaker in two passes, first the speakers without a role name and then
 * the rest, each time with the role name of the previous row. The item's free-text
 * additionalSpeakers, when present, becomes one last row.
 */
package app.ui2

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppHelpers
import app.model.SpeakerRole
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity
import pl.elnobex.mkonferencja.model.AgendaItemSpeaker

class AgendaSpeakersLoader(private val activity: AgendaDetailActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: AgendaDetailActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        var roles: ArrayList<SpeakerRole>? = null
        var speakers: List<AgendaItemSpeaker>? = null
        withContext(Dispatchers.IO) {
            roles = loadSpeakerRoles(activity)
            speakers = loadAgendaSpeakers(activity)
        }
        // One listener instance is shared by every speaker row added below.
        val speakerClickListener = AgendaClickListener(8, activity)
        // The section is hidden only when there are no speakers and no free-text additionalSpeakers
        // either.
        if (speakers.isNullOrEmpty() && TextUtils.isEmpty(activity.agendaItem?.additionalSpeakers)) {
            activity.binding.speakersSection.visibility = View.GONE
        } else {
            activity.binding.speakersSection.visibility = View.VISIBLE
        }
        // Copying into a val lets the null check below narrow the type inside the map lambda,
        // which the captured var would not allow.
        val links: List<SpeakerRole>? = roles

        val mapped = speakers?.map { speaker ->
            val roleName = if (links == null) {
                ""
            } else {
                // The first role with a matching id wins. For example, roles {3: "Panel"} give a
                // speaker with roleId 3 the name "Panel" and a speaker with roleId 5 the name "".
                links.firstOrNull { it.id == speaker.speakerRoleId }?.name ?: ""
            }
            // All fields except the role name are copied unchanged from the loaded speaker.
            AgendaItemSpeaker(speaker.id, speaker.speakerRoleId, speaker.speakerId, speaker.agendaItemId, speaker.position, roleName)
        }

        // speakers without a role first, then grouped by role
        var prevRole: String? = null
        // This pass keeps rows whose role name is null or empty, in list order.
        mapped?.filter { it.roleName.isNullOrEmpty() }?.forEach { speaker ->
            AgendaDetailActivity.addSpeaker(activity, speaker, speakerClickListener, prevRole)
            // prevRole is read by addSpeaker before this update, so each call sees the previous
            // row's role. For role names "", "Panel", "Panel", the calls receive null, "",
            // "Panel".
            if (prevRole != speaker.roleName) {
                prevRole = speaker.roleName
            }
        }

        // Neither pass sorts, so speakers sharing a role sit together only if they are adjacent in
        // the loaded list.
        mapped?.filter { AppHelpers.isNotEmpty(it.roleName) }?.forEach { speaker ->
            AgendaDetailActivity.addSpeaker(activity, speaker, speakerClickListener, prevRole)
            if (prevRole != speaker.roleName) {
                prevRole = speaker.roleName
            }
        }

        val agendaItem = activity.agendaItem
        if (!TextUtils.isEmpty(agendaItem?.additionalSpeakers)) {
            // additionalSpeakers is added as an extra row after all speaker rows, with no avatar or
            // company line and no line limit.
            val view = View.inflate(activity, R.layout.speaker_item, null) as RelativeLayout
            val textView = view.findViewById<TextView>(R.id.speaker_name)
            val companyView = view.findViewById<TextView>(R.id.speaker_info)
            val imageView = view.findViewById<ShapeableImageView>(R.id.speaker_avatar)
            // The free text is passed through AppHelpers.htmlToSpannable before it is shown.
            val html = activity.agendaItem?.additionalSpeakers?.let { AppHelpers.htmlToSpannable(null, it) }
            textView.text = html
            textView.maxLines = Int.MAX_VALUE
            companyView.visibility = View.GONE
            imageView.visibility = View.GONE
            val binding = activity.binding
            binding.speakersContainer.addView(view)
            val binding2 = activity.binding
            binding2.speakersSection.visibility = View.VISIBLE
        }
    }
}
