// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package d4;

public class j_2 {

    public boolean a(Object a0) {
        throw new UnsupportedOperationException();
    }
}
