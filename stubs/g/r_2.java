// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package g;

public class r_2 {

    public r_2() {
    }

    public r_2(Object a0, Object a1) {
    }
}
