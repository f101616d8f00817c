/*
 * Binds the views of one ChatListAdapter row and, as a side effect of each construction, pushes
 * three localized strings into that adapter. The constructor looks up the six views by id and
 * casts them. The name view may be null, and then the string updates are skipped. Only holders
 * built with view type 1 get a click listener: a ClickDispatcher tied to this holder and the host.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.adapter.BaseViewHolder;
import app.sync.AppConfig;
import app.ui.ClickDispatcher;
import pl.elnobex.mkonferencja.R;

public final class MessageViewHolder extends BaseViewHolder {
    public static final int TITLE_TYPE = 0;
    /**
     * Kept as given; only the value 1 makes the row clickable.
     */
    public final int viewType;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView dateView;
    public final TextView footerView;
    public final ShapeableImageView avatarImage;
    public final ShapeableImageView photoView;
    public final ChatListAdapter host;

    public MessageViewHolder(ChatListAdapter host, View view, int viewType) {
        super(view);
        this.host = host;
        this.viewType = viewType;
        View nameLabel = view.findViewById(R.id.tv_item_message_name);
        this.titleView = (TextView) nameLabel;
        View messageText = view.findViewById(R.id.tv_item_message_text);
        this.descriptionView = (TextView) messageText;
        View serverMessageDate = view.findViewById(R.id.tv_item_message_date);
        this.dateView = (TextView) serverMessageDate;
        View footerText = view.findViewById(R.id.tv_item_message_info);
        this.footerView = (TextView) footerText;
        View avatarView = view.findViewById(R.id.iv_item_message_avatar);
        this.avatarImage = (ShapeableImageView) avatarView;
        View photoView = view.findViewById(R.id.iv_item_message_photo);
        this.photoView = (ShapeableImageView) photoView;
        // Each holder built writes the host's three texts again (the time line's prefix, the
        // headers of the rooms and of the conversations). This happens only when the name view
        // exists and has a context.
        if (this.titleView != null) {
            Context context = this.titleView.getContext();
            if (context != null) {
                this.host.setLabel(context.getString(R.string.chat_list_last_message));
                this.host.setData(context.getString(R.string.chat_list_rooms));
                this.host.setHost(context.getString(R.string.chat_list_conversations));
                if (((AppConfig) host.state) == null) {
                    context.getColor(R.color.error);
                }
            }
        }
        // Rows of TITLE_TYPE, or of any type other than 1, get no listener here.
        if (viewType == 1) {
            view.setOnClickListener(new ClickDispatcher(this, 9, host));
        }
    }
}
