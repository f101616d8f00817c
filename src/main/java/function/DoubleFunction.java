/*
 * Reads a DoubleGrid through two axes: setSource copies X and Y into their sizes, and compute
 * remaps both coordinates through the axes for points the grid does not contain.
 */
package function;

import A1.Axis;
import Q3.DoubleGrid;
import Q3.Function;

public final class DoubleFunction extends AbstractDoubleFunction {
	
	public Axis xAxis;
	
	public Axis yAxis;
	
	@Override
	public final void setSource(Function source) {
		DoubleGrid s = (DoubleGrid)source;
		function = s;
		xAxis.size = s.X;
		yAxis.size = s.Y;
	}

	@Override
	public final double compute(int x, int y) {
		return ((DoubleGrid)function).apply(xAxis.map(x), yAxis.map(y));
	}
}
