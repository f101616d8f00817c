// Stand-in for the Code 128 pattern table of the pasted barcode writer, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package barcode;

public final class CodeTable {
    public static int[][] patterns;
}
