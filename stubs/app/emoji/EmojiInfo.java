// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.emoji;

public class EmojiInfo {
    public int glyphState;

    public app.buffers.BufferTable getMetadata() {
        throw new UnsupportedOperationException();
    }
}
