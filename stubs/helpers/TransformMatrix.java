// Stand-in for a 3x3 matrix of the pasted image code, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package helpers;

public class TransformMatrix {
    public double[] md = new double[9];
}
