// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package b4;

public class e_2 {

    public Object b(Object a0) {
        throw new UnsupportedOperationException();
    }
}
