// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package com.bumptech.glide;

public class JsonArrayUtils {

    /** Chat, notification and meeting syncs call it with a reply's JSONArray. */
    public static boolean isNullOrEmpty(Object a0) {
        return a0 == null || ((org.json.JSONArray) a0).length() == 0;
    }
}
