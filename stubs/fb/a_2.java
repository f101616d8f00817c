// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package fb;

public class a_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
