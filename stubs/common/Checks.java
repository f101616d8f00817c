// Stand-in for the Play services argument checks (Preconditions), reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package common;

public final class Checks {
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
