// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package d4;

public class C_2 {
    public h4.p A1;
    public Object Z;
    public Helper c;
    public d_2 id;
    public h r;

    /** DecodeHelper: p is its disk cache strategy. */
    public static class Helper {
        public j_2 p;
    }
}
