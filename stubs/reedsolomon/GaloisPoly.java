// Stand-in for the pasted barcode writer's polynomial (GenericGFPoly), reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package reedsolomon;

public class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }

    public boolean isZero() {
        throw new UnsupportedOperationException();
    }

    public int degree() {
        throw new UnsupportedOperationException();
    }

    public GaloisPoly addOrSubtract(GaloisPoly other) {
        throw new UnsupportedOperationException();
    }
}
