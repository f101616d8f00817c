// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.polygon;

public class EdgeIntensity {
    public int imageHeight;
    public int imageWidth;
    public float leftIntensity;
    public float rightIntensity;
    public app.integral.PixelSampler sampler;
    public int tangentDistance;
}
