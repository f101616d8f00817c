// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package e4;

public class c_2 {
    public Object a;
    public java.util.ArrayList b;
    public c_2 c;
    public c_2 d;

    public c_2() {
    }

    public c_2(Object a0) {
    }
}
