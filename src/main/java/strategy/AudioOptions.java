package strategy;

/** The settings of a re-encoded audio track. */
public final class AudioOptions {
    public int channels;
    public int sampleRate;
    public String mimeType;
    public long bitRate;
}
