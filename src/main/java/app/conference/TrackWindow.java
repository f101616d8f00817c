/*
 * Holds a media3 Format with fixed start and end times; lastUpdate is the one field left writable.
 */
package app.conference;

public final class TrackWindow {
    public final long endTime;
    public long lastUpdate;
    public final long startTime;
    public final androidx.media3.common.Format track;

    public TrackWindow(androidx.media3.common.Format track, long startTime, long endTime) {
        this.track = track;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
