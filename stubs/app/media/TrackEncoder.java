// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.media;

public class TrackEncoder {
    public Object renderer;
}
