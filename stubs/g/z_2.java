// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package g;

public class z_2 {
    public android.view.Window Qh;
    public Object Sh;
    public Object Zh;
    public Object ai;
    public Object bi;
    public Runnable ci;
    public Q0.c0 di;
    public android.view.ViewGroup fi;

    public Object K() {
        throw new UnsupportedOperationException();
    }
}
