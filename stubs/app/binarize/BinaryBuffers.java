// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.binarize;

public class BinaryBuffers {
    public Object binary;
    public Object interior;
    public Object paddedFinder;
}
