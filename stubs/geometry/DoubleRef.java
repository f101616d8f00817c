// Stand-in for a mutable double of the pasted geometry code, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package geometry;

public class DoubleRef {
    public double value;
}
