package urls;

/** Starts a URL from a base and a path part. */
public final class UrlBuilder {
    public static StringBuilder start(String base, String path) {
        return new StringBuilder(base).append(path);
    }
}
