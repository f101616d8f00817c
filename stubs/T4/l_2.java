// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package T4;

public class l_2 {

    public Object p(Object a0) {
        throw new UnsupportedOperationException();
    }
}
