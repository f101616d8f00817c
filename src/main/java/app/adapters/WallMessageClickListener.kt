/*
 * Handles taps on a wall comment row, choosing by the type code given at creation: 0 opens the
 * profile of the comment's author and any other value starts a delete. Both paths do nothing
 * unless holder.b() is not -1 and adapter.source is a WallHost. Admins get a confirmation dialog
 * wired to a DeleteCallback with the comment id; other users go through
 * WallMessageActivity.showDeleteDialog.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import app.callbacks.DeleteCallback
import app.core.UserApi
import app.model.WallComment
import app.ui2.WallHost
import app.util2.DialogUtils
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.WallMessageActivity

class WallMessageClickListener(
    owner: UserViewHolder,
    adapter: ListAdapter,
    private val type: Int
) : View.OnClickListener {

    private val owner = owner
    private val adapter = adapter

    override fun onClick(v: View?) {
        val i = this.type

        val holder = this.owner
        when (i) {
            0 -> {
                // Avatar click: open the author's profile
                if (holder.b() != -1) {
                    val host = adapter.source as WallHost?
                    if (host != null) {
                        // The profile path reads the comment from adapter.data while the delete
                        // path reads activity.messages, both indexed by holder.b(), so the two
                        // lists must hold the same order.
                        val user = (adapter.data[holder.b()] as WallComment).venue
                        // The cast requires a listener of type 0 to be attached to an ImageView;
                        // any other view throws here.
                        val imageView = v as ImageView
                        if (user != null) {
                            WallMessageActivity.showProfile(host.activity, user, imageView)
                        }
                    }
                }
            }

            else -> {
                // Delete click: ask for confirmation or delete right away
                if (holder.b() != -1) {
                    val host = adapter.source as WallHost?
                    if (host != null) {
                        val position = holder.b()
                        val activity = host.activity
                        val message = activity.messages[position] as WallComment

                        // For admins the dialog receives a DeleteCallback carrying the comment id
                        // and activity.
                        if (UserApi.isAdmin()) {
                            val commentId = message.id
                            DialogUtils.showConfirmDialog(
                                activity,
                                null,
                                activity.getString(R.string.comment_delete),
                                activity.getString(R.string.common_delete),
                                activity.getString(2131952628),
                                DeleteCallback(commentId, 3, activity),
                                null,
                                977
                            )
                        } else {
                            // Other users pass the activity's wallMessage together with the
                            // comment id.
                            WallMessageActivity.showDeleteDialog(activity, activity.wallMessage, message.id)
                        }
                    }
                }
            }
        }
    }
}
