/*
 * Runs implicit shifted QR sweeps on an upper bidiagonal matrix, stored as a diagonal array and a
 * super-diagonal array, as one step of a singular value decomposition. qrStep builds the first
 * rotation from a shift. It then alternates left rotations in chaseBulge with right rotations in
 * its own loop, pushing the fill-in entry, kept in carry, down the block and off its end. Every
 * rotation leaves its cosine and sine in shared fields that the very next statements read, so
 * computing and applying must stay adjacent. Left rotations go into matrixU and right rotations
 * into matrixV, whenever those are non-null.
 */
package app.math;

import app.core.MultiTypeHolder;

import java.util.Random;

import linalg.DenseMatrix;

import numeric.Tolerance;

public final class BidiagonalSvd {
    /**
     * Fill-in entry left by the last rotation; zero means the bulge is gone and the sweep stops
     * early.
     */
    public double carry;
    public boolean converged;
    /**
     * Cosine and sine of the most recent rotation, overwritten by each computeGivens or qrStep
     * call.
     */
    public double cosine;
    public DenseMatrix matrixU;
    public double[] diagonal;
    /**
     * Last diagonal index of the active block, inclusive: a sweep reads diagonal[end] and
     * superDiagonal[end - 1].
     */
    public int end;
    public int stepCount;
    /**
     * Incremented once per qrStep call.
     */
    public int iterations;
    public MultiTypeHolder listener;
    public DenseMatrix matrixV;
    public int maxIterations;
    public int offset;
    public int[] permutation;
    public Random random;
    public int rank;
    public int rows;
    /**
     * First diagonal index of the active block, where each sweep begins.
     */
    public int start;
    public double[] superDiagonal;
    public double sine;
    public int sweeps;
    public double shift;

    // Rotates rows row0 and row1 of the matrix by the given cosine and sine.
    public static void applyGivens(DenseMatrix matrix, int row0, int row1, double cos, double sin) {
        // data is row-major, so row r starts at r * numCols and both rows are walked in step.
        // Example: cos 0.6 and sin 0.8 turn the pair (3, 4) into (5, 0).
        int size = matrix.numCols;
        int offset0 = row0 * size;
        int offset1 = row1 * size;
        int end = offset0 + size;
        while (offset0 != end) {
            double v0 = matrix.data[offset0];
            double v1 = matrix.data[offset1];
            matrix.data[offset0] = (cos * v0) + (sin * v1);
            matrix.data[offset1] = (v1 * cos) + ((-sin) * v0);
            offset0++;
            offset1++;
        }
    }

    /**
     * Sets cosine and sine so that cosine*f + sine*g = r and cosine*g - sine*f = 0, dividing by
     * the larger magnitude so no square overflows. Example: f = 3, g = 4 takes the first branch,
     * giving tan 0.75, denom 1.25, sine 0.8, cosine 0.6 and r = 5. With f = 0 and g non-zero it
     * yields cosine 0 and sine 1.
     */
    public final void computeGivens(double f, double g) {
        if (Math.abs(f) < Math.abs(g)) {
            double tan = f / g;
            double denom = Math.sqrt((tan * tan) + 1.0d);
            this.sine = 1.0d / denom;
            this.cosine = tan / denom;
            return;
        }
        double cot = g / f;
        double denom2 = Math.sqrt((cot * cot) + 1.0d);
        this.cosine = 1.0d / denom2;
        this.sine = cot / denom2;
    }

    /**
     * Compares superDiagonal[s] with EPSILON times the sum of its two neighbouring diagonal
     * magnitudes.
     */
    public final boolean converged2x2(int s) {
        return Math.abs(this.superDiagonal[s]) <= (Math.abs(this.diagonal[s]) + Math.abs(this.diagonal[s + 1])) * Tolerance.EPSILON;
    }

