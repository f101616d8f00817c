/*
 * Returns the FloatGrid source's value where it contains (x, y), otherwise the subclass's compute
 * result; another source type makes the cast throw.
 */
package function;

import D3.AbstractFunction;
import Q3.FloatGrid;

public abstract class AbstractFloatFunction extends AbstractFunction {

	public final float evaluate(int x, int y) {
		if (((FloatGrid)function).contains(x, y)) {
			return ((FloatGrid)function).apply(x, y); 
		}
		return compute(x, y);
	}
	
	public abstract float compute(int x, int y);

	public AbstractFloatFunction() {
		super(0);
	}
}
