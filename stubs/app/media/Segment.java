// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.media;

public class Segment {
    public int index;
    public app.pipeline.Pipeline pipeline;
    public Object state;
    public app.track.TrackType type;

    public Segment() {
    }

    public Segment(Object a0, int a1, Object a2) {
    }
}
