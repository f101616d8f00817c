package text;

/**
 * The shared string helpers the compiler outlined from string templates, toString() and hashCode()
 * bodies: plain concatenation (null parts print as "null", as in a template), appending to a
 * builder, and the hash step of a data class.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static String concat(String a, Object b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String plus(String a, Object b) {
        return a + b;
    }

    public static String join(String a, Object b) {
        return a + b;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String joinSections(String a, String b, String c) {
        return a + b + c;
    }

    public static String format(String a, Object b) {
        return a + b;
    }

    public static String format(String a, String b, String c) {
        return a + b + c;
    }

    /** prefix + value + suffix, e.g. a toString() of a class with one int field. */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /** Appends the value and then the suffix; returns the whole text. */
    public static String appendIntAndSuffix(StringBuilder builder, String suffix, int value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** One step of a data class's hashCode(): (hash + value's hash) * multiplier. */
    public static int combineHash(int hash, int multiplier, String value) {
        return (hash + (value != null ? value.hashCode() : 0)) * multiplier;
    }

    public static int hashString(int hash, int multiplier, String value) {
        return combineHash(hash, multiplier, value);
    }
}
