// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package subtitles;

public class TextState {
    public Object maxLines;
    public Object maxSize;
    public CharSequence text;
}
