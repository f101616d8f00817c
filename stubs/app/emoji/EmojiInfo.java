// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.emoji;

public class EmojiInfo {
    public Object glyphState;

    public app.buffers.BufferTable getMetadata() {
        throw new UnsupportedOperationException();
    }
}
