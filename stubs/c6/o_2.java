// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package c6;

public class o_2 {
    public java.util.Collection e;
    public Object f;
}
