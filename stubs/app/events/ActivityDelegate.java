// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.events;

public class ActivityDelegate {
    public boolean hasPendingSeek;
    public int pendingCount;
    public Object pendingPosition;
    public Object pendingPositionMs;
    public Object pendingWindow;
    public Period periodConfig;
    public Snapshot playbackInfo;
    public java.util.List windowHolders;

    public Object applyUpdate(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
        throw new UnsupportedOperationException();
    }

    /** The period whose offset the seek adds. */
    public static class Period {
        public long offsetUs;
    }
}
