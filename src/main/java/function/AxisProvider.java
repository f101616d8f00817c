/*
 * Declares one accessor that hands back an Axis.
 */
package function;

import A1.Axis;

public interface AxisProvider {
	Axis getAxis();
}
