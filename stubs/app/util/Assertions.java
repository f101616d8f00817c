// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.util;

public class Assertions {
    public static void checkArgument(boolean a0) {
        if (!a0) {
            throw new IllegalArgumentException();
        }
    }
}
