package app.versioning;

/**
 * Collects, while a batch of server items is parsed, the highest item version seen and the config
 * key that version belongs to; ApiClient.saveIfNewer stores it when it is newer.
 */
public class JsonParser {
    public String versionKey;
    public int maxVersion;
}
