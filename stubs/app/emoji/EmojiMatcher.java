// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.emoji;

public class EmojiMatcher {
    public Object current;
    public Object lastCodePoint;
    public int matchCount;
    public Object matched;
    public Object root;
    public int state;

    public boolean prefersEmojiStyle() {
        throw new UnsupportedOperationException();
    }

    public Object reset() {
        throw new UnsupportedOperationException();
    }
}
