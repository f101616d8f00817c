// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package h6;

public class A_2 {

    public static int e(int a0, int a1) {
        throw new UnsupportedOperationException();
    }
}
