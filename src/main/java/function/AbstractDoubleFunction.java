/*
 * Returns the DoubleGrid source's value where it contains (x, y), otherwise the subclass's compute
 * result; any other source type makes the cast throw.
 */
package function;

import D3.AbstractFunction;
import Q3.DoubleGrid;

public abstract class AbstractDoubleFunction extends AbstractFunction {

	public final double evaluate(int x, int y) {
		if (((DoubleGrid)function).contains(x, y)) {
			return ((DoubleGrid)function).apply(x, y); 
		}
		return compute(x, y);
	}
	
	public abstract double compute(int x, int y);

	public AbstractDoubleFunction() {
		super(0);
	}
}
