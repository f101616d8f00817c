package dispatch;

/**
 * A response handler that knows the client which sent its request (a ConferenceSync or a
 * WallChatSync), so a retry can send the request again through the same client.
 */
public abstract class SyncCallback implements okhttp3.Callback {
    public final Object owner;

    protected SyncCallback(Object owner) {
        this.owner = owner;
    }
}
