// Stand-in for the pasted barcode writer's Galois field (GenericGF), reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package reedsolomon;

public class GaloisField {
    public int[] expTable;
    public int[] logTable;
    public int size;
    public int generatorBase;
    public GaloisPoly zero;

    public int multiply(int a, int b) {
        throw new UnsupportedOperationException();
    }
}
