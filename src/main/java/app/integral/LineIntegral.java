// Stand-in for an internal of the pasted image code that only code nothing constructs reaches; only the members the project names (kept here, not in stubs/, as it names app.sampling.ImageSampler).
package app.integral;

public class LineIntegral {
    public app.sampling.ImageSampler sampler;

    public double compute(double x0, double y0, double x1, double y1) {
        throw new UnsupportedOperationException();
    }
}
