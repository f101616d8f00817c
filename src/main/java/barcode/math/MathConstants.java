/*
 * Holds a single int constant, ZERO, which is set to 0 when the class initializes.
 */
package barcode.math;

public abstract class MathConstants {

	public static final int ZERO;

	static {
		ZERO = 0;
		Math.sqrt(1e-8);
		Math.sqrt(1e-4f);
		Math.pow(2, -21);
		double[] table = numeric.MathTables.values;
	}
}
