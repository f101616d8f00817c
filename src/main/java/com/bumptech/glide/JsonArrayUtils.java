// The app's own helper: true for a null or empty JSON array (the same test as d_2.x).
package com.bumptech.glide;

public class JsonArrayUtils {

    /** True for a null or empty array. */
    public static boolean isNullOrEmpty(Object a0) {
        return a0 == null || ((org.json.JSONArray) a0).length() == 0;
    }
}
