/*
 * Returns the source's value where it contains (x, y), and otherwise the subclass's compute
 * result, with no cast on the source.
 */
package function;

import D3.AbstractFunction;

public abstract class AbstractIntFunction extends AbstractFunction {

	public final int evaluate(int x, int y) {
		if (function.contains(x, y)) {
			return function.apply(x, y); 
		}
		return compute(x, y);
	}
	
	public abstract int compute(int x, int y);

	public AbstractIntFunction() {
		super(0);
	}
}
