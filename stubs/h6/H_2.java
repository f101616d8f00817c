// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package h6;

public class H_2 {

    public IllegalArgumentException a() {
        throw new UnsupportedOperationException();
    }
}