    // One implicit QR sweep over the bidiagonal block from start to end, chasing the bulge down.
    public final void qrStep(double diagStart, double diagEnd, boolean exact) {
        int s = this.start;
        double firstDiag = this.diagonal[s];
        double offStart = this.superDiagonal[s];
        int f2 = s + 1;
        double nextDiag = this.diagonal[f2];
        // With exact set, diagEnd is used as a rotation angle and diagStart is ignored.
        if (exact) {
            this.cosine = Math.cos(diagEnd);
            this.sine = Math.sin(diagEnd);
        } else {
            // Otherwise the rotation aligns the shifted first column (d0² - shift, d0·e0), both
            // scaled by diagStart squared; diagEnd is the shift in those scaled units.
            double t0 = firstDiag / diagStart;
            double alpha = (t0 * t0) - diagEnd;
            double t1 = (offStart / diagStart) * t0;
            double t2 = Math.sqrt((t1 * t1) + (alpha * alpha));
            this.cosine = alpha / t2;
            this.sine = t1 / t2;
        }
        // Applying it to columns s and s+1 from the right spills a fill-in below the diagonal at
        // row s+1, which is saved in carry.
        this.diagonal[s] = (this.cosine * firstDiag) + (this.sine * offStart);
        this.superDiagonal[s] = (this.cosine * offStart) - (firstDiag * this.sine);
        this.diagonal[f2] = nextDiag * this.cosine;
        this.carry = nextDiag * this.sine;
        DenseMatrix denseMatrix = this.matrixV;
        if (denseMatrix != null) {
            applyGivens(denseMatrix, s, f2, this.cosine, this.sine);
        }
        // Each pass removes the bulge below the diagonal with a left rotation, then removes the
        // bulge this leaves above the super-diagonal with a right rotation on columns i2+1 and
        // i2+2. Keeping i2 below end - 1 means i2 + 2 never passes end.
        for (int i2 = this.start; i2 < this.end - 1 && this.carry != 0.0d; i2++) {
            chaseBulge(i2, true);
            if (this.carry == 0.0d) {
                break;
            }
            double row2 = this.superDiagonal[i2];
            double r1 = this.diagonal[i2 + 1];
            double r2 = this.superDiagonal[i2 + 1];
            // Zeroes carry against superDiagonal[i2] and spills a new fill-in out of
            // diagonal[i2+2].
            computeGivens(row2, this.carry);
            this.superDiagonal[i2] = (this.cosine * row2) + (this.carry * this.sine);
            this.diagonal[i2 + 1] = (this.cosine * r1) + (this.sine * r2);
            this.superDiagonal[i2 + 1] = (r2 * this.cosine) + ((-r1) * this.sine);
            double r3 = this.diagonal[i2 + 2];
            this.diagonal[i2 + 2] = r3 * this.cosine;
            this.carry = r3 * this.sine;
            DenseMatrix denseMatrix2 = this.matrixV;
            if (denseMatrix2 != null) {
                applyGivens(denseMatrix2, i2 + 1, i2 + 2, this.cosine, this.sine);
            }
        }
        // The last bulge sits below the final diagonal entry and is removed without extracting
        // another, since no super-diagonal entry lies past end - 1.
        if (this.carry != 0.0d) {
            chaseBulge(this.end - 1, false);
        }
        this.iterations++;
    }

    /**
     * Left rotation on rows row and row+1 that zeroes carry against diagonal[row]. With extract
     * set, it also reaches superDiagonal[row+1], whose rotated-out part becomes the next carry.
     */
    public final void chaseBulge(int row, boolean extract) {
        double seg0 = this.diagonal[row];
        double seg1 = this.superDiagonal[row];
        double seg2 = this.diagonal[row + 1];
        computeGivens(seg0, this.carry);
        this.diagonal[row] = (this.cosine * seg0) + (this.sine * this.carry);
        this.superDiagonal[row] = (this.cosine * seg1) + (this.sine * seg2);
        this.diagonal[row + 1] = (this.cosine * seg2) - (this.sine * seg1);
        if (extract) {
            double t = this.superDiagonal[row + 1];
            this.carry = this.sine * t;
            this.superDiagonal[row + 1] = this.cosine * t;
        }
        DenseMatrix denseMatrix = this.matrixU;
        if (denseMatrix != null) {
            applyGivens(denseMatrix, row, row + 1, this.cosine, this.sine);
        }
    }
}
