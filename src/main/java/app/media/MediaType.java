package app.media;

/** The kind of a media track, by its MIME type's prefix ("audio/", "video/"). */
public enum MediaType {
    AUDIO,
    VIDEO
}
