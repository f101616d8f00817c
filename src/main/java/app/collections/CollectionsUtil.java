package app.collections;

import org.json.JSONObject;

/** Small JSON helpers the screens call under this name. */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    /** The string under key; "" when the object is null or the key is missing or null. */
    public static String optString(String key, JSONObject json) {
        if (json == null || json.isNull(key)) {
            return "";
        }
        return json.optString(key);
    }

    public static String readString(String key, JSONObject json) {
        return optString(key, json);
    }

    public static String getStringValue(String key, JSONObject json) {
        return optString(key, json);
    }
}
