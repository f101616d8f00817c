// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package T4;

public class d_2 {
    public android.os.Handler Rh;
    public java.util.Map xf;
}
