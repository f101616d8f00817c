// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.pattern;

public class PatternMatcher {
    public Object holder;
    public Object matched;
    public Object others;
    public Object temp;
    public Object triples;

    public boolean check(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }

    public static Object reverse(Object a0) {
        throw new UnsupportedOperationException();
    }

    public static Object rotate(Object a0, int a1, int a2) {
        throw new UnsupportedOperationException();
    }
}
