/*
 * Handles a tap on an image inside a chat message row and opens a new screen with a shared-element
 * transition that starts from the tapped ImageView. Each tap reads rawHolder.b(), uses it as an
 * index into adapter.items and casts that entry to ChatMessage. The mode field then picks the
 * target: 0 opens a profile for the message author, and any other value opens the message photo in
 * GalleryDetailActivity.
 */
package app.adapters

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.sync.AgendaDatabase
import app.chat.ChatMessage
import app.model.PhotoItem
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.GalleryDetailActivity
import pl.elnobex.mkonferencja.activities.ProfileActivity
import pl.elnobex.mkonferencja.activities.UserActivity
import transitions.TransitionHelper

class PhotoClickListener(
    val rawHolder: ItemHolder2,
    val adapter: MessageListAdapter,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The value of b() indexes adapter.items, so -1 is rejected before any lookup; the
                // cast of v assumes this listener is only set on an ImageView.
                if (rawHolder.b() != -1) {
                    val image = v as ImageView
                    val position = rawHolder.b()
                    val activity = adapter.owner
                    val messageItem = adapter.items[position] as ChatMessage
                    val venueId = messageItem.createdBy

                    // If the author id equals the current user's id, UserActivity opens with no
                    // extras; otherwise the id is looked up as a venue, and if nothing matches the
                    // tap does nothing.
                    if (venueId == adapter.user.id) {
                        val transitionOptions = TransitionHelper.transitionOptions(activity, image)
                        activity.startActivity(Intent(activity, UserActivity::class.java), (transitionOptions.options as ActivityOptions).toBundle())
                    } else {
                        val venue = AgendaDatabase.findVenue(activity, venueId)
                        if (venue != null) {
                            val transitionOptions = TransitionHelper.transitionOptions(activity, image)
                            val bundle = (transitionOptions.options as ActivityOptions).toBundle()
                            if (activity != null) {
                                val intent = Intent(activity, ProfileActivity::class.java)
                                intent.putExtra("object", venue)
                                activity.startActivity(intent, bundle)
                                // Called right after startActivity, so these two animations
                                // replace the default window animation for this one launch.
                                activity.overridePendingTransition(R.anim.activity_show_no_inline, R.anim.activity_hide_no_inline)
                            }
                        }
                    }
                }
            }
            else -> {
                if (rawHolder.b() != -1) {
                    val image = v as ImageView
                    val position = rawHolder.b()
                    val photoMessage = adapter.items[position] as ChatMessage
                    val activity = adapter.owner
                    // Only the photo field is copied into a fresh PhotoItem, which is sent under
                    // the "photo" extra.
                    val intent = Intent(activity, GalleryDetailActivity::class.java).apply {
                        val photo = PhotoItem()
                        photo.photo = photoMessage.photo
                        putExtra("photo", photo)
                    }
                    activity.startActivity(intent, (TransitionHelper.transitionOptions(activity, image).options as ActivityOptions).toBundle())
                }
            }
        }
    }
}
