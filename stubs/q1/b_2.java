// Stand-in for an obfuscated library helper that joins strings (its outlined string concatenation); only the members the project calls.
package q1;

public final class b_2 {
    private b_2() {
    }

    /** second + first + third: a number between a prefix and a suffix. */
    public static String e(int first, String second, String third) {
        return second + first + third;
    }

    /** first + second + third. */
    public static String v(String first, String second, String third) {
        return first + second + third;
    }
}
