// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.track;

public class TrackType {
    public static app.track.TrackType AUDIO;
    public static app.track.TrackType VIDEO;

    public int ordinal() {
        throw new UnsupportedOperationException();
    }
}
