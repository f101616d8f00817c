/*
 * Binds an IntGrid source and copies its X and Y into the two axis sizes; both axes must already
 * be set.
 */
package function;

import A1.Axis;
import D3.AbstractFunction;
import Q3.Function;
import Q3.IntGrid;

public final class CompositeFunction extends AbstractFunction {
	
	public Axis xAxis;
	
	public Axis yAxis;
	
	@Override
	public final void setSource(Function source) {
		IntGrid s = (IntGrid)source;
		function = s;
		xAxis.size = s.X;
		yAxis.size = s.Y;
	}

	public CompositeFunction() {
		super(0);
	}
}
