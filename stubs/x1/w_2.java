// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package x1;

public class w_2 {
    public Object X;
    public Object Y;
    public static byte[] c;
}
