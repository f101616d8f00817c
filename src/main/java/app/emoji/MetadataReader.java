package app.emoji;

import java.nio.ByteBuffer;

/**
 * A reader positioned on the root table of a font's emoji metadata: the buffer holding it, the
 * table's position, and the start and size of its vtable.
 */
public final class MetadataReader {
    public ByteBuffer buffer;
    public int offset;
    public int vtableStart;
    public int vtableSize;
}
