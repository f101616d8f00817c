/*
 * Defers one sync call to run later. run() uses kind to cast the target's SyncCallback owner and
 * calls it with id, count and callback. Kind 0 calls ConferenceSync.updateQuestionStatus, 1 calls
 * WallChatSync.fetchChatMessages, and any other value calls WallChatSync.moderateWallEntry.
 */
package app.sync;

import app.core.ResultCallback;
import dispatch.SyncCallback;
import okhttp3.Callback;
import app.ui2.SubmitCallback;

/** Runs a deferred sync call selected by kind. */
public final class SurveyTask implements Runnable {
    public final int kind;
    public final Callback target;
    public final int id;
    public final int count;
    public final ResultCallback callback;

    public SurveyTask(Callback target, int id, int count, ResultCallback callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.id = id;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The target must be a SyncCallback whose owner fits the kind, or a cast throws
        // ClassCastException. Kind 0 also needs callback to be a SubmitCallback.
        switch (kind) {
            case 0: {
                ((ConferenceSync) ((SyncCallback) target).owner).updateQuestionStatus(id, count, (SubmitCallback) callback);
                return;
            }
            case 1: {
                ((WallChatSync) ((SyncCallback) target).owner).fetchChatMessages(id, count, callback);
                return;
            }
            default: {
                ((WallChatSync) ((SyncCallback) target).owner).moderateWallEntry(id, count, callback);
                return;
            }
        }
    }
}
