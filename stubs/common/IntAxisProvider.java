// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package common;

public class IntAxisProvider implements function.AxisProvider {

    public IntAxisProvider() {
    }

    public IntAxisProvider(Object a0) {
    }

    public A1.Axis getAxis() {
        throw new UnsupportedOperationException();
    }
}
