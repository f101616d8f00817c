// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.emoji;

public class EmojiMatcher {
    public Object current;
    public Object lastCodePoint;
    public Object matchCount;
    public Object matched;
    public Object root;
    public Object state;

    public Object prefersEmojiStyle() {
        throw new UnsupportedOperationException();
    }

    public Object reset() {
        throw new UnsupportedOperationException();
    }
}
