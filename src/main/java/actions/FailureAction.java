package actions;

import app.core.MultiTypeHolder;
import app.meeting.storage.MeetingRepository;
import app.meetings.InvitationsResponseHandler;
import app.screens.ResponseHandler;
import app.sync.WallChatSync;

/**
 * Sends a refused request again once the token is renewed, with the same callback: kind 0 the
 * wall (the owner is the wall response's MultiTypeHolder), kind 1 the meeting participants (the
 * owner is the MeetingRepository).
 */
public final class FailureAction implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object callback;

    public FailureAction(Object owner, int kind, Object callback) {
        this.owner = owner;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((WallChatSync) ((MultiTypeHolder) owner).getTarget()).fetchWall((ResponseHandler) callback);
        } else {
            ((MeetingRepository) owner).loadParticipants((InvitationsResponseHandler) callback);
        }
    }
}
