// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.collections;

public class LineSampling {
    public Object integral;
    public Object sampler;
}
