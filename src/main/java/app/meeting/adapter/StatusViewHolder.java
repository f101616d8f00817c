package app.meeting.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * A row of the room matching list (ChatListAdapter mode 1): a participant with the invitation's
 * status and its accept and decline buttons. The adapter fills the view fields in.
 */
public final class StatusViewHolder extends C2.u0_2 {
    public TextView nameView;
    public TextView statusView;
    public TextView subtitleView;
    public Button acceptButton;
    public Button declineButton;
    public ImageView avatarView;
    public MaterialCardView cardView;

    public StatusViewHolder(View view) {
        super(view);
    }
}
