package app.meeting.adapter;

import android.view.View;

import java.util.List;

import app.adapters.ChatListAdapter;
import app.meeting.storage.InvitationStatus;
import app.meetings.InvitationActionHandler;
import app.model.Participant;

/**
 * The buttons of a room matching row (StatusViewHolder), by kind: 0 accepts and 1 declines the
 * invitation (the handler asks first; it knows the statuses of ordinal 2 and 4 as accept and
 * decline), 2 opens the participant's profile from the card.
 */
public final class StatusClickListener implements View.OnClickListener {
    public final ChatListAdapter adapter;
    public final StatusViewHolder holder;
    public final InvitationActionHandler listener;
    public final int kind;

    public StatusClickListener(ChatListAdapter adapter, StatusViewHolder holder, InvitationActionHandler listener, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        List items = adapter.items;
        if (position < 0 || items == null || position >= items.size()) {
            return;
        }
        Participant participant = (Participant) items.get(position);
        if (kind == 2) {
            if (participant.person != null) {
                listener.invoke(holder.avatarView, participant.person);
            }
        } else {
            listener.invoke(participant, InvitationStatus.values()[kind == 0 ? 2 : 4]);
        }
    }
}
