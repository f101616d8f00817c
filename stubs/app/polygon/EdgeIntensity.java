// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.polygon;

public class EdgeIntensity {
    public Object imageHeight;
    public Object imageWidth;
    public float leftIntensity;
    public float rightIntensity;
    public Object sampler;
    public Object tangentDistance;
}
