package helpers;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Percent-encoding of URL path parts: which bytes stay as they are, and how the others are written. */
public final class UrlEncoder {
    /** Letters, digits and "-._~". */
    public static final Set<Byte> unreservedChars = bytes("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~");
    /** The delimiters a path part may hold unencoded. */
    public static final Set<Byte> delimiterChars = bytes(":@!$&'()*+,;=");

    private static Set<Byte> bytes(String chars) {
        Set<Byte> set = new HashSet<>();
        for (int i = 0; i < chars.length(); i++) {
            set.add((byte) chars.charAt(i));
        }
        return set;
    }

    /** "%" and the byte's two upper-case hex digits, e.g. "%2F". */
    public static String encodeByte(byte b) {
        return String.format(Locale.ROOT, "%%%02X", b & 0xFF);
    }
}
