// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.track;

public class TrackType {
    public static app.track.TrackType AUDIO;
    public static app.track.TrackType VIDEO;

    public int ordinal() {
        throw new UnsupportedOperationException();
    }
}
