/*
 * Reads a FloatGrid through two axes: setSource copies X and Y into their sizes, and compute
 * remaps both coordinates through the axes for points the grid does not contain.
 */
package function;

import A1.Axis;
import Q3.FloatGrid;
import Q3.Function;

public final class FloatFunction extends AbstractFloatFunction {
	
	public Axis xAxis;
	
	public Axis yAxis;
	
	@Override
	public final void setSource(Function source) {
		FloatGrid s = (FloatGrid)source;
		function = s;
		xAxis.size = s.X;
		yAxis.size = s.Y;
	}

	@Override
	public final float compute(int x, int y) {
		return ((FloatGrid)function).apply(xAxis.map(x), yAxis.map(y));
	}
}
