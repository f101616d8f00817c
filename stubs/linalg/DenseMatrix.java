// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package linalg;

public class DenseMatrix {
    public double[] data;
    public int numCols;
}
