// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package axes;

public class PixelAxisProvider implements function.AxisProvider {

    public PixelAxisProvider() {
    }

    public PixelAxisProvider(Object a0) {
    }

    public A1.Axis getAxis() {
        throw new UnsupportedOperationException();
    }
}
