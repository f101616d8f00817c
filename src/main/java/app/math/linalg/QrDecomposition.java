/*
 * Reduces the matrix passed to l, in place, toward upper-bidiagonal form: each step k applies one
 * Householder reflector that clears column k below the diagonal and another that clears row k past
 * the superdiagonal. Reflector vectors stay in the cleared cells without their implicit leading 1,
 * and their factors go into colTau and rowTau. householderVector is scratch shared with
 * applyHouseholder, which applies each row reflector.
 */
package app.math.linalg;

import lb.d_2;
import lb.j_2;

public final class QrDecomposition implements ub.a_2 {
    public int cols;
    public int minDim;
    public double[] rowTau;
    public double[] householderVector;
    public int rows;
    public double[] colTau;
    public d_2 matrix;
    public double[] work;

    /**
     * Right-multiplies rows startRow onward by I - tau·v·vᵀ over columns [startCol, endCol), using
     * matrix.X as the row stride; each row's dot with householderVector is finished before that
     * row is changed.
     */
    public final void applyHouseholder(d_2 matrix, double tau, int startRow, int startCol, int endCol) {
        double[] vec = householderVector;
        for (int i = startRow; i < matrix.r; i++) {
            int rowOffset = matrix.X * i;
            int idx = startCol + rowOffset;
            double dot = 0.0;
            for (int j = startCol; j < endCol; j++, idx++) {
                dot += matrix.c[idx] * vec[j];
            }

            double tauScaled = -tau * dot;
            int rowOffset2 = matrix.X * i;
            int idx2 = startCol + rowOffset2;
            for (int j2 = startCol; j2 < endCol; j2++, idx2++) {
                matrix.c[idx2] += tauScaled * vec[j2];
            }
        }
    }

    @Override
    public final boolean l(j_2 matrix0) {

        // The cast throws unless matrix0 is a d_2, and all four buffers must already be non-null
        // because their lengths are read below.
        matrix = (d_2) matrix0;
        rows = matrix.r;
        cols = matrix.X;
        minDim = Math.min(rows, cols);
        int maxDim = Math.max(rows, cols);

        if (work.length < maxDim + 1) {
            work = new double[maxDim + 1];
            householderVector = new double[maxDim + 1];
        }
        if (colTau.length < rows) {
            colTau = new double[rows];
        }
        if (rowTau.length < cols) {
            rowTau = new double[cols];
        }
        for (int stepK = 0; stepK < minDim; stepK++) {
            // Householder reflector for column stepK
            double[] columnData = matrix.c;
            // Dividing by the largest magnitude keeps the squares from overflowing: entries 3 and
            // -4 give scale 4, scaled values 0.75 and -1, beta 1.25, pivot 2, stored sub-diagonal
            // -0.5, tau 1.6 and diagonal -5.
            double scale = 0.0;
            for (int row = stepK; row < rows; row++) {
                double value = columnData[row * cols + stepK];
                householderVector[row] = value;
                double absValue = Math.abs(value);
                if (absValue > scale) {
                    scale = absValue;
                }
            }
            if (scale > 0.0) {
                double beta = 0.0;
                for (int row = stepK; row < rows; row++) {
                    householderVector[row] /= scale;
                    beta += householderVector[row] * householderVector[row];
                }
                beta = Math.sqrt(beta);
                // Giving beta the leading entry's sign keeps pivot = v[k] + beta away from
                // cancellation.
                if (householderVector[stepK] < 0.0) {
                    beta = -beta;
                }

                double pivot = householderVector[stepK] + beta;

                int rowIndex = stepK + 1;
                for (int idx = rowIndex * cols + stepK; rowIndex < rows; idx += cols) {
                    householderVector[rowIndex] /= pivot;
                    columnData[idx] = householderVector[rowIndex];
                    rowIndex++;
                }


                // The leading 1 lives only in householderVector; cell (k, k) gets the new diagonal
                // after the update call.
                householderVector[stepK] = 1.0;
                double tau = pivot / beta;
                colTau[stepK] = tau;


                L3.a_2.E(matrix, householderVector, tau, stepK + 1, stepK, rows, work);
                columnData[stepK * cols + stepK] = -beta * scale;
            } else {
                colTau[stepK] = 0.0;
            }

            // Householder reflector for row stepK
            columnData = matrix.c;
            int offset = stepK * cols;
            int firstCol = offset + stepK + 1;
            int lastCol = firstCol + (cols - stepK - 1);
            // Starting at -1 sends the last step, where row k has nothing right of column k, to
            // the else branch with rowTau 0.
            scale = -1.0;
            for (int col = firstCol; col < lastCol; col++) {
                double value = columnData[col];
                double absValue = Math.abs(value);
                if (absValue > scale) {
                    scale = absValue;
                }
            }
            if (scale > 0.0) {
                int colIndex = stepK + 1;
                double beta = 0.0;
                for (int col = colIndex; col < cols; col++) {
                    int index = offset + col;
                    columnData[index] /= scale;
                    beta += columnData[index] * columnData[index];
                }

                beta = Math.sqrt(beta);
                if (columnData[offset + colIndex] < 0.0) {
                    beta = -beta;
                }
                // The entry at k+1 becomes the pivot; entries after it are divided by it, and it
                // is later overwritten with -beta·scale.
                columnData[firstCol] += beta;

                for (int col = stepK + 2; col < cols; col++) {
                    columnData[col + offset] /= columnData[firstCol];
                    householderVector[col] = columnData[col + offset];
                }

                householderVector[colIndex] = 1.0;
                double tau = columnData[firstCol] / beta;
                rowTau[stepK] = tau;
                // Starts at row and column k+1, so row k keeps the stored vector.
                applyHouseholder(matrix, tau, colIndex, colIndex, cols);
                columnData[firstCol] = -beta * scale;
            } else {
                rowTau[stepK] = 0.0;
            }
        }

        return true;
    }


}
