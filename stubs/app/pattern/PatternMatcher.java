// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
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

    public static Object rotate(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
