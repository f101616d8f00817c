/*
 * Opens a detail screen for the tapped row. The owner is cast to a different fragment type
 * depending on the type given at construction. For type 0, the Venue at the clicked position is
 * read from the participants adapter and sent to ProfileActivity, using a shared-element
 * transition on the row's image. For any other type, the EventData at that position is read from
 * the partner adapter, a statistics event is logged, and PartnerDetailsActivity is started without
 * shared elements. Both paths apply the same enter and exit animations.
 */
package app.screens

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import app.base.BaseFragment
import app.model.EventData
import app.model.Venue
import transitions.TransitionHelper
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.PartnerDetailsActivity
import pl.elnobex.mkonferencja.activities.ProfileActivity
import app.adapters.DetailAdapter as Partners2Adapter

/**
 * Item click listener shared by the participants list (type 0) and the partners list (any other type).
 */
internal class ItemClickHandler(private val owner: BaseFragment<*>, private val type: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        when (this.type) {
            0 -> {
                // Type 0 requires the owner to be a ParticipantsFragment; any other owner makes
                // this cast throw.
                val participantsFragment = owner as ParticipantsFragment
                val adapter = participantsFragment.adapter
                // With no adapter there is no venue, so the click does nothing.
                val venue = if (adapter != null) {
                    adapter.items.get(position) as Venue
                } else {
                    null
                }
                if (venue != null) {
                    val activity = participantsFragment.requireActivity()
                    val imageView = view.findViewById<View>(R.id.imageView)
                    // The row's view with id imageView becomes the shared element, and its options
                    // bundle is passed to startActivity below.
                    val transitionHelper = TransitionHelper.makeSceneTransition(activity, imageView)
                    val bundle = (transitionHelper.options as ActivityOptions).toBundle()
                    if (participantsFragment.activity != null) {
                        val activity1 = participantsFragment.activity!!
                        val intent = Intent(activity1, ProfileActivity::class.java)
                        intent.putExtra("object", venue)
                        participantsFragment.startActivity(intent, bundle)
                        // Called right after startActivity so the custom animations replace the
                        // default transition.
                        participantsFragment.activity?.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    }
                }
            }
            else -> {
                // Any type other than 0 requires the owner to be a PartnerFilter and its adapter
                // to be a DetailAdapter, otherwise the casts here and below throw.
                val partnerFilter = owner as PartnerFilter
                val detailAdapter = partnerFilter.adapter
                val eventData: EventData = (detailAdapter as Partners2Adapter).entries[position] as EventData
                // MKApp.di must already be set; the !! throws if it is null.
                val instance = MKApp.di!!
                // The event is logged with the partner's id before the activity check, so it is
                // recorded even when no screen opens.
                instance.getStatisticsManager().logEvent(7, 3, 2, eventData.id)
                if (partnerFilter.activity != null) {
                    val activity2 = partnerFilter.activity!!
                    val intent2 = Intent(activity2, PartnerDetailsActivity::class.java)
                    intent2.putExtra("partner", eventData)
                    // A null options bundle means no shared-element transition, unlike the
                    // participant path.
                    partnerFilter.startActivity(intent2, null)
                    partnerFilter.activity?.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            }
        }
    }
}
