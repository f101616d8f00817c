// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.bias;

public class BiasAdjuster {
    public Object intersection;
    public Object lineA;
    public Object lineB;
    public Object segments;
}
