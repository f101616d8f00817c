// Stand-in for a library internal (a pasted grid-interpolation helper) that only code nothing constructs reaches; only the members the project names.
package A1;

public class Axis {
    public int size;

    public int map(int value) {
        throw new UnsupportedOperationException();
    }
}
