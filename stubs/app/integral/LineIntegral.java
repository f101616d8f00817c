// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.integral;

public class LineIntegral {
    public Object sampler;

    public Object compute(double a0, double a1, double a2, double a3) {
        throw new UnsupportedOperationException();
    }
}
