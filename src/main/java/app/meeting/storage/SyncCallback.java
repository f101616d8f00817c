/*
 * Reruns a sync load: kind 0 calls loadBusinessCards and any other kind calls loadMeetings, both
 * with the stored callback. ResponseHandler builds it with its own kind, so the rerun targets the
 * same request.
 */
package app.meeting.storage;

import app.core.ResultCallback;

public final class SyncCallback implements Runnable {
    public final int kind;
    public final MeetingRepository service;
    public final ResultCallback callback;

    public SyncCallback(MeetingRepository service, ResultCallback callback, int kind) {
        super();
        this.kind = kind;
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.service.loadBusinessCards(this.callback);
                return;
            default:
                this.service.loadMeetings(this.callback);
        }
    }
}
