// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.media;

public class Segment {
    public int index;
    public app.pipeline.Pipeline pipeline;
    public app.pipeline.PipelineState state;
    public app.track.TrackType type;

    public Segment() {
    }

    public Segment(Object a0, Object a1, Object a2) {
    }
}
