// Stand-in for a library internal (a pasted barcode-encoder helper) that only code nothing constructs reaches; only the members the project names.
package r7;

public class a_2 {
    public static final a_2 BYTE = new a_2();
    public static final a_2 ECI = new a_2();

    public int a(b_2 version) {
        throw new UnsupportedOperationException();
    }

    public int ordinal() {
        throw new UnsupportedOperationException();
    }
}
