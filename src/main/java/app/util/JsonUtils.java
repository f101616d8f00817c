package app.util;

import org.json.JSONObject;

/** The text of a JSON object's member (an array as "[1,2]"), or null when it is missing or null. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static String opt(String key, JSONObject json) {
        Object value = json.opt(key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }
}
