// Stand-in for a library internal (a pasted grid-interpolation helper) that only code nothing constructs reaches; only the members the project names.
package Q3;

public class Function {
    public int X;
    public int Y;

    public boolean contains(int x, int y) {
        throw new UnsupportedOperationException();
    }

    public <T> T apply(int x, int y) {
        throw new UnsupportedOperationException();
    }
}
