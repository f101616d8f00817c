// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package com.bumptech.glide;

public class JsonArrayUtils {

    public static boolean isNullOrEmpty(Object a0) {
        throw new UnsupportedOperationException();
    }
}
