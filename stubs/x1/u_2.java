// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package x1;

public class u_2 {

    public static Object d(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
