// Stand-in for a library internal (a pasted grid-interpolation helper) that only code nothing constructs reaches; only the members the project names.
package D3;

import Q3.Function;

public abstract class AbstractFunction extends border.Border {
    public Function function;

    public AbstractFunction(int kind) {
    }

    public abstract void setSource(Function source);
}
