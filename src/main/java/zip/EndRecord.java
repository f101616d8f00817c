package zip;

/**
 * The end-of-central-directory record of a zip file: the comment length, the number of entries
 * and where the central directory starts.
 */
public class EndRecord {
    public final int commentLength;
    public final long entryCount;
    public final long centralDirectoryOffset;

    public EndRecord(int commentLength, long entryCount, long centralDirectoryOffset) {
        this.commentLength = commentLength;
        this.entryCount = entryCount;
        this.centralDirectoryOffset = centralDirectoryOffset;
    }
}
