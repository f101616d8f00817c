// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package g1;

public class w_2 {

    public w_2() {
    }

    public w_2(Object a0) {
    }

    public Object h(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object j() {
        throw new UnsupportedOperationException();
    }
}
