// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package com.bumptech.glide;

public class JsonArrayUtils {

    public static boolean isNullOrEmpty(Object a0) {
        throw new UnsupportedOperationException();
    }
}
