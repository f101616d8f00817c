/*
 * Reads any Function through two axes: setSource copies X and Y into their sizes, and compute
 * remaps both coordinates for points the source does not contain.
 */
package function;

import A1.Axis;
import Q3.Function;

public final class IntFunction extends AbstractIntFunction {
	
	public Axis xAxis;
	
	public Axis yAxis;
	
	@Override
	public final void setSource(Function source) {
		function = source;
		xAxis.size = source.X;
		yAxis.size = source.Y;
	}

	@Override
	public final int compute(int x, int y) {
		return function.apply(xAxis.map(x), yAxis.map(y));
	}
}
