package app.adapters

import android.view.View
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

// The views of a chat room row (MessageViewHolder) under the names ChatListAdapter binds them by.

/** The unread badge, faded in while the room has messages. */
val MessageViewHolder.unreadView: View? get() = photoView

/** The line with the time of the last message. */
val MessageViewHolder.infoView: TextView? get() = footerView

/** The room picture. */
val MessageViewHolder.avatarView: ShapeableImageView? get() = avatarImage

/** The initial shown over the tinted picture of a group room. */
val MessageViewHolder.initialsView: TextView? get() = descriptionView

/** The room name. */
val MessageViewHolder.nameView: TextView? get() = titleView

/** The adapter the row belongs to. */
val MessageViewHolder.adapter: ChatListAdapter get() = host
