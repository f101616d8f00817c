// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package Q0;

public class z0_2 {

    public static android.window.SurfaceSyncGroup b() {
        throw new UnsupportedOperationException();
    }
}
