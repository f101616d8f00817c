package app.version;

import app.versioning.JsonParser;

/** The version tracker of one synced list (the highest version seen and its config key). */
public class SyncVersion extends JsonParser {
}
